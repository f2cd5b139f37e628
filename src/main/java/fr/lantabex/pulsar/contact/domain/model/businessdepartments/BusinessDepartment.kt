package fr.lantabex.pulsar.contact.domain.model.businessdepartments

/**
 * A remote service of the bank: its phone line and its opening days.
 */
data class BusinessDepartment(
    val communicationData: CommunicationData?,
    val openDays: List<OptimalOpenDaysItem>?
)

data class CommunicationData(
    val phoneNumber: String?,
    val callPricing: String?
)
