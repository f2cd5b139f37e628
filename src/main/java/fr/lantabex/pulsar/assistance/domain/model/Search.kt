/*
 * Holds a found document's title and link, read from a characteristic that may be null, and
 * compares results by both values.
 */
package fr.lantabex.pulsar.assistance.domain.model

import fr.lantabex.pulsar.comm.assistance.model.ReadDocumentV1Characteristic
import fr.lantabex.pulsar.comm.extension.kotlin.orDefault

internal class Search(
    val title: String,
    val documentUrl: String,
) {
    /**
     * A null dto does not fail: title and documentUrl then both come from orDefault, as does
     * either field that is left null.
     */
    constructor(dto: ReadDocumentV1Characteristic?) : this(
        title = dto?.title.orDefault(),
        documentUrl = dto?.documentUrl.orDefault()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Search) return false
        if (title != other.title) return false
        return documentUrl == other.documentUrl
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + documentUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "Search(title=$title, documentUrl=$documentUrl)"
    }


}
