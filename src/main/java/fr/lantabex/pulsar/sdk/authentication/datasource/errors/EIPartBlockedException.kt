/*
 * Instances compare equal whatever their isSavedUser value, and all of them share the class's hash
 * code.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.errors

class EIPartBlockedException(val isSavedUser: Boolean) : Exception() {

    override fun equals(other: Any?): Boolean {
        return other is EIPartBlockedException
    }

    override fun hashCode(): Int {
        return EIPartBlockedException::class.java.hashCode()
    }
}
