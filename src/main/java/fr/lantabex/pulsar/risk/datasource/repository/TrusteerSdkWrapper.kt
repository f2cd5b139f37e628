/*
 * Implements the risk-assessment repository by forwarding each call to the static TasRa engine and
 * turning its integer result codes into exceptions. initialize runs and can throw on the caller's
 * thread. The configure, session, report, score and end calls are deferred into RxJava sources
 * that run on subscription, so an engine failure arrives as onError with a TrusteerException.
 * fetchSessionData hands back a Session id plus wrapped activity data, and callers pass the
 * session and the raw data back into reportActivity and endSession. getAssessment reads the score
 * the engine writes into a one-slot out array.
 */
package fr.lantabex.pulsar.risk.datasource.repository

import android.content.Context
import com.trusteer.tas.TAS_RA_ACTIVITY_DATA_REF
import com.trusteer.tas.TasRa
import fr.lantabex.pulsar.risk.domain.logMessage
import fr.lantabex.pulsar.risk.domain.model.ActivityData
import fr.lantabex.pulsar.risk.domain.model.ClientInfo
import fr.lantabex.pulsar.risk.domain.model.InitFlag
import fr.lantabex.pulsar.risk.domain.model.ResultCode
import fr.lantabex.pulsar.risk.domain.model.Session
import fr.lantabex.pulsar.risk.domain.model.UserActivity
import fr.lantabex.pulsar.risk.domain.model.fromCode
import fr.lantabex.pulsar.risk.domain.model.toBitmask
import fr.lantabex.pulsar.risk.domain.repository.ContextualRiskAssessmentRepository
import fr.lantabex.pulsar.risk.domain.repository.TrusteerResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The risk assessment through the Trusteer engine; a call the engine refuses fails with
 * [TrusteerException] carrying its [ResultCode].
 */
class TrusteerSdkWrapper : ContextualRiskAssessmentRepository {

    override fun initialize(context: Context) {
        check(TasRa.init(context))
    }

    override fun configure(appContext: Context, clientInfo: ClientInfo, initFlags: Set<InitFlag>): Completable =
        Completable.fromAction {
            check(TasRa.configure(clientInfo.vendorId, clientInfo.clientId, clientInfo.clientKey, initFlags.toBitmask()))
            logMessage("Trusteer configured for ${clientInfo.vendorId}")
        }

    override fun fetchSessionData(bankSessionId: String): Single<out TrusteerResult> = Single.fromCallable {
        val out = arrayOfNulls<TAS_RA_ACTIVITY_DATA_REF>(1)
        check(TasRa.prepareSession(bankSessionId, out))
        // prepareSession fills the single slot; if it reports success but leaves the slot null,
        // checkNotNull fails the Single with IllegalStateException rather than TrusteerException.
        val data = checkNotNull(out[0])
        TrusteerResult(Session(data.sessionId), ActivityData(data))
    }

    override fun reportActivity(
        session: Session,
        userActivity: UserActivity,
        activityData: TAS_RA_ACTIVITY_DATA_REF,
        timeout: Int
    ): Completable = Completable.fromAction {
        check(TasRa.reportActivity(session.id, userActivity.code, activityData, timeout))
    }

    override fun getAssessment(): Single<Int> = Single.fromCallable {
        val out = IntArray(1)
        check(TasRa.getRiskScore(out))
        out[0]
    }

    override fun endSession(session: Session): Completable = Completable.fromAction { check(TasRa.endSession(session.id)) }

    /**
     * Single.just reads TasRa.VERSION when getVersion is called, not when the Single is
     * subscribed.
     */
    override fun getVersion(): Single<String> = Single.just(TasRa.VERSION)

    /**
     * Maps the raw code through fromCode, so -7 throws with the message "NOT_INITIALIZED (-7)". A
     * code outside the enum, such as -42, becomes UNKNOWN_ERROR, and the message then shows
     * Int.MIN_VALUE instead of -42.
     */
    private fun check(code: Int) {
        val result = fromCode(code)
        if (result != ResultCode.SUCCESS) throw TrusteerException(result)
    }
}

/** The Trusteer engine refused a call. */
class TrusteerException(val resultCode: ResultCode) : Exception(resultCode.toString())
