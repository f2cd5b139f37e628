package fr.lantabex.pulsar.comm.extension.kotlin

import java.net.URLDecoder
import java.net.URLEncoder

/** This text encoded to stand as one segment of a URL path (a slash in it included). */
fun String.toPathSegment(): String = URLEncoder.encode(this, "UTF-8").replace("+", "%20")

/** This text encoded for a URL query or form body (UTF-8). */
fun String.urlEncode(): String = URLEncoder.encode(this, Charsets.UTF_8.name())

fun String.urlDecode(): String = URLDecoder.decode(this, Charsets.UTF_8.name())
