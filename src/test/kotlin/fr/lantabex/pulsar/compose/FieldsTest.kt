/*
 * Drives the date, phone and text fields through ComposeHost by typing into their single editable
 * node. It then compares the held or handed-on value with what the screen shows. Outside changes
 * to a field's state or parameters are followed by settle(), so the host recomposes before the
 * next check.
 */
package fr.lantabex.pulsar.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import fr.lantabex.pulsar.compose.ui.TextField
import fr.lantabex.pulsar.compose.ui.TextFieldErrorParameters
import fr.lantabex.pulsar.compose.ui.TextFieldParameters
import fr.lantabex.pulsar.compose.ui.date.DateField
import fr.lantabex.pulsar.compose.ui.date.DateFieldState
import fr.lantabex.pulsar.compose.ui.phone.PhoneField
import fr.lantabex.pulsar.compose.ui.phone.PhoneFieldParameter
import fr.lantabex.pulsar.compose.ui.phone.PhoneFieldState
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FieldsTest {

    /**
     * Each screen here has exactly one editable text node, and single() fails if there is none or
     * more than one.
     */
    private fun ComposeHost.field() = nodes().single { SemanticsProperties.EditableText in it.config }

    @Test
    fun `the date field keeps eight digits, shows them masked and opens the calendar`() {
        val state = DateFieldState()
        var opened = 0
        val host = ComposeHost { DateField(label = "Date", onClick = { opened++ }, state = state) }
        // Trace: letters, dashes and spaces are dropped, leaving 120320249, and the cap of eight
        // digits keeps 12032024, which is shown masked as 12/03/2024.
        host.type(host.field(), "12a03-2024 9")
        assertEquals("12032024", state.text)
        assertEquals("12/03/2024", host.field().config[SemanticsProperties.EditableText].text)
        // The calendar button is found by its content description, and its click reaches the
        // onClick callback once.
        host.click(host.node("Open the calendar"))
        assertEquals(1, opened)
    }

    @Test
    fun `the phone field keeps digits up to its length, shows its error and follows its state`() {
        val state = PhoneFieldState()
        val parameters = PhoneFieldParameter(label = "Mobile", labelPhoneCode = "+33", errorMessage = "Wrong number", maxLength = 9)
        val host = ComposeHost { PhoneField(parameters = parameters, state = state) }
        // Trace: the digits are 6123456789, ten in all, and maxLength 9 keeps 612345678.
        host.type(host.field(), "6 12-34 56 78 9")
        assertEquals("612345678", state.text)
        assertTrue("Wrong number" in host.texts())
        // Changing the state from outside needs settle() so that recomposition marks the field
        // Disabled.
        state.enabled = false
        host.settle()
        assertTrue(SemanticsProperties.Disabled in host.field().config)
    }

    @Test
    fun `the text field hands on what is typed and shows its error label only in error`() {
        var typed = ""
        // Holding the error in Compose state lets a later assignment recompose the field with the
        // new error.
        var error by mutableStateOf(TextFieldErrorParameters())
        // The field's value stays empty, so the typed text is seen only through the onValueChange
        // callback.
        val host = ComposeHost { TextField(onValueChange = { typed = it }, parameters = TextFieldParameters(value = "", error = error)) }
        host.type(host.field(), "abc")
        assertEquals("abc", typed)
        assertFalse("Too short" in host.texts())
        error = TextFieldErrorParameters(isError = true, errorLabel = "Too short".toStringFactory())
        host.settle()
        assertTrue("Too short" in host.texts())
    }
}
