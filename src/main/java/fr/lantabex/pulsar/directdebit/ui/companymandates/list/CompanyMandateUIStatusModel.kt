/*
 * Maps a company mandate's status code to a CompanyMandateStatusEnum value and a drawable and
 * style pair for display. It also flags whether the status badge belongs only on the detail
 * screen.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandates.list

import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.domain.model.CompanyMandate
import fr.lantabex.pulsar.directdebit.domain.model.CompanyMandateStatusEnum
import fr.lantabex.pulsar.directdebit.domain.model.DirectDebitStatusDesign

/**
 * Model class for company mandate status.
 * @property status [CompanyMandateStatusEnum]
 * @property statusDesign [DirectDebitStatusDesign]
 * @property isDisplayedOnlyOnDetail true for [CompanyMandateStatusEnum.ACCEPTED]
 */
data class CompanyMandateUIStatusModel(
    val status: CompanyMandateStatusEnum,
    val statusDesign: DirectDebitStatusDesign,
    val isDisplayedOnlyOnDetail: Boolean
) {
    companion object {
        /**
         * create status UI Model from dto.
         */
        fun create(dto: CompanyMandate): CompanyMandateUIStatusModel {
            // A missing status or missing code reaches fromCode as an empty string.
            val status: CompanyMandateStatusEnum = CompanyMandateStatusEnum.fromCode(dto.status?.code.orEmpty())
            // The status field repeats the same fromCode lookup as the local status, so both hold
            // the same value.
            return CompanyMandateUIStatusModel(
                status = CompanyMandateStatusEnum.fromCode(dto.status?.code.orEmpty()),
                statusDesign = when (status) {
                    // The when is an expression with no else, so it compiles only while it names
                    // every CompanyMandateStatusEnum value.
                    CompanyMandateStatusEnum.ACCEPTED -> DirectDebitStatusDesign(R.drawable.c, R.style.c)
                    CompanyMandateStatusEnum.TO_VALIDATE -> DirectDebitStatusDesign(R.drawable.d, R.style.d)
                    CompanyMandateStatusEnum.NOT_VALIDATED -> DirectDebitStatusDesign(R.drawable.a, R.style.b)
                    // Adding a status to the enum forces a new branch here.
                    CompanyMandateStatusEnum.REVOKED -> DirectDebitStatusDesign(R.drawable.b, R.style.a)
                },
                isDisplayedOnlyOnDetail = status == CompanyMandateStatusEnum.ACCEPTED
            )
        }
    }
}
