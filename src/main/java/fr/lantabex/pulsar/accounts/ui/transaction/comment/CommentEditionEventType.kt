/*
 * Stages of a comment edit carried by effects: in progress, success, failure.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.comment

enum class CommentEditionEventType {

    IN_PROGRESS,

    SUCCESS,

    FAILURE
}
