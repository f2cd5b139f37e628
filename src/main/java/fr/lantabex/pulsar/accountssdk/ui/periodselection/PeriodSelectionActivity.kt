/*
 * Builds a single-choice list of the current month and the 23 before it, and checks the month the
 * injected PeriodManager holds. A tap stores the tapped YearMonth in PeriodManager, sets RESULT_OK
 * and closes. The result carries no data, so a caller finds the choice only in PeriodManager.
 */
package fr.lantabex.pulsar.accountssdk.ui.periodselection

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import fr.lantabex.pulsar.accountssdk.R
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import org.koin.android.ext.android.inject
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * Lists the months transactions can be looked at over, newest first; the month picked becomes the
 * [PeriodManager]'s selected period and the screen closes with `RESULT_OK`.
 */
class PeriodSelectionActivity : AbstractActivity() {

    private val periodManager: PeriodManager by inject()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(R.layout.period_selection_activity)
        val now = YearMonth.now()
        // With a current month M, index 0 is M and index 23 is M minus 23. The labels are mapped
        // from this same list, so a row's position indexes both.
        val periods = (0 until PeriodManager.HistoricalDepth.LONG.months).map { now.minusMonths(it.toLong()) }
        // ofPattern without a locale uses the default one, so month names follow the device
        // language.
        val format = DateTimeFormatter.ofPattern("MMMM yyyy")
        findViewById<ListView>(R.id.period_selection_list).run {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, periods.map { it.format(format) })
            choiceMode = ListView.CHOICE_MODE_SINGLE
            // YearMonth equality ignores days, so the stored month matches its row whichever day
            // it was chosen on.
            setItemChecked(periods.indexOf(periodManager.selectedPeriod), true)
            setOnItemClickListener { _, _, position, _ ->
                periodManager.selectedPeriod = periods[position]
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
