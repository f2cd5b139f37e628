/*
 * Shows the Wero information screen in Compose and routes what happens next. The screen's state
 * comes from the view model and its buttons call back into this activity. The view model's effects
 * decide whether the contact selection opens or the activity closes with RESULT_OK. The status and
 * both flags are read from intent extras, and the mail flag goes both to the screen and to the
 * view model. Every screen opened from here shares resultLauncher, so any result other than the
 * back code closes this screen too.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.information

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.launchActivity
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.contactselection.WeroContactSelectionActivity
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright.WeroOppositionRightActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Wero information during the enrolment, for the status of the extra TRANSFER_WERO_ENROLLMENT_STATUS
 * (an [EnrollmentStatus] name), with the extras TRANSFER_WERO_IS_MAIL_ENROLLMENT_ACTIVE and
 * TRANSFER_WERO_IS_OPPOSITION_RIGHT_ACTIVE. The refusal opens the opposition right where it is
 * active, else closes; the cross closes.
 */
class WeroInformationActivity : MviActivity() {

    /**
     * lazy delays reading the intent until first use. A missing extra reads as false.
     */
    private val isMailEnrollmentActive by lazy { intent.getBooleanExtra("TRANSFER_WERO_IS_MAIL_ENROLLMENT_ACTIVE", false) }
    private val isOppositionRightActive by lazy { intent.getBooleanExtra("TRANSFER_WERO_IS_OPPOSITION_RIGHT_ACTIVE", false) }

    private val viewModel by viewModel<WeroInformationViewModel> {
        // The status extra must be present and must match an EnrollmentStatus name. A missing
        // extra throws at the !! and an unknown name throws from valueOf, in both cases when the
        // view model is first created.
        parametersOf(EnrollmentStatus.valueOf(intent.getStringExtra("TRANSFER_WERO_ENROLLMENT_STATUS")!!), isMailEnrollmentActive)
    }

    // The next screens return 102 when left with back, which keeps this screen open
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != WeroOppositionRightActivity.BACK_CODE) finish()
        }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContent {
            // collectAsState recomposes the screen with each new state the view model emits.
            val state by viewModel.state.collectAsState()
            WeroInformationScreen(
                state = state,
                isMailEnrollmentActive = isMailEnrollmentActive,
                isOppostionRightActive = isOppositionRightActive,
                onValidate = viewModel::onValidate,
                onRefusal = {
                    if (isOppositionRightActive) {
                        // The opposition screen's result comes back through resultLauncher. The
                        // back code keeps this screen open; any other result closes it.
                        launchActivity(Intent(this, WeroOppositionRightActivity::class.java), resultLauncher)
                    } else {
                        // Without the opposition right, a refusal closes the screen without
                        // setting a result, so the caller receives the default RESULT_CANCELED.
                        finish()
                    }
                },
                crossAction = ::finish
            )
        }
        // Only validation leads here. With mail enrolment the contact selection opens, and its
        // result is handled like the opposition screen's; the other two effects end the flow.
        observeEffect(viewModel) { effect ->
            when (effect) {
                WeroInformationEffect.WithMailEnrollment ->
                    launchActivity(Intent(this, WeroContactSelectionActivity::class.java), resultLauncher)
                // Both effects end the same way: RESULT_OK, then the activity closes.
                WeroInformationEffect.WithoutMailEnrollment, WeroInformationEffect.ShowSuccess -> {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }
}
