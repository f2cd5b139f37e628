package fr.lantabex.pulsar.comm.extension.okhttp

import okhttp3.Response

/**
 * True for a failed response whose body is JSON, the form the servers give their error lists in.
 */
fun Response.hasErrorBody(): Boolean =
    !isSuccessful && body?.contentType()?.subtype?.contains("json") == true
