package fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop

import android.os.Bundle
import fr.lantabex.pulsar.profilesdk.R
import fr.lantabex.pulsar.sdk.ui.AbstractActivity

/**
 * The mobile number's default screen, where the help leads when its text can't be had: how to
 * change one's mobile number.
 */
class MobileDefaultActivity : AbstractActivity() {

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(R.layout.mobile_default_activity)
        setupToolbar()
    }
}
