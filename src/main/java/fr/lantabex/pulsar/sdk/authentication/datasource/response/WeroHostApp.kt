package fr.lantabex.pulsar.sdk.authentication.datasource.response

/**
 * The app hosting a Wero wallet; nothing reads its fields, so none is kept.
 */
internal class WeroHostApp
