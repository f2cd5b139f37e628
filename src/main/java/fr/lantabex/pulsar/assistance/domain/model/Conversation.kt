/*
 * Converts one activity transfer object, with its nested actions and sources, into a domain entry.
 * Each nullable characteristic field is replaced by a fallback, codes become enums, and the
 * creation time string becomes epoch milliseconds. Actions and sources are built through the
 * Action and ActivitySource constructors, so their fallback rules apply to each element. Equality
 * covers all nine fields and relies on those classes' own equals for the two lists.
 */
package fr.lantabex.pulsar.assistance.domain.model

import fr.lantabex.pulsar.comm.assistance.model.conversation.ActivityBapi
import fr.lantabex.pulsar.comm.extension.kotlin.orDefault
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orZero
import java.time.OffsetDateTime

internal class Conversation(
    val createdAt: Long,
    val actions: List<Action>,
    val activityDisplayTimeout: Long,
    val activityFormat: ActivityFormatType,
    val author: AuthorType,
    val content: String,
    val enableQueryInput: Boolean,
    val sources: List<ActivitySource>,
    val activityId: String,
) {
    /**
     * A missing characteristic does not fail; every field then falls back, and createdAt becomes 0
     * unless parseCreatedAt can read what orDefault supplies. A createdAt of 0 therefore cannot be
     * told apart from an unreadable or missing time.
     */
    constructor(dto: ActivityBapi) : this(
        createdAt = parseCreatedAt(createdAt = dto.characteristic?.createdAt.orDefault()),
        actions = dto.characteristic?.actions?.map(::Action).orEmpty(),
        activityDisplayTimeout = dto.characteristic?.activityDisplayTimeout?.toLong().orZero(),
        activityFormat = ActivityFormatType.findByCode(dto.characteristic?.activityFormat?.code)
            .orDefault(),
        author = AuthorType.findByCode(dto.characteristic?.author?.code).orDefault(),
        content = dto.characteristic?.content.orDefault(),
        enableQueryInput = dto.characteristic?.enableQueryInput.orFalse(),
        sources = dto.characteristic?.sources?.map(::ActivitySource).orEmpty(),
        activityId = dto.identification?.activityId?.id.orDefault(),
    )

    /**
     * Lists compare element by element and in order, so the same actions in another order make two
     * conversations unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Conversation) return false
        if (createdAt != other.createdAt) return false
        if (actions != other.actions) return false
        if (activityDisplayTimeout != other.activityDisplayTimeout) return false
        if (activityFormat != other.activityFormat) return false
        if (author != other.author) return false
        if (content != other.content) return false
        if (enableQueryInput != other.enableQueryInput) return false
        if (sources != other.sources) return false
        if (activityId != other.activityId) return false
        return true
    }

    /**
     * Uses the same nine fields as equals, in declaration order, so equal conversations hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + actions.hashCode()
        result = 31 * result + activityDisplayTimeout.hashCode()
        result = 31 * result + activityFormat.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + enableQueryInput.hashCode()
        result = 31 * result + sources.hashCode()
        result = 31 * result + activityId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Conversation(" +
                "createdAt=$createdAt, " +
                "actions=$actions, " +
                "activityDisplayTimeout=$activityDisplayTimeout, " +
                "activityFormat=$activityFormat, " +
                "author=$author, " +
                "content=$content, " +
                "enableQueryInput=$enableQueryInput, " +
                "sources=$sources, " +
                "activityId=$activityId" +
                ")"
    }


}

/** The epoch milliseconds of an ISO-8601 [createdAt] with its offset; 0 when it can't be read. */
private fun parseCreatedAt(createdAt: String): Long =
    runCatching { OffsetDateTime.parse(createdAt).toInstant().toEpochMilli() }.getOrDefault(0L)
