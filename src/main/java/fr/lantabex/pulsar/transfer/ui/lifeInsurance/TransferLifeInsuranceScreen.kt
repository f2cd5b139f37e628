/*
 * Draws each state of the life-insurance transfer screen: a scrollable list of contracts, an error
 * message with one button, a retry message with two buttons, or an empty message with none. The
 * three message states are all built on the private Message layout, which centres a title above
 * whatever buttons it is given. None of these composables keeps state of its own. The loading flag
 * and every click callback come from the caller. The previews wrap a top bar and a content slot in
 * ScreenScaffold for the design tool.
 */
package fr.lantabex.pulsar.transfer.ui.lifeInsurance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import fr.lantabex.pulsar.compose.theme.titleStyle
import fr.lantabex.pulsar.compose.ui.ListItemDivider
import fr.lantabex.pulsar.compose.ui.PrimaryButton
import fr.lantabex.pulsar.compose.ui.ScreenScaffold
import fr.lantabex.pulsar.compose.ui.SecondaryButton
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.transfer.R

/** A life-insurance contract that can be paid into: its label and the amount it holds, formatted. */
data class TransferLifeInsuranceContractUiEntity(val label: String, val amount: String)

/** What the screen lists: the contracts. */
data class TransferLifeInsuranceUiEntity(val contracts: List<TransferLifeInsuranceContractUiEntity>)

/** The four states of the screen; only [Content] has contracts to show. */
sealed interface TransferLifeInsuranceState {
    /**
     * Content is the only state that carries data. The other three are objects, so their screens
     * always show fixed resource text.
     */
    data class Content(val uiEntity: TransferLifeInsuranceUiEntity) : TransferLifeInsuranceState
    data object Error : TransferLifeInsuranceState
    data object Retry : TransferLifeInsuranceState
    data object Empty : TransferLifeInsuranceState

    /**
     * Returns the contracts for Content and null for Error, Retry and Empty, so a caller can read
     * the list without a when over all four states.
     */
    fun uiEntities(): TransferLifeInsuranceUiEntity? = (this as? Content)?.uiEntity
}

/** The sample state the previews show: two contracts. */
internal fun lifeInsuranceState(): TransferLifeInsuranceState = TransferLifeInsuranceState.Content(
    TransferLifeInsuranceUiEntity(
        listOf(
            TransferLifeInsuranceContractUiEntity("Life insurance 1", "12,500.00 €"),
            TransferLifeInsuranceContractUiEntity("Life insurance 2", "3,200.00 €"),
        )
    )
)

/** The contracts, one row each, under a progress bar while [isLoading]. */
@Composable
internal fun TransferLifeInsuranceContent(uiEntity: TransferLifeInsuranceUiEntity, isLoading: Boolean) {
    // The whole column scrolls, so a long list of contracts stays reachable. fillMaxSize makes the
    // scroll area fill the available space.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The bar is drawn above the rows rather than in place of them, so contracts already shown
        // stay visible while loading.
        if (isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        // An empty contract list gives a column with no rows, not the Empty message; that message
        // comes from a separate composable.
        uiEntity.contracts.forEach { contract ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(Paddings.standard),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A weight of 1 gives the label all the width the amount leaves free. The amount
                // stays at the end of the row, and a long label wraps instead of pushing the
                // amount out.
                Text(text = contract.label, modifier = Modifier.weight(1F))
                Text(text = contract.amount)
            }
            // A divider follows every row, including the last one.
            ListItemDivider()
        }
    }
}

/** The contracts could not be had: a message and a button that runs [error]. */
@Composable
internal fun TransferLifeInsuranceErrorContent(error: () -> Unit) {
    // The close button takes error directly as its onClick, so what closing does is decided
    // entirely by the caller.
    Message(stringResource(R.string.transfer_life_insurance_error)) {
        PrimaryButton(
            text = stringResource(R.string.transfer_life_insurance_close),
            onClick = error,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/** The loading failed for a while: go back ([onBack]) or try again ([onRetry]). */
@Composable
internal fun TransferLifeInsuranceRetryContent(onBack: () -> Unit, onRetry: () -> Unit) {
    Message(stringResource(R.string.transfer_life_insurance_retry_message)) {
        // Retry is the primary button and Back the secondary one below it. Both fill the width of
        // the centred column.
        PrimaryButton(
            text = stringResource(R.string.transfer_life_insurance_retry),
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth()
        )
        SecondaryButton(
            text = stringResource(R.string.transfer_life_insurance_back),
            onClick = onBack,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/** No contract can receive a transfer. */
@Composable
internal fun TransferLifeInsuranceEmptyContent() {
    // No buttons are passed, so the buttons parameter stays null and only the text is shown.
    Message(stringResource(R.string.transfer_life_insurance_empty))
}

/**
 * Centres a title-styled text, with optional buttons below it. Every message state of the screen
 * is built from this layout.
 */
@Composable
private fun Message(text: String, buttons: (@Composable () -> Unit)? = null) {
    Column(
        modifier = Modifier.fillMaxSize().padding(Paddings.standard),
        verticalArrangement = Arrangement.spacedBy(Paddings.standard, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.titleStyle(),
            textAlign = TextAlign.Center
        )
        // When buttons is null, nothing is drawn below the text.
        buttons?.invoke()
    }
}

@Preview
@Composable
internal fun TransferLifeInsuranceScreenContent() = ScreenScaffold(
    topBar = ComposableSingletons.TransferLifeInsuranceScreenKt.lambda3,
    content = ComposableSingletons.TransferLifeInsuranceScreenKt.lambda4
)

@Preview
@Composable
internal fun TransferLifeInsuranceScreenError() = ScreenScaffold(
    topBar = ComposableSingletons.TransferLifeInsuranceScreenKt.lambda7,
    content = ComposableSingletons.TransferLifeInsuranceScreenKt.lambda8
)

@Preview
@Composable
internal fun TransferLifeInsuranceScreenRetry() = ScreenScaffold(
    topBar = ComposableSingletons.TransferLifeInsuranceScreenKt.lambda11,
    content = ComposableSingletons.TransferLifeInsuranceScreenKt.lambda12
)

@Preview
@Composable
internal fun TransferLifeInsuranceScreenEmpty() = ScreenScaffold(
    topBar = ComposableSingletons.TransferLifeInsuranceScreenKt.lambda15,
    content = ComposableSingletons.TransferLifeInsuranceScreenKt.lambda16
)
