/*
 * Configures the shared encryptor for RSA with OAEP padding using SHA-1 and MGF1, with UTF-8 text.
 * The key is loaded from filePath.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.comm.utils.base64.Base64Encoder
import fr.lantabex.pulsar.sdk.utils.RandomManager

import java.io.InputStream
import java.security.Key

internal class PasswordEncryptorWithOEAP(
    private var filePath: String,
    base64: Base64Encoder,
    randomManager: RandomManager,
    loadResource: (String) -> InputStream
) :
    BaseEncryptor(
        "RSA/ECB/OAEPWithSHA-1AndMGF1Padding", Charsets.UTF_8, null, base64, randomManager,
        loadResource
    ) {

    override fun loadKey(): Key = loadKeyFromFile(filePath)
}
