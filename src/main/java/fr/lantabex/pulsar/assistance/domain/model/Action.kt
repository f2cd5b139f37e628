/*
 * Turns an action transfer object into a domain value. Icon and type codes are looked up in their
 * enums and missing strings are replaced. equals, hashCode and toString cover all six fields, so
 * two actions built from the same data compare equal.
 */
package fr.lantabex.pulsar.assistance.domain.model

import fr.lantabex.pulsar.comm.assistance.model.conversation.ActivityActionBapi
import fr.lantabex.pulsar.comm.extension.kotlin.orDefault

internal class Action(
    val actionButtonIcon: ActionIcon?,
    val actionType: ActionType,
    val actionUrl: String,
    val actionValue: String,
    val label: String,
    val feedBackValue: Int?,
) {
    /**
     * A null or unknown icon code leaves actionButtonIcon null, because an empty string matches
     * none of the icon codes. An unknown type code is resolved through orDefault instead, so
     * actionType is never null. feedbackValue is copied as is, null included.
     */
    constructor(dto: ActivityActionBapi) : this(
        actionButtonIcon = ActionIcon.findByCode(dto.actionButtonIcon.orEmpty()),
        actionType = ActionType.findByCode(dto.actionType?.code).orDefault(),
        actionUrl = dto.actionUrl.orEmpty(),
        actionValue = dto.actionValue.orEmpty(),
        label = dto.label.orDefault(),
        feedBackValue = dto.feedbackValue,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Action) return false
        if (actionButtonIcon != other.actionButtonIcon) return false
        if (actionType != other.actionType) return false
        if (actionUrl != other.actionUrl) return false
        if (actionValue != other.actionValue) return false
        if (label != other.label) return false
        return feedBackValue == other.feedBackValue
    }

    override fun hashCode(): Int {
        // A null icon counts as 0, so actions without an icon still hash consistently with equals.
        var result = actionButtonIcon?.hashCode() ?: 0
        result = 31 * result + actionType.hashCode()
        result = 31 * result + actionUrl.hashCode()
        result = 31 * result + actionValue.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (feedBackValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Action(" +
                "actionButtonIcon=$actionButtonIcon, " +
                "actionType=$actionType, " +
                "actionUrl=$actionUrl, " +
                "actionValue=$actionValue, " +
                "label=$label, " +
                "feedBackValue=$feedBackValue" +
                ")"
    }


}
