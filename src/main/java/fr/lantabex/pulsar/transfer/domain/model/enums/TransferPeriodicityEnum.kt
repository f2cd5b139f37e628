/*
 * Moves a date forward by one period picked by a periodicity code, compared with the
 * TransferPeriodicityEnum codes; a code that matches no branch returns the date unchanged.
 */
package fr.lantabex.pulsar.transfer.domain.model.enums

import java.time.LocalDateTime

fun advanceByPeriodicity(periodicityCode: String, date: LocalDateTime): LocalDateTime {
    var result = date
    when (periodicityCode) {
        TransferPeriodicityEnum.WEEKLY.code -> {
            result = result.plusWeeks(1)
        }
        TransferPeriodicityEnum.BI_WEEKLY.code -> {
            result = result.plusWeeks(2)
        }
        // plusMonths clamps to the target month's last day, so a 31st lands on the 30th or at the
        // end of February.
        TransferPeriodicityEnum.MONTHLY.code -> {
            result = result.plusMonths(1)
        }
        TransferPeriodicityEnum.BI_MONTHLY.code -> {
            result = result.plusMonths(2)
        }
        TransferPeriodicityEnum.QUARTERLY.code -> {
            result = result.plusMonths(3)
        }
        TransferPeriodicityEnum.SEMESTERLY.code -> {
            result = result.plusMonths(6)
        }
        TransferPeriodicityEnum.YEARLY.code -> {
            result = result.plusYears(1)
        }
    }

    return result
}
