/*
 * Defines every kind of row in the money-request history list as one sealed hierarchy, so code can
 * match on each variant exhaustively. Request rows are built from a domain WeroMoneyRequest and
 * are Parcelable. Title, Message, SearchView and Loader carry a header text, a message with an
 * image, search and paging data, and a loading row.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import android.os.Parcelable
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.domain.model.wero.RequestStatus
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroMoneyRequest
import fr.lantabex.pulsar.transfer.ui.wero.sendmoney.contacts.adapters.SearchItemData
import fr.lantabex.pulsar.ui.adapters.GenericMessage
import fr.lantabex.pulsar.ui.adapters.TextAdapterData
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

sealed interface WeroMoneyRequestRow {

    @Parcelize
    data class Request(
        override val displayName: String,
        override val amount: Double,
        override val date: LocalDate,
        val creationDate: LocalDate,
        override val status: RequestStatus,
        override val isReceived: Boolean,
        override val type: RequestType,
        override val id: String
    ) : WeroMoneyRequestRow,
        WeroMoneyRequestData,
        Parcelable {

        /**
         * Maps a domain request to a row. The row's date is the request's expiration date, while
         * the creation date is kept separately. The amount is unwrapped from the request's amount
         * object to its Double value.
         */
        constructor(request: WeroMoneyRequest) : this(
            displayName = request.displayName,
            amount = request.amount.amount,
            date = request.expirationDate,
            creationDate = request.creationDate,
            status = request.status,
            isReceived = request.isReceived,
            type = if (request.status == RequestStatus.PENDING) {
                // Only a PENDING status gives the PENDING type.
                RequestType.PENDING
            } else {
                // Any status other than PENDING makes the row a HISTORY row.
                RequestType.HISTORY
            },
            id = request.id
        )
    }

    @JvmInline
    value class Title(override val text: StringFactory) : WeroMoneyRequestRow, TextAdapterData
    data class Message(
        override val title: StringFactory,
        override val description: StringFactory,
        private val image: Int
    ) : WeroMoneyRequestRow, GenericMessage {
        /**
         * Exposes the private image value through the GenericMessage imageRes property.
         */
        override val imageRes: Int
            get() = image
    }

    /**
     * Holds the Request models together with two paging counters, actualPageLoaded and
     * numberOfPageToLoad. The hint defaults to the S7 string resource when none is passed.
     */
    data class SearchView(
        val models: List<Request>,
        val actualPageLoaded: Int,
        val numberOfPageToLoad: Int,
        override val isFilterable: Boolean,
        override val hint: StringFactory = stringFactoryOf(R.string.S7)
    ) : WeroMoneyRequestRow, SearchItemData

    data object Loader : WeroMoneyRequestRow
}
