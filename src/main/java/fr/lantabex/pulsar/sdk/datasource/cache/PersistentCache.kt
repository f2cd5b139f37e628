package fr.lantabex.pulsar.sdk.datasource.cache

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.cache.AndroidFileHandler
import fr.lantabex.pulsar.comm.cache.CachedResourceKey
import io.reactivex.rxjava3.core.Single

/**
 * Keeps answers as JSON files, one per key, that outlive the app's process.
 */
class PersistentCache(
    private val fileHandler: AndroidFileHandler,
    private val objectMapper: ObjectMapper
) {

    fun put(key: CachedResourceKey, value: Any) {
        fileHandler.writeFile(key.serialize(), objectMapper.writeValueAsString(value))
    }

    /** Fails with NoSuchElementException when nothing is kept under [key]. */
    fun <T : Any> get(key: CachedResourceKey, typeReference: TypeReference<T?>): Single<T> =
        Single.fromCallable {
            fileHandler.readFile(key.serialize())?.let { objectMapper.readValue(it, typeReference) }
                ?: throw NoSuchElementException("Nothing cached for $key")
        }
}
