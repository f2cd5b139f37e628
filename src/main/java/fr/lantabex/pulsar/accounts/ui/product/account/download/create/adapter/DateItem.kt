/*
 * Contract for date rows: nullable date, hint resource, optional error.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter

import androidx.annotation.StringRes
import java.time.LocalDate

interface DateItem {
    val date: LocalDate?
    @get:StringRes val hint: Int
    @get:StringRes val error: Int?
}
