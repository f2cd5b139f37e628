package fr.lantabex.pulsar.comm.extension.kotlin

import java.net.URLDecoder
import java.net.URLEncoder

/** This text encoded for a URL query or form body (UTF-8). */
fun String.urlEncode(): String = URLEncoder.encode(this, Charsets.UTF_8.name())

fun String.urlDecode(): String = URLDecoder.decode(this, Charsets.UTF_8.name())
