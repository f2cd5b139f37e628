package fr.lantabex.pulsar.sdk.domain.dao

import fr.lantabex.pulsar.sdk.ui.controller.AndroidUserPreferencesWrapper

/**
 * Data the user entered, kept in the user preferences. Its readers (the green coach use case) are
 * not in the tree, so it has no member yet.
 */
class UserDataPreferencesDao(private val preferences: AndroidUserPreferencesWrapper)
