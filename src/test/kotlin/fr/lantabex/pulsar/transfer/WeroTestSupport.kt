package fr.lantabex.pulsar.transfer

import fr.lantabex.pulsar.stubs.WeroStandIn

/** A money request as the Wero server gives it. */
fun moneyRequest(id: String, name: String, cents: Int, status: String, viewer: String, payment: String? = null) = mapOf<String, Any?>(
    "id" to id, "amount" to mapOf("euroCents" to cents.toString()), "title" to "Dinner", "message" to "Friday",
    "status" to mapOf("value" to status), "created" to "2026-12-01T10:00:00Z", "updatedAt" to "2026-12-02T10:00:00Z",
    "expiresAt" to "2026-12-20T10:00:00Z", "viewerType" to viewer,
    "_embedded" to mapOf("payerContact" to mapOf("displayName" to name), "p2pPayment" to payment?.let { mapOf("status" to it, "updatedAt" to "2026-12-03T10:00:00Z") })
)

/** Two enrolled accounts, each with its wallet payment means. */
fun WeroStandIn.twoAccounts() {
    enrolledAccounts += mapOf("accountId" to "A1", "accountLabel" to "Current account", "bankingClientLabel" to "M. Martin", "balance" to 120.5)
    enrolledAccounts += mapOf("accountId" to "A2", "accountLabel" to "Joint account", "bankingClientLabel" to "M. and Mrs Martin", "balance" to 40.0)
    // Each payment means points back to its account through paymentSourceId, so PM1 belongs to A1
    // and PM2 belongs to A2. Each one has its own profile id.
    paymentMeans += mapOf("id" to "PM1", "paymentSourceId" to "A1", "externalId" to "EXT1", "paymentSourceDisplayDigits" to "FR76 **** 0001",
        "_embedded" to mapOf("paymentSourceProfile" to mapOf("id" to "PROFILE1")))
    paymentMeans += mapOf("id" to "PM2", "paymentSourceId" to "A2", "externalId" to "EXT2", "paymentSourceDisplayDigits" to "FR76 **** 0002",
        "_embedded" to mapOf("paymentSourceProfile" to mapOf("id" to "PROFILE2")))
}
