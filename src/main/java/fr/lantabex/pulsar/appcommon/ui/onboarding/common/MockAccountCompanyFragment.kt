/*
 * Supplies a fixed account summary for an onboarding screen by overriding the row builder of
 * MockAccountFragment. Three MockAccount values are declared first. One list is then assembled in
 * display order: a search row, a section header, a subsection header with a formatted amount, and
 * account rows, each followed by a row for its card. The grouping values run TOP, then MIDDLE,
 * then BOTTOM on the last row, so the rows read as one block. Adding or removing a row means
 * moving the BOTTOM mark to whichever row ends the list.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.ui.synthesis.model.AccountSynthesisRow
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.amount.FormatParameters
import fr.lantabex.pulsar.sdk.domain.model.amount.Sign
import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.SpannableTextResources
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.Grouping

class MockAccountCompanyFragment : MockAccountFragment() {

    override fun buildSynthesisRows(): List<AccountSynthesisRow> {
        // Each account with a card gets a card row built from cards.first() further down. The
        // balances and card amounts here are literal sample figures.
        val checkingAccount1 = MockAccountFragment.MockAccount(
            label = "Compte courant",
            numberHash = "0456874523",
            placeName = "Succursale - Paris",
            balance = Amount(200.00),
            cards = listOf(
                MockAccountFragment.MockCard(
                    label = "Encours carte",
                    backgroundHexColor = null,
                    secondOperandLabel = "Encours carte",
                    availableBalance = Amount(-10.00)
                )
            )
        )
        val checkingAccount2 = MockAccountFragment.MockAccount(
            label = "Compte courant SAS",
            numberHash = "0456874486",
            placeName = "Succursale - Lyon",
            balance = Amount(500.00),
            cards = listOf(
                MockAccountFragment.MockCard(
                    label = "Encours carte",
                    backgroundHexColor = null,
                    secondOperandLabel = "Encours carte",
                    availableBalance = Amount(-50.00)
                )
            )
        )
        // This account has an empty card list, so no card row follows it. Calling cards.first() on
        // it would throw NoSuchElementException.
        val checkingAccount3 = MockAccountFragment.MockAccount(
            label = "Compte courant",
            numberHash = "0456874490",
            placeName = "Bureau de représentation - Nice",
            balance = Amount(-100.00),
            cards = emptyList(),
        )
        // The counts inside the labels, such as (3), are written into the strings rather than
        // computed from the accounts, so they must be edited by hand when accounts change. The
        // subsection amount is also a literal: 4057.52 is formatted with Sign.NEGATIVE_POSITIVE
        // and is not a sum of the balances above.
        return listOf(
            AccountSynthesisRow.Search(showReopeningItem = true, largeLeftPadding = false),
            AccountSynthesisRow.Section(
                "MultiCorps France (3)".toStringFactory(),
                grouping = Grouping.TOP
            ),
            AccountSynthesisRow.SubSection(
                "Comptes courants (3)".toStringFactory(),
                ColoredAmount(
                    SpannableTextResources(
                        R.string.j6,
                        arrayOf(
                            stringFactoryOf(R.string.k6),
                            "1".toStringFactory(),
                            Amount(4057.52)
                                .formatted(
                                    FormatParameters(
                                        sign = Sign.NEGATIVE_POSITIVE
                                    )
                                ).toStringFactory()
                        )
                    ),
                    R.attr.d
                ),
                grouping = Grouping.MIDDLE
            ),
            createAccountRow(
                checkingAccount1,
                grouping = Grouping.MIDDLE
            ),
            createCardRow(
                checkingAccount1.cards.first(),
                grouping = Grouping.MIDDLE,
                leftIconOnly = false,
            ),
            createAccountRow(
                checkingAccount2,
                grouping = Grouping.MIDDLE
            ),
            createCardRow(
                checkingAccount2.cards.first(),
                grouping = Grouping.MIDDLE,
                leftIconOnly = false,
            ),
            createAccountRow(
                checkingAccount3,
                grouping = Grouping.BOTTOM
            ),
        )
    }

    companion object

}
