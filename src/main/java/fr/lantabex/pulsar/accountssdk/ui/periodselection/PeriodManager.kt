package fr.lantabex.pulsar.accountssdk.ui.periodselection

import java.time.YearMonth

/** The periods the accounts' transactions can be looked at over. */
class PeriodManager {

    /** The month chosen on the period selection screen: the current one until another is chosen. */
    var selectedPeriod: YearMonth = YearMonth.now()

    /** How far back transactions can be asked for, in [months]. */
    enum class HistoricalDepth(val months: Int) {
        LONG(24)
    }
}
