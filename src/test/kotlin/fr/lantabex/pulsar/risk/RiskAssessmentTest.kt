/*
 * Exercises ContextualRiskAssessmentRepository against TasRa, whose baseScore the tests set and
 * whose per-session reports they read. The call order is initialize, configure, fetchSessionData,
 * one reportActivity per activity, then getAssessment and endSession. Refusals surface as
 * TrusteerException carrying a ResultCode. After each test TasRa is reset and Koin is stopped.
 */
package fr.lantabex.pulsar.risk

import com.trusteer.tas.TasRa
import fr.lantabex.pulsar.risk.datasource.repository.TrusteerException
import fr.lantabex.pulsar.risk.domain.model.ClientInfo
import fr.lantabex.pulsar.risk.domain.model.InitFlag
import fr.lantabex.pulsar.risk.domain.model.ResultCode
import fr.lantabex.pulsar.risk.domain.model.UserActivity
import fr.lantabex.pulsar.risk.domain.repository.ContextualRiskAssessmentRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RiskAssessmentTest {

    /**
     * A getter, so each use resolves from whichever Koin context is current at that moment.
     */
    private val repository get() = GlobalContext.get().get<ContextualRiskAssessmentRepository>()
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        TasRa.reset()
        stopKoin()
    }

    @Test
    fun `the app's risk assessment reports a session's activities by their codes and gives the engine's score`() {
        // The engine's score is set before anything runs, so getAssessment is expected to return
        // this 350 unchanged.
        TasRa.baseScore = 350
        repository.initialize(context)
        repository.configure(context, ClientInfo("vendor", "client", "key", null), setOf(InitFlag.MANUAL_BG_OPS, InitFlag.NO_SERVICE))
            .blockingAwait()
        val prepared = repository.fetchSessionData("bank-session").blockingGet()
        repository.reportActivity(prepared.session, UserActivity.LOGIN, prepared.activityData.obj, 10).blockingAwait()
        repository.reportActivity(prepared.session, UserActivity.ADD_PAYEE, prepared.activityData.obj, 10).blockingAwait()

        assertEquals(350, repository.getAssessment().blockingGet())
        // Reports are kept per session id. Each UserActivity is expected under its lowercase text
        // code, in reporting order.
        assertEquals(listOf("login", "add payee"), TasRa.reports[prepared.session.id])
        repository.endSession(prepared.session).blockingAwait()
        // After endSession the session's assessment no longer exists, so the same call now fails
        // with DRA_ITEM_NOT_FOUND.
        repository.getAssessment().test().assertError { (it as TrusteerException).resultCode == ResultCode.DRA_ITEM_NOT_FOUND }
    }

    @Test
    fun `the engine's refusals come back with their result code`() {
        // Before initialize, fetchSessionData is refused with NOT_INITIALIZED. After it, configure
        // with the first ClientInfo field blank fails with WRONG_ARGUMENTS.
        repository.fetchSessionData("bank-session").test().assertError { (it as TrusteerException).resultCode == ResultCode.NOT_INITIALIZED }
        repository.initialize(context)
        repository.configure(context, ClientInfo("", "client", "key", null), emptySet()).test()
            .assertError { (it as TrusteerException).resultCode == ResultCode.WRONG_ARGUMENTS }
    }
}
