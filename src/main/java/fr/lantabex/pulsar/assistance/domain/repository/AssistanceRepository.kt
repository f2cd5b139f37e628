/*
 * Wraps the assistance API to read an anchor's characteristic, search features and run
 * conversations, mapping responses into domain models. Calls that send a market first load the
 * user's capacities from UserBapiRepository and turn them into a category with
 * computeSubscriptionCategory; they also send the configured bank code. Conversation answers and
 * page requests each create a new conversation for the anchor, then post to it by its identifier.
 * The suspend methods bridge the Rx Single chains to coroutines with await, while
 * getConversationPage returns its Single unawaited.
 */
package fr.lantabex.pulsar.assistance.domain.repository

import fr.lantabex.pulsar.assistance.domain.model.Anchor
import fr.lantabex.pulsar.assistance.domain.model.Conversation
import fr.lantabex.pulsar.assistance.domain.model.Search
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.services.assistance.AssistanceApi
import fr.lantabex.pulsar.comm.bapi.services.assistance.AssistantKey
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.extension.kotlin.orThrow
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.model.login.UserCapacitiesInfo
import fr.lantabex.pulsar.sdk.domain.repository.user.UserBapiRepository
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

internal class AssistanceRepository(
  private val assistanceApi: AssistanceApi,
  private val configuration: PulsarConfiguration,
  private val userBapiRepository: UserBapiRepository,
  private val cacheManager: CacheManager
) {
  private fun createConversation(anchorId: String): Single<IdentifierBapi> {
    // Capacities load before the conversation is created because the market sent with it is
    // derived from them.
    return userBapiRepository.getUserCapacitiesInfo()
      .flatMap { userCapacitiesInfo ->
        assistanceApi.createConversation(
          anchorId = anchorId,
          bankCode = configuration.bankInfo.bankCode,
          market = computeSubscriptionCategory(userCapacitiesInfo)
        ).map {
          // A missing conversation identifier fails the Single through orThrow rather than
          // emitting a null id.
          it.conversation?.identification?.conversationId.orThrow()
        }
      }
  }

  // "EI" for individual enterprises in double subscription, otherwise by subscription type code
  private fun computeSubscriptionCategory(userCapacitiesInfo: UserCapacitiesInfo): String? {
    return if (!userCapacitiesInfo.isIndividualEnterpriseInDoubleSubscription && !userCapacitiesInfo.isIndividualEnterpriseInDoubleSubscriptionPart) {
      // Example: with neither double-subscription flag set, code "1" gives "PART", "2" gives
      // "PRO", and any other code gives a null market.
      if (userCapacitiesInfo.subscriptionTypeCode == "1") {
        "PART"
      } else if (userCapacitiesInfo.subscriptionTypeCode == "2") {
        "PRO"
      } else {
        null
      }
    } else {
      "EI"
    }
  }

  suspend fun getAnchorInformation(anchorId: String): Anchor = assistanceApi.getAnchorInformation(
    anchorId = anchorId,
    bankCode = configuration.bankInfo.bankCode
  ).map { Anchor(it.anchor?.characteristic) }.await()

  suspend fun getConversationAnswers(anchorId: String, content: String): List<Conversation> {
    // Every call opens a fresh conversation, posts the content to it and returns its activities in
    // ascending createdAt order; a null activity list fails through orThrow.
    return createConversation(anchorId).flatMap { conversation ->
      assistanceApi.postConversation(conversation.id.orThrow(), content)
        .map { conversationBapi ->
          conversationBapi.activities.orThrow().map {
            Conversation(it)
          }.sortedBy {
            it.createdAt
          }
        }
    }.await()
  }

  fun evictConversation(anchorId: String) {
    // Invalidates the cache entry stored under this anchor's conversation key.
    cacheManager.invalidate(AssistantKey.Conversation(anchorId))
  }

  suspend fun searchForFeature(query: String, anchorId: String): List<Search> =
    userBapiRepository.getUserCapacitiesInfo()
      .flatMap { userCapacitiesInfo ->
        assistanceApi.getFeaturesForAssistance(
          query = query,
          anchorId = anchorId,
          bankCode = configuration.bankInfo.bankCode,
          market = computeSubscriptionCategory(userCapacitiesInfo)
        ).map {
          it.items.map { search ->
            Search(search.characteristic)
          }
        }
      }.await()

  /**
   * The caller must subscribe to this Single, which creates a conversation and then sends the page
   * number through postFeedback.
   */
  fun getConversationPage(anchorId: String, page: Int) = createConversation(anchorId).flatMap {
    assistanceApi.postFeedback(it.id.orThrow(), page)
  }

  companion object {}
}
