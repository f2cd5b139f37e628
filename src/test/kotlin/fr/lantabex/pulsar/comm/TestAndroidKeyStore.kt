/*
 * Supplies an AndroidKeyStore provider on the JVM for tests that need device-backed keys.
 * Initializing an AES key generator with a KeyGenParameterSpec records its alias. Generating a key
 * then makes a random 256-bit key and stores it under that alias in a map shared through the
 * companion object. The Store key store reads and writes that same map, so a key generated for an
 * alias can later be fetched by it. install() must run before code looks up either provider, and
 * it also adds BouncyCastle as BC.
 */
package fr.lantabex.pulsar.comm

import android.security.keystore.KeyGenParameterSpec
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The device's "AndroidKeyStore" provider, which the JVM lacks: AES keys made from a
 * KeyGenParameterSpec and kept in memory by alias. BouncyCastle gives the PKCS7 cipher.
 */
class TestAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "test AndroidKeyStore") {
    init {
        // Entries name classes, which the JCA instantiates by reflection, so Store and Generator
        // must be public with no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    companion object {
        /**
         * One map serves every provider, store and generator instance in the JVM, and nothing here
         * clears it between tests.
         */
        private val keys = ConcurrentHashMap<String, Key>()

        fun install() {
            // Each provider is looked up by name first, so repeated calls add neither one twice.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(TestAndroidKeyStore())
            if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
        }
    }

    /**
     * Only key entries are supported. Certificate queries answer null or false, and load and store
     * do nothing, so a load(null) call before use succeeds.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date? = null
        /**
         * The password and chain are ignored, and a key under an existing alias replaces the old
         * one.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * The alias stays empty until engineInit receives a KeyGenParameterSpec.
         */
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        /**
         * Any other parameter type fails the cast with ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also(SecureRandom()::nextBytes), "AES").also { keys[alias] = it }
    }
}
