/*
 * Lists the two choices available when leaving the process result screen.
 */
package fr.lantabex.pulsar.docupload.ui.processresult

enum class LeaveChoice {
    MANUAL_INPUT,
    CLOSE
}
