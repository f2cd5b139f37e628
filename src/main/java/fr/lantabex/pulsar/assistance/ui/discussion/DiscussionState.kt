/*
 * Discussion screen states: Loading holds a whole entry list, while AddContent holds at most one
 * entry plus input, delete-last-message and animation-callback settings.
 */
package fr.lantabex.pulsar.assistance.ui.discussion

import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.ui.utils.OnAnimationCallback

internal sealed interface DiscussionState : State {
    data class Loading(
        val entries: List<DiscussionEntry>,
        val shouldDeleteLastMessage: Boolean,
    ) : DiscussionState

    /**
     * With the defaults, input is disabled, nothing is deleted and no entry is carried.
     */
    data class AddContent(
        val entry: DiscussionEntry? = null,
        val isInputEnabled: Boolean = false,
        val shouldDeleteLastMessage: Boolean = false,
        val animationCallback: OnAnimationCallback? = null,
    ) : DiscussionState
}
