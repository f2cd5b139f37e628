/*
 * Checks the contact rules under Robolectric with Koin. It covers AgencyHelper.getOpeningTime on
 * open, appointment-only and closed days, OpenDaysHelper's hour parsing, and AgencyOpenDaysUi's
 * week ordering. It also covers the premium department's isOpenNow window and how
 * ContactAdvisorAndAgencyUseCase handles failing or missing identifiers. Tests that reach the
 * backend run startContact first; the rest only resolve helpers from the Koin graph.
 */
package fr.lantabex.pulsar.contact

import fr.lantabex.pulsar.app.BackendRule
import android.content.Intent
import android.view.View
import fr.lantabex.pulsar.contact.domain.model.AgencyDetails
import fr.lantabex.pulsar.contact.domain.model.agency.Agency
import fr.lantabex.pulsar.contact.domain.model.agency.AgencyHelper
import fr.lantabex.pulsar.contact.domain.model.agency.AgencyOpenDaysItem
import fr.lantabex.pulsar.contact.domain.model.enums.DaysEnum
import fr.lantabex.pulsar.contact.domain.usecase.ContactAdvisorAndAgencyUseCase
import fr.lantabex.pulsar.contact.domain.utils.OpenDaysHelper
import fr.lantabex.pulsar.contact.ui.agency.AgencyOpenDaysUi
import fr.lantabex.pulsar.contact.ui.common.ContactBaseActivity
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyOpeningTime
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyStatus
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime

/** The opening-hours rules, the advisor-and-agency fetch and the hour formats the contact screens rest on. */
@RunWith(RobolectricTestRunner::class)
class ContactRulesTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend

    /**
     * Day codes 1 to 5 each get a morning and an afternoon range. fromCode must know every code,
     * or the !! throws.
     */
    private val weekdays = (1..5).map { AgencyOpenDaysItem(DaysEnum.fromCode(it)!!, "09:00-12:00", "14:00-18:00") }

    private fun status(at: LocalDateTime, agency: Agency?): AgencyOpeningTime {
        // The helper's time supplier and the date passed both come from at, so the status is
        // computed as seen at that moment on that day.
        return AgencyHelper(GlobalContext.get().get()) { at }.getOpeningTime(AgencyDetails(agency), at.toLocalDate())
    }

    @Test
    fun `today's opening status follows the branch's hours`() {
        val branch = Agency(openDays = weekdays)
        // At 10:00 the morning range is reported, and at 15:00 the afternoon one, so the text
        // names the range in force.
        assertEquals(AgencyOpeningTime(AgencyStatus.OPEN, stringFactoryOf(R.string.w, "09:00-12:00")), status(MONDAY_10, branch))
        assertEquals(AgencyOpeningTime(AgencyStatus.OPEN, stringFactoryOf(R.string.w, "14:00-18:00")), status(MONDAY_10.withHour(15), branch))
        // Only Monday is flagged appointment-only, and at MONDAY_10 that flag takes precedence
        // over the open hours.
        val byAppointment = Agency(openDays = weekdays.map { it.copy(isAppointmentOnly = it.day == DaysEnum.MONDAY) })
        assertEquals(AgencyStatus.APPOINTMENT_ONLY, status(MONDAY_10, byAppointment).agencyStatus)
        // Sunday: opens again the next day; Saturday: on Monday, named with its day.
        assertEquals(AgencyOpeningTime(AgencyStatus.CLOSED, stringFactoryOf(R.string.B, "09:00")), status(MONDAY_10.minusDays(1), branch))
        assertEquals(
            AgencyOpeningTime(AgencyStatus.CLOSED, stringFactoryOf(R.string.x, stringFactoryOf(R.string.contact_day_monday), "09:00")),
            status(MONDAY_10.minusDays(2), branch)
        )
        // An agency with no open days gives CLOSED with an empty text. No agency at all gives
        // CLOSED with AgencyOpeningTime's default second value.
        assertEquals(AgencyOpeningTime(AgencyStatus.CLOSED, emptyStringFactory()), status(MONDAY_10.minusDays(1), Agency()))
        assertEquals(AgencyOpeningTime(AgencyStatus.CLOSED), status(MONDAY_10, null))
    }

    @Test
    fun `hours are read from their ranges and the week starts from the asked day`() {
        // startTime accepts spaces around the dash and endTime the bare form; both return an hh:mm
        // side.
        assertEquals("09:00" to "12:00", OpenDaysHelper.startTime("09:00 - 12:00") to OpenDaysHelper.endTime("09:00-12:00"))
        // The CLOSED marker has no start time, so startTime gives null.
        assertNull(OpenDaysHelper.startTime(AgencyOpenDaysUi.CLOSED))
        // parseHour keeps only the hour, so "14h30" gives 14 and a word such as "noon" gives null.
        assertEquals(listOf(9, 14, null), listOf("09:00", "14h30", "noon").map(OpenDaysHelper::parseHour))
        // Starting from SATURDAY the list wraps round: Saturday, Sunday, then Monday.
        val week = AgencyOpenDaysUi.openDaysFromDay(Agency(openDays = weekdays), DaysEnum.SATURDAY)
        assertEquals(listOf(R.string.contact_day_saturday, R.string.contact_day_sunday, R.string.contact_day_monday), week.take(3).map { it.day })
        // A closed day gives the "Closed" text as its first range and isOpen false. Monday gives
        // its morning range and isOpen true.
        assertEquals(listOf("Closed", "09:00-12:00"), listOf(week[0], week[2]).map { it.getFirstRange(RuntimeEnvironment.getApplication()) })
        assertEquals(listOf(false, true), listOf(week[0].isOpen, week[2].isOpen))
    }

    @Test
    fun `the premium service is open from its opening hour to the end of its closing hour, on its days`() {
        startContact(backend)
        // Builds a new use case from five Koin dependencies and a fixed time supplier, so only the
        // time changes between calls.
        fun openAt(time: LocalDateTime) = ContactAdvisorAndAgencyUseCase(
            GlobalContext.get().get(), GlobalContext.get().get(), GlobalContext.get().get(), GlobalContext.get().get(), GlobalContext.get().get()
        ) { time }.isOpenNow().blockingGet()
        // Against the Monday 08:00 to 20:00 span, 07:00 is closed and 08:00 is open. 20:45 is
        // still open because the closing hour counts to its end, 21:00 is closed, and the next
        // day, which is not listed, is closed.
        assertEquals(
            listOf(false, true, true, false, false),
            listOf(MONDAY_10.withHour(7), MONDAY_10.withHour(8), MONDAY_10.withHour(20).withMinute(45), MONDAY_10.withHour(21), MONDAY_10.plusDays(1))
                .map(::openAt)
        )
    }

    @Test
    fun `a failing side of the advisor and agency is left out, no identifier at all is an error`() {
        startContact(backend)
        val useCase = GlobalContext.get().get<ContactAdvisorAndAgencyUseCase>()
        // An unknown advisor id fails only its own side: the agency comes back and the advisor is
        // null.
        val agencyOnly = useCase.getAdvisorAndAgency("B1-A7", "B1-UNKNOWN").blockingGet()
        assertEquals("Agence Centre" to null, agencyOnly.agency?.name to agencyOnly.advisor)
        // An empty agency id likewise gives only the advisor.
        val advisorOnly = useCase.getAdvisorAndAgency("", "B1-C9").blockingGet()
        assertEquals(null to "Mme Martin", advisorOnly.agency to advisorOnly.advisor?.label)
        // With both ids empty, the Single ends in an error instead of an empty result.
        useCase.getAdvisorAndAgency("", "").test().await().assertError(Throwable::class.java)
        // An unknown advisor's phone lookup yields an empty string, not an error.
        assertEquals("", useCase.getAdvisorPhoneNumber("B1-UNKNOWN").blockingGet())
    }

    @Test
    fun `a user with neither branch nor advisor sees the error message`() {
        startContact(backend)
        // Empty contactPersons leaves neither a branch id nor an advisor id. The activity then
        // shows the generic message, the unavailable title and no list.
        backend.resources["/person/v1/persons/B1-42/contactPersons"] = emptyMap<String, Any>()
        val activity = Robolectric.buildActivity(
            ContactBaseActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ContactBaseActivity::class.java)
        ).setup().get()
        waitUntil { activity.findViewById<View>(R.id.generic_message).visibility == View.VISIBLE }
        assertEquals("Contact unavailable", activity.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).title)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler_view).visibility)
    }
}
