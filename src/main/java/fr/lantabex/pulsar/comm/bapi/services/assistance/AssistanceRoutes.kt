package fr.lantabex.pulsar.comm.bapi.services.assistance

import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.comm.bapi.services.assistance.AssistanceRoutes.ASSISTANCE_ANCHOR
import fr.lantabex.pulsar.comm.bapi.services.assistance.AssistanceRoutes.ASSISTANCE_CONVERSATION
import fr.lantabex.pulsar.comm.bapi.services.assistance.AssistanceRoutes.ASSISTANCE_CONVERSATION_ACTIVITIES
import fr.lantabex.pulsar.comm.bapi.services.assistance.AssistanceRoutes.ASSISTANCE_CONVERSATION_FEEDBACK
import fr.lantabex.pulsar.comm.bapi.services.assistance.AssistanceRoutes.SEARCH_FEATURE

/**
 * Routing keys used to fetch informations for an assistance.
 */
enum class AssistanceRoutes : RouteKey {
    /**
     * Fetching a specific anchor information.
     */
    ASSISTANCE_ANCHOR,
    /**
     * Fetching a features for an assistance
     */
    SEARCH_FEATURE,
    /**
     * Conversation informations
     */
    ASSISTANCE_CONVERSATION,
    /**
     * Activities in a conversation
     */
    ASSISTANCE_CONVERSATION_ACTIVITIES,
    /**
     * Feedbacks in a conversation
     */
    ASSISTANCE_CONVERSATION_FEEDBACK

}

/**
 * Each template's %s slots match, in count and order, the arguments AssistanceApi passes for that
 * route. Changing a template means changing those calls. Device is fixed at 0, and the
 * conversation route takes no arguments.
 */
internal val routes: Map<AssistanceRoutes, String> = mapOf(
    ASSISTANCE_ANCHOR to "/customerAssistance/v1/anchors/%s?bankId=%s",
    SEARCH_FEATURE to "/customerAssistance/v1/documents?query=%s&anchorId=%s&device=0&bankId=%s&market=%s",
    ASSISTANCE_CONVERSATION to "/customerAssistance/v1/conversations",
    ASSISTANCE_CONVERSATION_ACTIVITIES to "/customerAssistance/v1/conversations/%s/activities",
    ASSISTANCE_CONVERSATION_FEEDBACK to "/customerAssistance/v1/conversations/%s/feedback"
)
