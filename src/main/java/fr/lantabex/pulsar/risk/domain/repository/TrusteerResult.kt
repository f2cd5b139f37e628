package fr.lantabex.pulsar.risk.domain.repository

import fr.lantabex.pulsar.risk.domain.model.ActivityData
import fr.lantabex.pulsar.risk.domain.model.Session

/**
 * The data prepared for a session's reports.
 */
data class TrusteerResult(val session: Session, val activityData: ActivityData)
