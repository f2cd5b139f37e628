/*
 * Gives each subscription state a string id, which findSubscriptionStateById compares against.
 */
package fr.lantabex.pulsar.edocumentsred.domain.model.documents

enum class DocumentsSubscriptionState(val id: String) {
    ACTIVE(id = "Active"),
    CANCELED(id = "Resiliee"),
    NON_ACTIVE(id = "NonActive");
}
