/*
 * Encrypts cached file contents with an AES key kept in the Android Keystore, on top of the plain
 * file handler's file access. The keystore is loaded, and the key created if needed, once per
 * instance. Each read or write then builds a new AES/CBC/PKCS7 cipher from that key. A write
 * stores the cipher's IV before the ciphertext, and a read splits it off again to decrypt.
 */
package fr.lantabex.pulsar.comm.cache

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import timber.log.Timber
import java.io.IOException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec

internal class AndroidCipheredFileHandler(
    path: String,
    context: Context
) : AndroidFileHandler(path, context) {

    /**
     * The class name is the alias, so every instance uses the same keystore entry.
     */
    private val keyAlias: String = AndroidCipheredFileHandler::class.java.name
    /**
     * The Android Keystore is loaded with null parameters. The key is ensured here so that later
     * ciphers can find it.
     */
    private val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        .apply { load(null) }
        .also {
            createKeyIfAbsent(it)
        }

    private fun createKeyIfAbsent(store: KeyStore) {
        // An existing key is reused, because a new key could not decrypt files already written.
        if (store.getKey(keyAlias, null) != null) return
        try {
            val builder = KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(false)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

            // If the algorithm or provider is missing, the error is only logged and no key is
            // generated.
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                ?.apply {
                    init(builder.build())
                    generateKey()
                }
        } catch (e: NoSuchAlgorithmException) {
            Timber.e("AES algorithm not present on device")
        } catch (e: NoSuchProviderException) {
            Timber.e("Keystore not present on device")
        }
    }

    /**
     * When encrypting without an IV, the keystore picks one, and writeFile reads it back from the
     * cipher. Decryption must pass the stored IV.
     */
    private fun createCipher(mode: Int, salt: IvParameterSpec? = null): Cipher =
        Cipher.getInstance("AES/CBC/PKCS7Padding")
            .apply { init(mode, keyStore.getKey(keyAlias, null), salt) }

    // Files hold the 16-byte IV followed by the ciphertext; content that cannot be decrypted is returned as plain text.
    override fun readFile(fileName: CharSequence): String? = try {
        // An I/O failure here makes the method return null instead of throwing.
        val bytes = getFile(fileName).readBytes()
        try {
            createCipher(
                Cipher.DECRYPT_MODE,
                IvParameterSpec(bytes.sliceArray(0..15))
            ).doFinal(bytes.sliceArray(16..bytes.lastIndex))
                .toString(Charsets.UTF_8)
        } catch (throwable: Throwable) {
            // For example, a 10-byte file fails the 0..15 slice and comes back as those 10 bytes
            // decoded as UTF-8.
            bytes.toString(Charsets.UTF_8)
        }
    } catch (e: IOException) {
        Timber.d(e, "Could not read file $fileName")
        null
    }

    override fun writeFile(fileName: CharSequence, content: CharSequence) {
        try {
            createCipher(
                Cipher.ENCRYPT_MODE
            ).apply {
                // For example, a 5-byte UTF-8 text pads to one 16-byte block, so the file holds 32
                // bytes: 16 of IV and 16 of ciphertext.
                val encrypted = doFinal(content.toString().toByteArray(Charsets.UTF_8))
                getFile(fileName)
                    .writeBytes(
                        iv + encrypted
                    )
            }
        } catch (e: IOException) {
            // Only I/O errors are caught here. Cipher errors reach the caller.
            Timber.w(e, "Could not write file $fileName")
        }
    }
}
