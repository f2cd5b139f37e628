package fr.lantabex.pulsar.sdk.ui.utils.permissions
