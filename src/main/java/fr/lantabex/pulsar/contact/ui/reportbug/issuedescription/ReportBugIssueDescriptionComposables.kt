/*
 * Holds replaceable composable lambdas: containerLambda reads stepperLambda when it runs, so
 * assigning a new stepperLambda also changes what Container shows, which by default is a
 * three-step Stepper.
 */
package fr.lantabex.pulsar.contact.ui.reportbug.issuedescription

import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.compose.ui.Container
import fr.lantabex.pulsar.compose.ui.Stepper

object ReportBugIssueDescriptionComposables {
    // Stepper showing the second of three steps
    var stepperLambda: @Composable () -> Unit = {
        Stepper(maxStep = 3, currentStep = 2)
    }

    var containerLambda: @Composable () -> Unit = {
        Container(stepperLambda)
    }
}
