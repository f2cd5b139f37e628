/*
 * Supplies the terminal id as the device's Settings.Secure.ANDROID_ID, read from the context's
 * content resolver on each call.
 */
package fr.lantabex.pulsar.appcommon.ui.controller

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import fr.lantabex.pulsar.sdk.datasource.trusteddevice.TerminalIdProvider

class PulsarTerminalIdProvider(private val context: Context) : TerminalIdProvider {

    @SuppressLint("HardwareIds")
    override fun getTerminalId(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
