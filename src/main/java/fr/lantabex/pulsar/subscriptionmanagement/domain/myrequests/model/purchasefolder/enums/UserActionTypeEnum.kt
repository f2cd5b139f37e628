package fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.model.purchasefolder.enums

import androidx.annotation.StringRes
import fr.lantabex.pulsar.subscriptionmanagement.R

/** The action a request waits for from the user. */
enum class UserActionTypeEnum(@StringRes private val label: Int) {
    SIGN(R.string.my_requests_action_sign),
    ;

    @StringRes
    fun labelRes(): Int = label
}
