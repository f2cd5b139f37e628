/*
 * An Effect whose only payload is a token string.
 */
package fr.lantabex.pulsar.sdk.ui.mvi

class UserAuthentEffect(val token: String) : Effect
