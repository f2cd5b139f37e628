/*
 * Builds placeholder preview text from LoremIpsum with a given word count.
 */
package fr.lantabex.pulsar.compose.utils

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

val shortLoremIpsum: String = LoremIpsum(10).values.joinToString()
val longLoremIpsum: String = LoremIpsum().values.joinToString()

/**
 * Unlike the vals above, which are computed once, these rebuild their text on each call.
 */
fun previewText1(): String = LoremIpsum(3).values.joinToString()

fun previewText2(): String = LoremIpsum(6).values.joinToString()
