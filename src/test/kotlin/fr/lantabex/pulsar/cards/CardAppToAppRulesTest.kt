/*
 * Checks how CardAppToAppVerificationUseCase turns a Base64 payload into a card from the backend's
 * list. Each card's holder name is "H" plus its id, so the matched card can be read from the
 * holder. One use case instance serves every call, and its type property is read after each
 * payload.
 */
package fr.lantabex.pulsar.cards

import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.cards.domain.model.card.AppToAppTypeEnum
import fr.lantabex.pulsar.cards.domain.usecase.apptoapp.CardAppToAppVerificationUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** The app-to-app card enrolment's payload rules: the wallet is known by its token requestor, the card by its last four digits. */
@RunWith(RobolectricTestRunner::class)
class CardAppToAppRulesTest {

    @get:Rule
    val standIn = BackendRule()

    private fun payload(requestor: String, last4: String) = Base64.getEncoder().encodeToString(
        ("""{"panReferenceID":"P","tokenRequestorID":"$requestor","tokenReferenceID":"T","panLast4":"$last4",""" +
            """"deviceID":"D","walletAccountID":"W"}""").toByteArray()
    )

    private fun card(id: String, pan: String) = mapOf(
        "cardSynthesisViewIdentification" to mapOf("cardId" to id),
        "cardSynthesisViewIdentity" to mapOf("primaryAccountNumberMask" to pan, "cardHolderName" to "H$id")
    )

    @Test
    fun `the card is the only one ending with the payload's digits, else the link fails`() {
        standIn.backend.resources["/cardSynthesisView/v1/cardSynthesisViews"] = mapOf("items" to listOf(
            card("C1", "XXXX1234"), card("C2", "XXXX5678"), card("C3", "YYYY5678")
        ))
        val useCase = GlobalContext.get().get<CardAppToAppVerificationUseCase>()

        // test().await() blocks until the stream ends, then checks its value or error.
        useCase.processDeepLink(payload("50120834693", "1234")).test().await().assertValue { it.holder.holderName == "HC1" }
        assertEquals(AppToAppTypeEnum.SAMSUNG, useCase.type)
        // The Samsung enrolment is on in the app's configuration.
        assertTrue(useCase.isVerificationEnabled())

        // No card ends with "0000" and the requestor is not a known one. The call errors with
        // NoSuchElementException and the type becomes UNKNOWN.
        useCase.processDeepLink(payload("123", "0000")).test().await().assertError(NoSuchElementException::class.java)
        assertEquals(AppToAppTypeEnum.UNKNOWN, useCase.type)
        // Two cards end with "5678", so the call errors with IllegalArgumentException. These are
        // the types Kotlin's single() throws for none and for several matches.
        useCase.processDeepLink(payload("40010030273", "5678")).test().await().assertError(IllegalArgumentException::class.java)
        useCase.processDeepLink("not base64 json").test().await().assertError(Exception::class.java)
    }
}
