/*
 * Contract for type rows: display label and hint resource.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter

import androidx.annotation.StringRes

interface TypeItem {
    val label: String
    @get:StringRes val hint: Int
}
