package fr.lantabex.pulsar.sdk.utils

import android.view.KeyEvent
import fr.lantabex.pulsar.sdk.utils.lifecycle.PulsarActivityCallback

/**
 * ActivityCallback to listen on the detector.
 */
internal interface DetectorCallback : PulsarActivityCallback {

    /**
     * Listen to the key up on the detector.
     *
     * @param keyCode the id of the input detected.
     * @param event the event resulting of the detection.
     */
    fun onKeyUp(keyCode: Int, event: KeyEvent?)
}
