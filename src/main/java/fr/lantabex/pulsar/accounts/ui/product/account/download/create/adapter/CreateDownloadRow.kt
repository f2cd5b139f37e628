/*
 * Models each row of the create-download form as one sealed type, so a single list can hold mixed
 * rows and a `when` over them must cover every case. Some rows also implement shared contracts
 * (section, label, check, TypeItem, DateItem). Generic adapters, such as the type and date
 * adapters in this package, can then bind those rows without knowing the concrete class.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter

import androidx.annotation.StringRes
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.ui.adapters.CheckAdapterData
import fr.lantabex.pulsar.ui.adapters.IconData
import fr.lantabex.pulsar.ui.adapters.LabelAdapterData
import fr.lantabex.pulsar.ui.adapters.SectionAdapterData
import java.time.LocalDate
import kotlin.jvm.JvmInline

sealed interface CreateDownloadRow {
    /**
     * As an inline value class it holds only its title, and it is boxed whenever it is handled as
     * CreateDownloadRow or SectionAdapterData.
     */
    @JvmInline
    value class Section(override val title: StringFactory) : CreateDownloadRow, SectionAdapterData

    data class Account(
        override val title: StringFactory,
        override val iconData: IconData?,
        override val isEnabled: Boolean
    ) : CreateDownloadRow, LabelAdapterData

    data class PeriodSelection(
        val lastPeriod: StringFactory,
        val isCustom: Boolean
    ) : CreateDownloadRow

    /**
     * isChecked is a var, so the check state can change on the same instance; being a constructor
     * property, it also takes part in equals and hashCode.
     */
    data class Receipt(
        override val text: StringFactory = stringFactoryOf(R.string.create_download_receipt),
        override var isChecked: Boolean
    ) : CreateDownloadRow, CheckAdapterData

    data class OperationType(
        val label: StringFactory,
        val cardLabel: String?,
        val code: String?,
        val hint: Int
    ) : CreateDownloadRow

    /**
     * The four type rows have the same TypeItem shape; separate classes let a `when` tell them
     * apart while one adapter binds them all.
     */
    data class FileType(
        override val label: String,
        @StringRes override val hint: Int
    ) : CreateDownloadRow, TypeItem

    data class DateFormatType(
        override val label: String,
        @StringRes override val hint: Int
    ) : CreateDownloadRow, TypeItem

    data class DecimalSeparatorType(
        override val label: String,
        @StringRes override val hint: Int
    ) : CreateDownloadRow, TypeItem

    data class SeparatorType(
        override val label: String,
        @StringRes override val hint: Int
    ) : CreateDownloadRow, TypeItem

    /**
     * Hint defaults to the start-date label; a null error means the field shows no error text.
     */
    data class StartDate(
        override val date: LocalDate,
        @StringRes override val hint: Int = R.string.create_download_start_date_hint,
        @StringRes override val error: Int? = null
    ) : CreateDownloadRow, DateItem

    /**
     * Same shape as StartDate with the end-date hint; date is non-null here although DateItem
     * allows null.
     */
    data class EndDate(
        override val date: LocalDate,
        @StringRes override val hint: Int = R.string.create_download_end_date_hint,
        @StringRes override val error: Int? = null
    ) : CreateDownloadRow, DateItem
}
