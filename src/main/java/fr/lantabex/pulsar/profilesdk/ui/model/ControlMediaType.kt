package fr.lantabex.pulsar.profilesdk.ui.model

/**
 * Typologie de contrôle
 */
enum class ControlMediaType(val label: String, val code: String) {

    /**
     * Contrôle par email
     */
    EMAIL("email", "3"),

    /**
     * Contrôle par téléphone portable
     */
    PHONE("cellphone", "1")
}
