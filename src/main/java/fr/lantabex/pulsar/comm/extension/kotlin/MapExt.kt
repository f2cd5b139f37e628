package fr.lantabex.pulsar.comm.extension.kotlin

/** A map of the [pairs] that are not null, in their order. */
fun <K, V> mapOfNotNull(vararg pairs: Pair<K, V>?): Map<K, V> = pairs.filterNotNull().toMap()
