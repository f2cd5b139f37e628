/*
 * Lookup of a tag by id and custom arguments; results may be null.
 */
package fr.lantabex.pulsar.sdk.utils.analytics

interface TagProvider<T> {

    fun provideTag(
        tagId: String,
        customArguments: List<Any>
    ): T?
}
