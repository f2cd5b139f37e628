/*
 * Lists the three statuses an intraday item can take.
 */
package fr.lantabex.pulsar.accountssdk.domain.model.intraday

enum class IntradayDomainStatus {
    RECORDED,
    IN_PROGRESS,
    ESTIMATED
}
