package fr.lantabex.pulsar.sdk.ui.webview
