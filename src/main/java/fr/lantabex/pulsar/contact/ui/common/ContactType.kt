/*
 * Contact mode that sets how ContactBaseViewModel picks the number it shows and calls.
 */
package fr.lantabex.pulsar.contact.ui.common

internal enum class ContactType {
    AGENCY,
    CALL,
    OPTIMAL
}
