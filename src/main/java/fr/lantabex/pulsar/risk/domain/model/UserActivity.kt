/*
 * Lists the activity kinds a report can name; reportActivity passes each code string to the engine
 * exactly as written here.
 */
package fr.lantabex.pulsar.risk.domain.model

/**
 * The action activity code.
 */
enum class UserActivity(val code: String) {
    LOGIN("login"),
    TRANSACTION("transaction"),
    ADD_PAYEE("add payee"),
    IN_SESSION("in session"),
    CHANGE_DETAILS("change_details"),
    CREDIT_CARD_OPTIONS("credit_card_options"),
    DEVICE_ENROLLMENT("device_enrollment")
}
