package fr.lantabex.pulsar.sdk.utils.resourcefactory.string

import androidx.annotation.PluralsRes

/**
 * Specific [StringFactory] implementation designed to extract plural resources in a safe context.
 */
data class FromQuantityResources(
    @PluralsRes val id: Int,
    val quantity: Int,
    val args: List<Any>
) : StringFactory()
