package fr.lantabex.pulsar.comm.extension.kotlin

import java.net.URLEncoder

/** This text encoded to stand as one segment of a URL path (a slash in it included). */
fun String.toPathSegment(): String = URLEncoder.encode(this, "UTF-8").replace("+", "%20")
