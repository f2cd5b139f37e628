/*
 * Enumerates extra menu selections, with CONTACT as the only value.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra

internal enum class ExtraMenuSelected {
    CONTACT
}
