/*
 * Supplies today's date through an injected Clock; a fixed Clock gives a fixed date.
 */
package fr.lantabex.pulsar.sdk.utils.date

import java.time.Clock
import java.time.LocalDate

/**
 * Gives today's date, from [clock].
 */
class DateManager(private val clock: Clock = Clock.systemDefaultZone()) {

    fun currentDateProvider(): () -> LocalDate = { LocalDate.now(clock) }
}
