package fr.lantabex.pulsar.ui.recyclerview

/**
 * Single-method interface, so a Kotlin lambda can be passed as the listener.
 */
fun interface OnSnapPositionChangeListener {
    /**
     * Called when the snapped item position changes
     */
    fun onSnapPositionChanged(position: Int)
}
