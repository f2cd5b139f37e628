/*
 * Pairs a transaction's current category with its child categories.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accountssdk.domain.model.Category

data class CategoryResult(
    val currentTransactionCategory: Category,
    val childrenCategories: List<Category>
)
