/*
 * Tests French value formatting: Amount with sign, cents and currency options, and ColoredAmount
 * colours. It also covers date helpers, StringFactory resolution against resources, masking of
 * card numbers, user ids and phone numbers, and parsing of typed amounts and tag values. Each
 * check compares against a literal string, so the exact output is pinned, separators included.
 */
package fr.lantabex.pulsar.sdk

import android.text.Spanned
import android.text.style.UnderlineSpan
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.amount.CentsFormat
import fr.lantabex.pulsar.sdk.domain.model.amount.CurrencyFormat
import fr.lantabex.pulsar.sdk.domain.model.amount.FormatParameters
import fr.lantabex.pulsar.sdk.domain.model.amount.Sign
import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.ui.utils.text.maskPan
import fr.lantabex.pulsar.sdk.ui.utils.text.maskUserId
import fr.lantabex.pulsar.sdk.ui.utils.text.splitUserId
import fr.lantabex.pulsar.sdk.utils.date.DateManager
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.capitalizeFirstLetter
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.toAmountOrNull
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.toTagValue
import fr.lantabex.pulsar.sdk.utils.formatter.PhoneNumberFormatter
import fr.lantabex.pulsar.sdk.utils.date.formatDate
import fr.lantabex.pulsar.sdk.utils.date.occurrencesInDay
import fr.lantabex.pulsar.sdk.utils.date.occurrencesInMonth
import fr.lantabex.pulsar.sdk.utils.date.occurrencesInWeek
import fr.lantabex.pulsar.sdk.utils.date.toEpochMillis
import fr.lantabex.pulsar.sdk.utils.date.toLocalDate
import fr.lantabex.pulsar.sdk.utils.date.toLongDisplayDate
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.SpannableTextResources
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.asCharSequence
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.joinWithSeparator
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.stringfactory.StringFactoryComparator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class FormattingTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `amounts are formatted in French with their sign, cents and currency`() {
        // The default groups thousands with a narrow no-break space (U+202F), uses a comma for
        // cents and puts the euro sign after a space.
        assertEquals("1\u202f234,50 €", Amount(1234.5).formatted())
        // NO_DECIMAL drops the cents, and the negative sign stays.
        assertEquals("-12 €", Amount(-12.0).formatted(FormatParameters(centsFormat = CentsFormat.NO_DECIMAL)))
        // NEGATIVE_POSITIVE adds a plus to positive values, and INTERNATIONAL shows the ISO code
        // instead of the symbol.
        assertEquals("+12,50 EUR", Amount(12.5).formatted(FormatParameters(sign = Sign.NEGATIVE_POSITIVE, currencyFormat = CurrencyFormat.INTERNATIONAL)))
        // FORCE_NEGATIVE on zero is expected to print no minus.
        assertEquals("0,00 €", Amount().formatted(FormatParameters(sign = Sign.FORCE_NEGATIVE)))
        // Another currency shows its French symbol, here "$US", after the amount.
        assertEquals("3,00 \$US", Amount(3.0, "USD").formatted())
        // abs turns -3 into 3, and adding -1 gives 2.
        assertEquals(Amount(2.0), Amount(-3.0).abs + Amount(-1.0))
    }

    @Test
    fun `a coloured amount takes the colour of its sign`() {
        // The three colour arguments are expected for positive, negative and zero in that order:
        // 1.0 picks 1, -1.0 picks 2 and 0.0 picks 3.
        val colors = listOf(1.0, -1.0, 0.0).map { ColoredAmount(Amount(it), 1, 2, 3).color }
        assertEquals(listOf(1, 2, 3), colors)
        // Without colours given, the text still formats the amount with the default parameters.
        assertEquals("-1,00 €", ColoredAmount(Amount(-1.0)).text.interpret(context))
    }

    @Test
    fun `dates are shown, parsed, converted and counted`() {
        val date = LocalDate.of(2024, 1, 9)
        assertEquals("09/01/2024", date.formatDate())
        // The long form uses the French month name and no leading zero on the day.
        assertEquals("9 janvier 2024", date.toLongDisplayDate())
        assertEquals(date, "2024-01-09".toLocalDate())
        // Only the ISO form parses. A day/month/year string gives null instead of throwing.
        assertNull("09/01/2024".toLocalDate())
        assertEquals(date, date.toEpochMillis().toLocalDate())
        // A fixed UTC clock makes currentDateProvider return that day whenever the test runs.
        assertEquals(date, DateManager(Clock.fixed(date.atStartOfDay(ZoneOffset.UTC).toInstant(), ZoneOffset.UTC)).currentDateProvider()())

        val now = LocalDateTime.of(2024, 3, 31, 12, 0)
        val dates = listOf(now.minusHours(1), now.minusDays(3), now.minusDays(20), now.minusDays(40), now.plusDays(1))
        // From now, the entries lie 1 hour, 3 days, 20 days and 40 days back and 1 day ahead. The
        // expected 1, 2 and 3 mean the hour counts for the day, the 3 days are added for the week
        // and the 20 days for the month. The 40-day and future entries count nowhere.
        assertEquals(listOf(1, 2, 3), listOf(dates.occurrencesInDay(now), dates.occurrencesInWeek(now), dates.occurrencesInMonth(now)))
    }

    @Test
    fun `string factories resolve resources, nested arguments, joins and spans`() {
        val userId = stringFactoryOf(R.string.contact_email_user_id, "U1".toStringFactory())
        // userId is itself an argument, so nested factories are resolved before the outer string
        // is formatted.
        assertEquals("Hello,\n\nUser ID: U1\n", stringFactoryOf(R.string.contact_email_body, userId).interpret(context))
        // The empty factory still takes a slot, so the separator appears on both sides of it.
        assertEquals("a, , b", joinWithSeparator(", ", "a".toStringFactory(), emptyStringFactory(), "b".toStringFactory()).interpret(context))
        // The span callback receives the formatted text, so offsets 0 to 4 cover "Bank" in "Bank
        // code: 1".
        val spanned = SpannableTextResources(R.string.contact_email_bank_code, listOf("1")) { spannable, _ ->
            spannable.setSpan(UnderlineSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.asCharSequence(context) as Spanned
        assertEquals("Bank code: 1\n", spanned.toString())
        assertEquals(1, spanned.getSpans(0, spanned.length, UnderlineSpan::class.java).size)
        // A plain character comparison would put Zèbre first and Été last. The expected order
        // needs a comparison that ignores case and accents.
        val sorted = listOf("Été", "azur", "Zèbre").map { it.toStringFactory() }.sortedWith(StringFactoryComparator(context))
        assertEquals(listOf("azur", "Été", "Zèbre"), sorted.map { it.interpret(context) })
    }

    @Test
    fun `cards and user ids are masked`() {
        // Only the last four digits survive after the dots. A null PAN gives an empty string.
        assertEquals("•••• 3456", "1234 56XX XXXX 3456".maskPan())
        assertEquals("", null.maskPan())
        // Two-character ids are expected unchanged. abcd keeps one character at each end and
        // abcdefgh keeps two, with five dots in both cases.
        assertEquals(listOf("ab", "a•••••d", "ab•••••gh"), listOf("ab", "abcd", "abcdefgh").map { maskUserId(it) })
        // splitUserId yields the first and last characters, and two empty strings for null.
        assertEquals(listOf("a", "c"), splitUserId("abc").toList())
        assertEquals(listOf("", ""), splitUserId(null).toList())
        // The mask formatter groups the digits in pairs and replaces each X with the given dot.
        assertEquals("06 •• •• •• 78", PhoneNumberFormatter.getMaskFormatter().mask("06.XX.XX.XX.78", "•"))
        // An international number is expected back unchanged.
        assertEquals("+33612345678", PhoneNumberFormatter.format("+33612345678"))
    }

    @Test
    fun `typed amounts, tag values and labels are normalised`() {
        // A French amount with a grouping space and a decimal comma parses. Two commas or null
        // give null.
        assertEquals(listOf(1234.5, 12.0, null, null), listOf("1 234,50", "12", "12,5,0", null).map { it.toAmountOrNull() })
        // Tag values are trimmed, lowercased and stripped of accents.
        assertEquals("epargne logement", " Épargne Logement ".toTagValue())
        // Only the first letter changes, and the rest keeps its case.
        assertEquals("Janvier 2024", "janvier 2024".capitalizeFirstLetter())
    }
}
