/*
 * Wraps the customer-assistance endpoints as RxJava Single calls on top of ApiFacade's router,
 * data source and cache manager. Each method resolves an AssistanceRoutes key with its path or
 * query arguments through router, then runs a GET or POST on dataSource, where a Jackson
 * TypeReference fixes the response type. Anchor lookup, feature search and conversation creation
 * are passed through andCache under an AssistantKey. Posting activities and feedback skips
 * andCache. Those two post calls take a conversation id from the caller.
 */
package fr.lantabex.pulsar.comm.bapi.services.assistance

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.assistance.AssistanceDataSource
import fr.lantabex.pulsar.comm.assistance.model.ReadDocumentV1Response
import fr.lantabex.pulsar.comm.assistance.model.SearchAnchorItemBapi
import fr.lantabex.pulsar.comm.assistance.model.conversation.ActivityBapi
import fr.lantabex.pulsar.comm.assistance.model.conversation.ActivityCharacteristicBapi
import fr.lantabex.pulsar.comm.assistance.model.conversation.ConversationCharacteristic
import fr.lantabex.pulsar.comm.assistance.model.conversation.ConversationIdentification
import fr.lantabex.pulsar.comm.assistance.model.conversation.CreateConversationV1Bapi
import fr.lantabex.pulsar.comm.assistance.model.conversation.CreateConversationsActivitiesV1Response
import fr.lantabex.pulsar.comm.assistance.model.conversation.CreateConversationsV1Response
import fr.lantabex.pulsar.comm.assistance.model.feedback.CreateConversationsFeedbackRequest
import fr.lantabex.pulsar.comm.assistance.model.feedback.FeedBackBapi
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * Assistance features
 */
class AssistanceApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: AssistanceDataSource
) : ApiFacade<HalResource>(cacheManager, router, dataSource) {


    /**
     * Fetches anchor details by passing anchorId and then bankCode to resolve, the order of the
     * ASSISTANCE_ANCHOR template's anchor path slot and bankId slot.
     */
    fun getAnchorInformation(anchorId: String, bankCode: String): Single<SearchAnchorItemBapi> {
        val route = AssistanceRoutes.ASSISTANCE_ANCHOR
        // Declared as List<Nothing>, so only an empty list fits; it is handed to getResource and
        // echoed in the log below.
        val params: List<Nothing> = emptyList()
        val resource = dataSource.getResource(router.resolve(route, anchorId, bankCode),
            object : TypeReference<SearchAnchorItemBapi>() {}, params, emptyList())
        // Logs the route key rather than the resolved URI, and builds a second TypeReference only
        // to print its type.
        Timber.d("Get resource for uri $route with params $params. Return type is ${object : TypeReference<SearchAnchorItemBapi>() {}.type}")
        // The key holds only anchorId, so calls for the same anchor with a different bankCode get
        // the same key.
        return resource.andCache(AssistantKey.AssistantAnchor(anchorId))
    }



    /**
     * Posts a new conversation whose characteristic carries the anchor, bank, market and a fixed
     * typology, then passes the result to andCache under the anchor id alone.
     */
    fun createConversation(anchorId: String, bankCode: String, market: String?): Single<CreateConversationV1Bapi> =
            dataSource.postResource(router.resolve(AssistanceRoutes.ASSISTANCE_CONVERSATION),
                object : TypeReference<CreateConversationV1Bapi>() {},
                CreateConversationsV1Response(
                    ConversationIdentification(IdentifierBapi("", "")),
                    ConversationCharacteristic(anchorId, bankCode, ShortTypologyBapi("0", "mobile"), market)),
                emptyList(), emptyList())
            .andCache(AssistantKey.Conversation(anchorId))


    /**
     * Arguments reach resolve in the order query, anchorId, bankCode, market, matching the
     * SEARCH_FEATURE template, which also sets a fixed device value itself.
     */
    fun getFeaturesForAssistance(query: String, anchorId: String, bankCode: String, market: String?): Single<ReadDocumentV1Response> {
        val route = AssistanceRoutes.SEARCH_FEATURE
        val params: List<Nothing> = emptyList()
        val resource = dataSource.getResource(router.resolve(route, query, anchorId, bankCode, market),
            object : TypeReference<ReadDocumentV1Response>() {}, params, emptyList())
        Timber.d("Get resource for uri $route with params $params. Return type is ${object : TypeReference<ReadDocumentV1Response>() {}.type}")
        // The key combines anchorId and query only, so searches that differ just in bankCode or
        // market get the same key.
        return resource.andCache(AssistantKey.SearchFeature(anchorId, query))
    }


    /**
     * Adds an activity carrying only the given content to an existing conversation, and the result
     * is returned without andCache.
     */
    fun postConversation(conversationId: String, content: String): Single<CreateConversationsActivitiesV1Response> =
        dataSource.postResource(router.resolve(AssistanceRoutes.ASSISTANCE_CONVERSATION_ACTIVITIES, conversationId),
            object : TypeReference<CreateConversationsActivitiesV1Response>() {},
            ActivityBapi(characteristic = ActivityCharacteristicBapi(content = content)),
            emptyList(), emptyList())


    /**
     * Sends a feedback value whose identifier has null as its first field and the conversation id
     * as its second; like postConversation, it skips andCache.
     */
    fun postFeedback(conversationId: String, feedBackValue: Int): Single<CreateConversationsFeedbackRequest> =
            dataSource.postResource(router.resolve(AssistanceRoutes.ASSISTANCE_CONVERSATION_FEEDBACK, conversationId),
                object : TypeReference<CreateConversationsFeedbackRequest>() {},
                    FeedBackBapi(IdentifierBapi(null, conversationId), feedBackValue),
                emptyList(), emptyList())
}
