package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.comm.utils.base64.Base64Encoder
import fr.lantabex.pulsar.sdk.utils.RandomManager
import java.io.InputStream
import java.nio.charset.Charset
import java.security.Key
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts "authenticationId:value" with the public key [loadKey] gives, under [transformation]
 * (from [provider] when one is named), and returns it as Base64 text.
 */
internal abstract class BaseEncryptor(
    private val transformation: String,
    private val charset: Charset,
    private val provider: String?,
    private val base64: Base64Encoder,
    private val randomManager: RandomManager,
    private val loadResource: (String) -> InputStream,
) : PasswordEncryptor {

    abstract fun loadKey(): Key

    override fun encrypt(value: String, authenticationId: String): String {
        val cipher = provider?.let { Cipher.getInstance(transformation, it) } ?: Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, loadKey(), randomManager.createSecureRandom())
        return base64.encode(cipher.doFinal("$authenticationId:$value".toByteArray(charset)))
    }

    /**
     * The RSA public key of the PEM (X.509 SubjectPublicKeyInfo) file at [path]; throws when the
     * file is missing or holds no such key.
     */
    protected fun loadKeyFromFile(path: String): Key {
        val pem = loadResource(path).use { it.readBytes().toString(Charsets.US_ASCII) }
        val body = pem.lines().filterNot { it.startsWith("-----") }.joinToString("").trim()
        return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(base64.decode(body)))
    }
}
