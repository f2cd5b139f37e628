/*
 * Enumerates the four states a bottom sheet reports through the callback.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.carousel

enum class BottomSheetState {
    STATE_EXPANDED,
    STATE_COLLAPSED,
    STATE_DRAGGING,
    STATE_HIDDEN
}
