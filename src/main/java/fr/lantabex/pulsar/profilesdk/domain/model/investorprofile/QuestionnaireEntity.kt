/*
 * Holds one questionnaire's validity result in domain form, built from a survey characteristics
 * DTO by the secondary constructor. The survey type and status are resolved from their codes
 * through SurveyType.findByCode and SurveyStatusEntity, and missing text fields become empty
 * strings.
 */
package fr.lantabex.pulsar.profilesdk.domain.model.investorprofile

import fr.lantabex.pulsar.comm.bapi.model.survey.CalculateValidityItemCharacteristicsBapi
import fr.lantabex.pulsar.comm.extension.kotlin.orThrow
import fr.lantabex.pulsar.sdk.domain.model.IdType
import fr.lantabex.pulsar.sdk.utils.date.DateFormatter
import fr.lantabex.pulsar.sdk.utils.date.toLocalDate
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orTrue
import java.time.LocalDate

/**
 * profileDate stays null when the DTO has no date; otherwise it is parsed with the shared
 * DateFormatter format.
 */
data class QuestionnaireEntity(
    val isValid: Boolean,
    val surveyType: SurveyType,
    val surveyStatus: SurveyStatusEntity,
    val profileDate: LocalDate?,
    val profile: IdType,
    val profileDescription: String
) {

    //region CONSTRUCTEURS SECONDAIRES
    constructor(dto: CalculateValidityItemCharacteristicsBapi) : this(
        isValid = dto.validityIndicator.orTrue(),
        surveyType = SurveyType.findByCode(dto.surveyType?.code).orThrow(),
        surveyStatus = SurveyStatusEntity(dto.surveyStatus),
        profileDate = dto.profileDate?.toLocalDate(DateFormatter.getFormat()),
        profile = IdType(dto.profile?.code.orEmpty(), dto.profile?.label.orEmpty()),
        profileDescription = dto.profileDescription.orEmpty()
    )
    //endregion

}
