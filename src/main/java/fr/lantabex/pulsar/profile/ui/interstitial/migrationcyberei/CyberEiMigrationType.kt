/*
 * Modes for the shared Cyber EI migration fragment, one per handler.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.migrationcyberei

enum class CyberEiMigrationType {
    DEFAULT,
    MANDATORY_MIGRATION,
    MANDATORY_SIGNATURE
}
