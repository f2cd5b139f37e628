package fr.lantabex.pulsar.comm.utils.base64

import android.util.Base64

/**
 * Android's Base64, on one line with padding.
 */
class AndroidBase64Encoder : Base64Encoder {

    override fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    override fun decode(value: String): ByteArray = Base64.decode(value, Base64.DEFAULT)
}
