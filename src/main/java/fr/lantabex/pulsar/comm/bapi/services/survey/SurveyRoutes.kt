/*
 * Route key that SurveyApi resolves for the validity-batch POST.
 */
package fr.lantabex.pulsar.comm.bapi.services.survey

import fr.lantabex.pulsar.comm.RouteKey

enum class SurveyRoutes : RouteKey {
    SURVEYS_CALCULATE_VALIDITY_BATCH
}
