/*
 * Empty marker type shared by contact menu entries such as ContactHub.
 */
package fr.lantabex.pulsar.contact.ui.main.adapters

internal interface ContactMenuEntry
