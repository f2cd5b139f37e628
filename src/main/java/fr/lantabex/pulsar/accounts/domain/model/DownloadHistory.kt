package fr.lantabex.pulsar.accounts.domain.model

import fr.lantabex.pulsar.accounts.ui.product.account.download.model.CreateDownloadContent
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.transactiondownload.HistoryRequestIdentityBapi
import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext
import fr.lantabex.pulsar.sdk.utils.date.DateFormatter

/**
 * A new download request made from the user's choices: the account, or one of its cards when an
 * operations type with a card is chosen, the period, the file type and its CSV options.
 */
internal class DownloadHistory(content: CreateDownloadContent) {
    val identity = HistoryRequestIdentityBapi(
        contractId = IdentifierBapi(id = content.account.id),
        cardId = content.operationsType?.value?.let { IdentifierBapi(id = it) },
        startDate = content.startDate.format(DateFormatter.getFormat()),
        endDate = content.endDate.format(DateFormatter.getFormat()),
        fileType = ShortTypologyBapi(content.fileType.code),
        contractRelationContext = ShortTypologyBapi(AccountRelationContext.getCode(content.account.isPro)),
        includeAttachment = content.areReceiptsIncluded,
        dateFormatType = ShortTypologyBapi(content.dateFormatType.code),
        decimalSeparateType = ShortTypologyBapi(content.decimalSeparateType.code),
        separateType = ShortTypologyBapi(content.separateType.code)
    )
}
