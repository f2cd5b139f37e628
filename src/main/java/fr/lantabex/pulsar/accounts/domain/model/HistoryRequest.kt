package fr.lantabex.pulsar.accounts.domain.model

import fr.lantabex.pulsar.accounts.ui.product.account.download.model.FileType
import fr.lantabex.pulsar.comm.bapi.model.transactiondownload.HistoryRequestItemBapi
import fr.lantabex.pulsar.sdk.utils.date.toLocalDate
import java.time.LocalDate

/**
 * A past transaction download request. Building one fails when the item lacks its id, account,
 * period, file type or status.
 */
internal class HistoryRequest(dto: HistoryRequestItemBapi) {
    val requestId: String = checkNotNull(dto.identification?.historyRequestId?.id)
    val accountId: String = checkNotNull(dto.identity?.contractId?.id)
    val startDate: LocalDate = checkNotNull(dto.identity?.startDate.toLocalDate())
    val endDate: LocalDate = checkNotNull(dto.identity?.endDate.toLocalDate())
    val type: FileType = checkNotNull(FileType.fromCode(dto.identity?.fileType?.code))
    val expirationDate: LocalDate? = dto.identity?.expirationDate.toLocalDate()
    val status: RequestStatus = RequestStatus.fromCode(dto.identity?.status?.code)

    /** The file's extension, which the downloaded file is saved with. */
    val format: String
        get() = type.extension
}
