/*
 * Maps reference strings to notification actions, each of which pairs an action key with a string
 * resource and a tag.
 */
package fr.lantabex.pulsar.sdk.ui.notification

import fr.lantabex.pulsar.sdk.R

enum class NotificationAction(val action: String, val resId: Int, val tag: String) {
    WAITING_ACKNOWLEDGE("enAttenteARimmo", R.string.J1, "En Attente AR Immo"),
    WAITING_DOCUMENT("enAttenteDocument", R.string.K1, "En Attente Document"),
    WAITING_RESUME("enAttenteRepriseSimulation", R.string.L1, "En Attente Reprise Simulation"),
    WAITING_SIGNATURE("enAttenteSignature", R.string.M1, "En Attente Signature"),
    WAITING_VALIDATION("enAttenteValidation", R.string.N1, "En Attente Validation");

    companion object {
        fun fromReference(reference: String?): NotificationAction? {
            // Constants are checked by substring in declaration order, so the first one whose key
            // appears in the reference wins, e.g. "x_enAttenteDocument" gives WAITING_DOCUMENT; a
            // null reference or no match returns null.
            return values().firstOrNull { reference?.contains(it.action) == true }
        }
    }
}
