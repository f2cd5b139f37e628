package fr.lantabex.pulsar.profilesdk.ui.main.adapters

/**
 * Représente un item de l'adapter du profil utilisateur.
 */
sealed interface UserProfileEntry
