/*
 * Holds the title and link of an activity's source, replacing a null title or url with an empty
 * string, and compares two sources by both values.
 */
package fr.lantabex.pulsar.assistance.domain.model

import fr.lantabex.pulsar.comm.assistance.model.conversation.ActivitySourceBapi

internal class ActivitySource(val title: String, val url: String) {
    constructor(dto: ActivitySourceBapi) : this(
        title = dto.title.orEmpty(),
        url = dto.url.orEmpty()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivitySource) return false
        if (title != other.title) return false
        return url == other.url
    }

    /**
     * Combines the same two fields that equals checks, so equal sources hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivitySource(title=$title, url=$url)"
    }
}
