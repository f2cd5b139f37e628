/*
 * Receives bottom sheet updates: discrete state changes and continuous slide offset values.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.carousel

interface BottomSheetCallback {

    fun onStateChanged(newState: BottomSheetState)

    fun onSlideOffset(slideOffset: Float)
}
