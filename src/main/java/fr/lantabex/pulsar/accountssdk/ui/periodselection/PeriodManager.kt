package fr.lantabex.pulsar.accountssdk.ui.periodselection

/** The periods the accounts' transactions can be looked at over. */
class PeriodManager {

    /** How far back transactions can be asked for, in [months]. */
    enum class HistoricalDepth(val months: Int) {
        LONG(24)
    }
}
