package fr.lantabex.pulsar.accounts.domain.model

import fr.lantabex.pulsar.comm.bapi.model.transactiondownload.LastDownloadHistoryViewIdentityBapi

/** When an account or card was last downloaded; empty when it never was. */
internal class LastDownloadHistoryView(private val identity: LastDownloadHistoryViewIdentityBapi? = null) {

    fun getLastDownloadDate(): String? = identity?.downloadDate
}
