/*
 * Outcome of the documents EULA flow, which is either SUCCESS or CANCEL.
 */
package fr.lantabex.pulsar.sdk.ui.navigation.contract

enum class DocumentsEulaNavigationResult {
    SUCCESS, CANCEL
}
