package fr.lantabex.pulsar.sdk.utils.extension.kotlin

import java.text.Normalizer
import java.util.Locale

/**
 * The text as tag values carry it: lower case, without accents, trimmed.
 */
fun String.toTagValue(): String =
    Normalizer.normalize(trim().lowercase(Locale.ROOT), Normalizer.Form.NFD).replace(DIACRITICS, "")

private val DIACRITICS = Regex("\\p{Mn}+")
