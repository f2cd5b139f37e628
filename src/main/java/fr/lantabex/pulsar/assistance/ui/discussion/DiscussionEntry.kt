/*
 * Kinds of item a discussion can show: messages tagged with an author type, loading and error
 * markers, related sources, mentions, evaluation prompts tied to an activity id, and action
 * groups.
 */
package fr.lantabex.pulsar.assistance.ui.discussion

import fr.lantabex.pulsar.assistance.domain.model.AuthorType
import fr.lantabex.pulsar.assistance.domain.model.ActivitySource
import fr.lantabex.pulsar.assistance.domain.model.Action
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

internal sealed interface DiscussionEntry {
    data class Message(
        val content: StringFactory,
        val messageType: AuthorType,
    ) : DiscussionEntry

    data object Loading : DiscussionEntry

    data class RelatedArticle(
        val contents: List<ActivitySource>,
    ) : DiscussionEntry

    data object Error : DiscussionEntry

    /**
     * Value class over a CharSequence, so styled text can be kept; it is boxed wherever it is used
     * as a DiscussionEntry.
     */
    @JvmInline
    value class Mention(val text: CharSequence) : DiscussionEntry

    data class Evaluation(
        val content: StringFactory,
        val activityId: String,
        val actions: List<Action>,
    ) : DiscussionEntry

    /**
     * The section title is nullable, so an action group can be shown without a title.
     */
    data class ActionItem(
        val content: StringFactory,
        val sectionButtonsTitle: StringFactory?,
        val actions: List<Action>,
    ) : DiscussionEntry
}
