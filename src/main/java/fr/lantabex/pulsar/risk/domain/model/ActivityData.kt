/*
 * Gives the engine's activity-data reference its own type, inlined where possible.
 */
package fr.lantabex.pulsar.risk.domain.model

import com.trusteer.tas.TAS_RA_ACTIVITY_DATA_REF

@JvmInline
value class ActivityData(val obj: TAS_RA_ACTIVITY_DATA_REF)
