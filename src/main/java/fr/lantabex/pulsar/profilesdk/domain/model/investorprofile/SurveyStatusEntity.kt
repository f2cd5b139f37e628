/*
 * Pairs a resolved SurveyStatus with its display label, built from a nullable typology DTO.
 */
package fr.lantabex.pulsar.profilesdk.domain.model.investorprofile

import fr.lantabex.pulsar.comm.bapi.model.LongTypologyBapi
import fr.lantabex.pulsar.comm.extension.kotlin.orThrow

data class SurveyStatusEntity(
    val status: SurveyStatus,
    val label: String
) {

    //region CONSTRUCTEURS SECONDAIRES
    constructor(dto: LongTypologyBapi?) : this(
        status = SurveyStatus.findByCode(dto?.code).orThrow(),
        label = dto?.shortLabel.orEmpty()
    )
    //endregion

}
