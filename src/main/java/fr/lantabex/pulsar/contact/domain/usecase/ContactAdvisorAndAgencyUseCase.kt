/*
 * Exposes contact data as RxJava Singles by delegating to the agent, org, person, user and
 * extended-service repositories. getAdvisorAndAgency chooses one of three fetch paths depending on
 * which ids are empty, and only the paired path turns fetch failures into null fields. The
 * call-pricing, phone-number, schedule and open-now methods each query
 * getOptimalBusinessDepartments again for a mission type, which defaults to PREMIUM, and keep one
 * field. isOpenNow reads the current time through the injected now function.
 */
package fr.lantabex.pulsar.contact.domain.usecase

import fr.lantabex.pulsar.contact.domain.model.AgencyDetails
import fr.lantabex.pulsar.contact.domain.model.advisor.Advisor
import fr.lantabex.pulsar.contact.domain.model.agency.Agency
import fr.lantabex.pulsar.contact.domain.model.businessdepartments.OptimalOpenDaysItem
import fr.lantabex.pulsar.contact.domain.model.extendedservice.MissionType
import fr.lantabex.pulsar.contact.domain.repository.ContactAgentRepository
import fr.lantabex.pulsar.contact.domain.repository.ContactExtendedServicesRepository
import fr.lantabex.pulsar.contact.domain.repository.ContactOrgRepository
import fr.lantabex.pulsar.contact.domain.repository.ContactPersonRepository
import fr.lantabex.pulsar.contact.domain.utils.OpenDaysHelper
import fr.lantabex.pulsar.sdk.domain.repository.user.UserBapiRepository
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orZero
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

/**
 * Use case that manages advisors and agencies.
 */
class ContactAdvisorAndAgencyUseCase(
	private val agentRepository: ContactAgentRepository,
	private val orgRepository: ContactOrgRepository,
	private val personRepository: ContactPersonRepository,
	private val userRepository: UserBapiRepository,
	private val contactExtendedServicesRepository: ContactExtendedServicesRepository,
	private val now: () -> LocalDateTime
) {

	private fun fetchAdvisor(advisorCoreId: String): Single<Advisor> {
		return agentRepository.getAdvisor(advisorCoreId)
	}

	private fun fetchAdvisorAndAgencyWithIds(
		agencyCoreId: String,
		advisorCoreId: String
	): Single<AgencyDetails> {

		// Both sides of the zip recover from errors, so the combined Single succeeds even when
		// both fetches fail and then yields AgencyDetails with both fields null.
		val noAdvisor = Advisor()
		val noAgency = Agency()

		// Errors are replaced by placeholders, which are turned back into null once zipped
		return Single.zip(
			fetchAgency(agencyCoreId).onErrorReturn { noAgency },
			fetchAdvisor(advisorCoreId).onErrorReturn { noAdvisor }
		) { agency: Agency, advisor: Advisor ->
			AgencyDetails(
				agency = agency.takeIf { it != noAgency },
				advisor = advisor.takeIf { it != noAdvisor }
			)
		}
	}

	private fun fetchAdvisorWithoutAgency(
		advisorCoreId: String
	): Single<AgencyDetails> {
		// An empty advisor id fails at once without calling the repository. Through
		// getAdvisorAndAgency, two empty ids therefore give an error.
		return if (advisorCoreId.isEmpty()) {
			Single.error(Throwable("Aucune information disponible"))
		} else {
			fetchAdvisor(advisorCoreId)
				.map { AgencyDetails(advisor = it) }
		}
	}

	private fun fetchAgency(agencyCoreId: String): Single<Agency> {
		return orgRepository.getAgency(agencyCoreId)
	}

	private fun emptyStringOnError(it: Throwable): String {
		return ""
	}

	fun getAdvisorAndAgency(
		agencyCoreId: String,
		advisorCoreId: String
	): Single<AgencyDetails> {
		// The empty agency id is checked first, so an empty agency id with any advisor id takes
		// the advisor-only path, whose errors propagate, unlike the paired path.
		return when {
			agencyCoreId.isEmpty() -> {
				fetchAdvisorWithoutAgency(advisorCoreId)
			}
			advisorCoreId.isEmpty() -> {
				// Agency-only path: errors from getAgency reach the caller unchanged.
				fetchAgency(agencyCoreId)
					.map { AgencyDetails(agency = it) }
			}
			else -> {
				fetchAdvisorAndAgencyWithIds(agencyCoreId, advisorCoreId)
			}
		}
	}

	fun getCallPricing(
		missionTypeCode: String = MissionType.PREMIUM.code
	): Single<String> {
		// A missing communicationData or callPricing maps to an empty string rather than an error,
		// but repository errors still propagate.
		return orgRepository.getOptimalBusinessDepartments(missionTypeCode)
			.map { it.communicationData?.callPricing.orEmpty() }
	}

	/**
	 * The person lookup starts only after user info succeeds, and a failure at either step fails
	 * the result.
	 */
	fun getContactPersonForUser() = userRepository.getUserInfo().flatMap { userInfoDto ->
		personRepository.getContactPerson(userInfoDto)
	}

	fun getPhoneNumber(
		missionTypeCode: String = MissionType.PREMIUM.code
	): Single<String> {
		return orgRepository.getOptimalBusinessDepartments(missionTypeCode)
			.map { it.communicationData?.phoneNumber.orEmpty() }
	}

	fun getAdvisorPhoneNumber(advisorCoreId: String): Single<String> {
		// Any failure yields an empty number instead of an error.
		return agentRepository.getAdvisorPhoneNumber(advisorCoreId)
			.onErrorReturn { emptyStringOnError(it) }
	}

	fun getSchedules(
		missionTypeCode: String = MissionType.PREMIUM.code
	): Single<List<OptimalOpenDaysItem>> {
		return orgRepository.getOptimalBusinessDepartments(missionTypeCode)
			.map { it.openDays.orEmpty() }
	}

	fun hasOptimalOffer(): Single<Boolean> {
		return contactExtendedServicesRepository.getExtendedServices()
			.map { services ->
				services.contains(MissionType.PREMIUM)
			}
	}

	fun isOpenNow(
		missionTypeCode: String = MissionType.PREMIUM.code
	): Single<Boolean> {
		return orgRepository.getOptimalBusinessDepartments(missionTypeCode)
			.map { businessDepartmentDto ->
				businessDepartmentDto.openDays
					?.any { openDaysDto ->
						if (openDaysDto.dayType?.dayOfWeek?.toInt() == now().dayOfWeek.value) {
							// A null start or end becomes 0. Only whole hours are compared and
							// both bounds are inclusive: if parseHour gives 9 and 18, an hour of
							// 18 counts as open and 19 does not.
							val open = openDaysDto.start?.let { OpenDaysHelper.parseHour(it) }.orZero()
							val closing = openDaysDto.end?.let { OpenDaysHelper.parseHour(it) }.orZero()
							val hour = now().hour
							open <= hour && hour <= closing
						} else {
							false
						}
					}
					.orFalse()
			}
	}

	companion object
}
