package fr.lantabex.pulsar.settings.ui.main.adapters

/** What a settings row opens. */
enum class ActionType {
    QUICK_BALANCE,
}
