/*
 * Produces a PKCE verifier and its S256 challenge. Thirty-two secure random bytes become the
 * verifier, and the verifier's ASCII bytes are hashed with SHA-256 to form the challenge.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import android.util.Base64

import fr.lantabex.pulsar.sdk.utils.RandomManager

import java.security.MessageDigest

import timber.log.Timber

class PKCEUtil(private val randomManager: RandomManager) {
    private fun encodeBase64(input: ByteArray): String {
        // Uses the URL-safe alphabet with no padding or line breaks, so 32 bytes encode to a
        // 43-character string.
        return Base64.encodeToString(input, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    private fun computeCodeChallenge(codeVerifier: String): String {
        val bytes = codeVerifier.toByteArray(charset("US-ASCII"))
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(bytes, 0, bytes.size)
        val digest = messageDigest.digest()
        val challenge = encodeBase64(digest)
        Timber.d("[Trust] Encoded code challenge : $challenge / digest : $digest")
        return challenge
    }

    private fun generateCodeVerifier(): String {
        val verifierBytes = ByteArray(32)
        randomManager.createSecureRandom().nextBytes(verifierBytes)
        val verifier = encodeBase64(verifierBytes)
        Timber.d("[Trust] Code verifier generated")
        return verifier
    }

    /**
     * Passes the challenge first and the verifier second, matching the PkceCodes constructor
     * order.
     */
    fun generateCodes(): PkceCodes = generateCodeVerifier().let { verifier ->
        PkceCodes(computeCodeChallenge(verifier), verifier)
    }

}
