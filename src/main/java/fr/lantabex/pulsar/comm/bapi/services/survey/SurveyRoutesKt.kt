/*
 * Maps the survey route key to its relative endpoint path.
 */
@file:JvmName("SurveyRoutesKt")

package fr.lantabex.pulsar.comm.bapi.services.survey

internal val routePaths = mapOf(
        SurveyRoutes.SURVEYS_CALCULATE_VALIDITY_BATCH to "/survey/v2/surveys/calculateValidityBatch"
)
