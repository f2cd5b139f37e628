package fr.lantabex.pulsar.comm

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** This text as an [HttpUrl]; throws IllegalArgumentException when it is no http or https URL. */
fun String.parseHttpUrl(): HttpUrl = toHttpUrl()
