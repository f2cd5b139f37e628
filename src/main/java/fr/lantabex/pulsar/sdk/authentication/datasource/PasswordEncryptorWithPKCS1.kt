/*
 * Configures the shared encryptor for RSA with PKCS#1 v1.5 padding and UTF-8 text. loadKey reads
 * the key from filePath each time it is called, with no caching in this class.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.comm.utils.base64.Base64Encoder
import fr.lantabex.pulsar.sdk.utils.RandomManager

import java.io.InputStream
import java.security.Key

internal class PasswordEncryptorWithPKCS1(
    private var filePath: String,
    base64: Base64Encoder,
    randomManager: RandomManager,
    loadResource: (String) -> InputStream
) :
    BaseEncryptor(
        "RSA/ECB/PKCS1Padding", Charsets.UTF_8, null, base64, randomManager,
        loadResource
    ) {

    override fun loadKey(): Key = loadKeyFromFile(filePath)
}
