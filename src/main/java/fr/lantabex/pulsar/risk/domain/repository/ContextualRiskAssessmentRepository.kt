package fr.lantabex.pulsar.risk.domain.repository

import android.content.Context

import com.trusteer.tas.TAS_RA_ACTIVITY_DATA_REF

import fr.lantabex.pulsar.risk.domain.model.ClientInfo
import fr.lantabex.pulsar.risk.domain.model.InitFlag
import fr.lantabex.pulsar.risk.domain.model.Session
import fr.lantabex.pulsar.risk.domain.model.UserActivity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Contextual Risk assessment
 */
interface ContextualRiskAssessmentRepository {

    fun initialize(context: Context) // init trusteer data recorder with context and config
    /**
     * Declared as Single<out TrusteerResult>, so an implementation may return a Single of a
     * subtype.
     */
    fun fetchSessionData(bankSessionId: String): Single<out TrusteerResult> // prepare data to report
    /**
     * Takes the raw Trusteer reference, not the ActivityData wrapper.
     */
    fun reportActivity(
        session: Session,
        userActivity: UserActivity,
        activityData: TAS_RA_ACTIVITY_DATA_REF,
        timeout: Int
    ): Completable // report previously prepared data to server

    fun configure(appContext: Context, clientInfo: ClientInfo, initFlags: Set<InitFlag>): Completable // after init trusteer data recorder with context and config

    fun getAssessment(): Single<Int>

    fun endSession(session: Session): Completable
    fun getVersion(): Single<String>
}
