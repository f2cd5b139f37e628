/*
 * Variable names, each given by its string id.
 */
package fr.lantabex.pulsar.sdk.ui.notification

enum class VariableName(val id: String) {
    STOCK("stock"),
    ID_SCENARIO("idScenario"),
    ID_FOLDER("idDossier"),
    LABEL("libelle")
}
