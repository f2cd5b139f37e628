/*
 * Provides shared setup for the contact tests. startContact loads Koin overrides that pin both
 * date sources to MONDAY_10, then fills the backend's resources map with one user, their branch,
 * their advisor and the premium department. waitUntil polls the Robolectric main looper until
 * asynchronous results land. View.texts flattens the visible text views for assertions.
 */
package fr.lantabex.pulsar.contact

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fr.lantabex.pulsar.contact.domain.model.agency.AgencyHelper
import fr.lantabex.pulsar.sdk.utils.date.DateManager
import fr.lantabex.pulsar.stubs.BackendStandIn
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneOffset

/** Monday 14 December 2026, 10:00. */
val MONDAY_10: LocalDateTime = LocalDateTime.of(2026, 12, 14, 10, 0)

/**
 * The user's branch, advisor and premium service in the backend stand-in; the clock at
 * [MONDAY_10]. The stand-in runs already (BackendRule); the contact flags are the app's.
 */
fun startContact(backend: BackendStandIn) {
    // loadKoinModules adds to a Koin context that must already be started; these definitions
    // override the app's.
    loadKoinModules(module {
        single { DateManager(Clock.fixed(MONDAY_10.toInstant(ZoneOffset.UTC), ZoneOffset.UTC)) }
        // A factory builds a new AgencyHelper on each injection, always with the fixed time
        // supplier.
        factory { AgencyHelper(get()) { MONDAY_10 } }
    })
    fillStore(backend)
}

private fun fillStore(backend: BackendStandIn) {
    // The person id is split into entity code and id. The paths below use the joined forms
    // "B1-42", "B1-A7" and "B1-C9".
    backend.resources["/user/v1/users/currentUser"] = mapOf("user" to mapOf("personId" to mapOf("entityCode" to "B1", "id" to "42")))
    backend.resources["/person/v1/persons/B1-42/contactPersons"] = mapOf(
        "agency" to mapOf("entityCode" to "B1", "id" to "A7", "fullName" to "Agence Centre"),
        "advisor" to mapOf("entityCode" to "B1", "id" to "C9", "label" to "Mme Martin")
    )
    backend.resources["/organization/v1/agencies/B1-A7"] = mapOf(
        "id" to "A7", "name" to "Agence Centre", "address" to "1 rue de la Paix Paris",
        "communication" to mapOf("phoneNumber" to "0140000000", "callPricing" to "Free call"),
        "openDays" to (1..5).map { mapOf("dayOfWeek" to it, "morning" to "09:00-12:00", "afternoon" to "14:00-18:00") }
    )
    backend.resources["/agent/v1/agents/B1-C9"] = mapOf("identity" to mapOf("label" to "Mme Martin"))
    backend.resources["/agent/v1/professionalRoles/B1-C9"] =
        mapOf("professionalRole" to mapOf("identity" to mapOf("communication" to mapOf("phoneNumber" to "0140000001"))))
    backend.resources["/organization/v1/businessDepartments/PREMIUM"] = mapOf(
        "communication" to mapOf("phoneNumber" to "3900", "callPricing" to "0.15 per minute"),
        "openDays" to listOf(mapOf("dayType" to mapOf("dayOfWeek" to "1", "localizedDescription" to "monday"), "start" to "08:00", "end" to "20:00"))
    )
}

/** Runs the main looper until [condition] holds, while background calls answer. */
fun waitUntil(condition: () -> Boolean) {
    // Runs at most 400 rounds of idling plus a 10 ms sleep, about four seconds, before failing.
    // The sleep gives background threads time to post their results to the looper.
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    error("Condition not met")
}

/** The texts the shown views hold, in view order. */
fun View.texts(): List<String> = when {
    // A view that is not VISIBLE hides itself and all its children. Children are visited depth
    // first, in index order.
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
