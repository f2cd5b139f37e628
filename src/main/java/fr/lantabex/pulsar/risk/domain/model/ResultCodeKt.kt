/*
 * Maps a raw code to its ResultCode; unmatched codes give UNKNOWN_ERROR.
 */
package fr.lantabex.pulsar.risk.domain.model

fun fromCode(code: Int) = ResultCode.entries.find { it.code == code } ?: ResultCode.UNKNOWN_ERROR
