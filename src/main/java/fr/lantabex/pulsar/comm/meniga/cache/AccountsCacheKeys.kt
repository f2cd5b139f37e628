package fr.lantabex.pulsar.comm.meniga.cache

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

/** Answers about the whole of the user's accounts. */
enum class AccountsCollectionKey : CachedResourceKey {
    PFM_SYNCHRONIZATION,
    ACCOUNT_SYNTHESIS_VIEWS
}

/** One account's synthesis. */
data class AccountView(val accountSynthesisViewId: String) : CachedResourceKey

/** One loan's synthesis. */
data class LoanView(val coreId: String) : CachedResourceKey
