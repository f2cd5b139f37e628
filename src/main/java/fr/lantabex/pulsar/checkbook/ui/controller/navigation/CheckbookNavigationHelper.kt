/*
 * Starts each checkbook order step through an ActivityResultLauncher supplied by the caller, so
 * the calling activity receives that step's result. Each helper builds an explicit Intent with no
 * extras. Only the type choice launch passes activity options.
 */
package fr.lantabex.pulsar.checkbook.ui.controller.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import fr.lantabex.pulsar.checkbook.ui.deliverychoice.CheckbookDeliveryChoiceActivity
import fr.lantabex.pulsar.checkbook.ui.quantitychoice.CheckbookQuantityChoiceActivity
import fr.lantabex.pulsar.checkbook.ui.summary.CheckbookOrderSummaryActivity
import fr.lantabex.pulsar.checkbook.ui.typechoice.CheckbookTypeChoiceActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.defaultActivityOptions

fun Activity.launchDeliveryChoice(
    launcher: ActivityResultLauncher<Intent>
) {
    val intent = Intent(
        this,
        CheckbookDeliveryChoiceActivity::class.java
    )
    // The launcher must be registered by the activity before launch, as ActivityResultLauncher
    // requires.
    launcher.launch(intent)
}

fun Activity.launchQuantityChoice(
    launcher: ActivityResultLauncher<Intent>
) {
    val intent = Intent(
        this,
        CheckbookQuantityChoiceActivity::class.java
    )
    launcher.launch(intent)
}

fun Activity.launchOrderSummary(
    launcher: ActivityResultLauncher<Intent>
) {
    val intent = Intent(
        this,
        CheckbookOrderSummaryActivity::class.java
    )
    launcher.launch(intent)
}

fun Activity.launchTypeChoice(
    launcher: ActivityResultLauncher<Intent>
) {
    val intent = Intent(
        this,
        CheckbookTypeChoiceActivity::class.java
    )
    // These options from defaultActivityOptions apply only to the type choice launch. The other
    // steps launch without options.
    val options = defaultActivityOptions()
    launcher.launch(intent, options)
}
