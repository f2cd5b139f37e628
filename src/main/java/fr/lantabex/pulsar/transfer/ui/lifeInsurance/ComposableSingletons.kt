/*
 * Holds four fixed sets of composable slots for the life-insurance transfer screen, one set each
 * for the content, error, retry and empty states. Each set follows the same chain: a navigation
 * button lambda and an action button lambda are passed into a top bar lambda, which shows the
 * screen's title string, and a fourth lambda takes the padding and draws the body for that state.
 * Every click, back, retry and error callback here is an empty lambda, so nothing happens when it
 * is triggered. The only state read at run time is in the content body.
 */
package fr.lantabex.pulsar.transfer.ui.lifeInsurance

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.TopAppBarActionButton
import fr.lantabex.pulsar.compose.ui.TopAppBarNavigationButton
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.transfer.R

@Suppress("unused")
object ComposableSingletons {
    object TransferLifeInsuranceScreenKt {
        /**
         * The empty onClick makes this button do nothing when tapped; each of the four sets
         * repeats this pattern.
         */
        val lambda1: @Composable () -> Unit = @Composable {
            TopAppBarNavigationButton(onClick = {})
        }
        val lambda2: @Composable RowScope.() -> Unit = @Composable {
            TopAppBarActionButton(onClick = {})
        }
        /**
         * The title comes from a string resource and is resolved while composing, so it follows
         * the device locale.
         */
        val lambda3: @Composable () -> Unit = @Composable {
            TopAppBarNeo(
                text = stringResource(R.string.transfer_life_insurance_title),
                navigationCommand = lambda1,
                actionCommand = lambda2
            )
        }
        /**
         * The body uses whatever uiEntities() returns; when that is null, let is skipped and the
         * body is left blank. The loading flag is fixed at false.
         */
        val lambda4: @Composable (PaddingValues) -> Unit = @Composable { paddingValues ->
            lifeInsuranceState().uiEntities()
                ?.let {
                    TransferLifeInsuranceContent(
                        uiEntity = it,
                        isLoading = false)
                }
        }
        val lambda5: @Composable () -> Unit = @Composable {
            TopAppBarNavigationButton(onClick = {})
        }
        val lambda6: @Composable RowScope.() -> Unit = @Composable {
            TopAppBarActionButton(onClick = {})
        }
        val lambda7: @Composable () -> Unit = @Composable {
            TopAppBarNeo(
                text = stringResource(R.string.transfer_life_insurance_title),
                navigationCommand = lambda5,
                actionCommand = lambda6
            )
        }
        /**
         * The error callback is empty, so whatever triggers it does nothing.
         */
        val lambda8: @Composable (PaddingValues) -> Unit = @Composable { paddingValues ->
            TransferLifeInsuranceErrorContent(error = {})
        }
        val lambda9: @Composable () -> Unit = @Composable {
            TopAppBarNavigationButton(onClick = {})
        }
        val lambda10: @Composable RowScope.() -> Unit = @Composable {
            TopAppBarActionButton(onClick = {})
        }
        val lambda11: @Composable () -> Unit = @Composable {
            TopAppBarNeo(
                text = stringResource(R.string.transfer_life_insurance_title),
                navigationCommand = lambda9,
                actionCommand = lambda10
            )
        }
        /**
         * Both the back and retry callbacks are empty lambdas.
         */
        val lambda12: @Composable (PaddingValues) -> Unit = @Composable { paddingValues ->

            TransferLifeInsuranceRetryContent(onBack = {}, onRetry = {})
        }
        val lambda13: @Composable () -> Unit = @Composable {
            TopAppBarNavigationButton(onClick = {})
        }
        val lambda14: @Composable RowScope.() -> Unit = @Composable {
            TopAppBarActionButton(onClick = {})
        }
        val lambda15: @Composable () -> Unit = @Composable {
            TopAppBarNeo(
                text = stringResource(R.string.transfer_life_insurance_title),
                navigationCommand = lambda13,
                actionCommand = lambda14
            )
        }
        /**
         * The empty state takes no arguments.
         */
        val lambda16: @Composable (PaddingValues) -> Unit = @Composable { paddingValues ->
            TransferLifeInsuranceEmptyContent()
        }
    }
}
