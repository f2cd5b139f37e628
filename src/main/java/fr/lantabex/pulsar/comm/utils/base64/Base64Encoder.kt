package fr.lantabex.pulsar.comm.utils.base64

/**
 * Base64 text to and from bytes.
 */
interface Base64Encoder {

    fun encode(value: String): String = encode(value.toByteArray(Charsets.UTF_8))

    fun encode(bytes: ByteArray): String

    fun decode(value: String): ByteArray
}
