package fr.lantabex.pulsar.securpass.domain.repository

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassGenericOperationBapi
import fr.lantabex.pulsar.comm.ria.services.SecurPassGenericOperationBapiHashMap
import fr.lantabex.pulsar.comm.ria.services.SecurPassRiaApi
import fr.lantabex.pulsar.comm.ria.services.SecurPassRiaKey
import fr.lantabex.pulsar.sdk.datasource.cache.PersistentCache
import fr.lantabex.pulsar.securpass.data.sdk.model.SecurPassGenericOperationEntity
import fr.lantabex.pulsar.securpass.domain.mapper.SecurPassMapper
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.io.InputStream

/**
 * Serves generic operation display data by identifier, either from the network with a cache
 * fallback or from a bundled asset.
 */
class SecurPassGenericOperationRepository(
    private val context: Context,
    private val riaApi: SecurPassRiaApi,
    private val cache: PersistentCache,
    private val mapper: SecurPassMapper
) {

    /**
     * Calls the RiA API to get the generic operations list and puts it in cache.
     * If the call fails, retrieve the generic operations from cache.
     *
     * @return the retrieved generic operations or an exception if it failed.
     */
    private fun fetchGenericOperations(): Single<SecurPassGenericOperationBapiHashMap> {
        return riaApi.getGenericOperations()
            .doOnSuccess {
                // Only a successful response refreshes the cache, so the cached copy is always the
                // last good one.
                cache.put(SecurPassRiaKey, it)
            }
            .onErrorResumeNext {
                // On any network error the cached map is served instead. If the cache read fails,
                // that error is what the Single emits.
                cache.get(SecurPassRiaKey, object : TypeReference<SecurPassGenericOperationBapiHashMap?>() {})
                    .onErrorResumeNext { throwable -> Single.error(throwable) }
            }
    }

    /**
     * Read the JSON file for generic operation.
     */
    private fun readJsonFile(): String? {
        return try {
            // The path is relative to the assets root. Any read failure is logged and yields null.
            val inputStream: InputStream =
                context.assets.open("generic-operation/generic-transaction-operation.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer)
        } catch (e: Exception) {
            Timber.e(e, "Erreur lecture JSON opérations génériques")
            null
        }
    }

    /**
     * Fetch generic operations.
     *
     * @param bpceId the operation identifier.
     *
     * @return the generic operation associated to the operation identifier, to display in the SDK screen.
     */
    fun getGenericOperation(bpceId: String): Single<SecurPassGenericOperationEntity> {
        // An unknown identifier yields a default entity, not an error. Failures come only from the
        // fetch.
        return fetchGenericOperations()
            .map { it[bpceId]?.let(mapper::mapToEntity) ?: SecurPassGenericOperationEntity() }
    }

    /**
     * Fetch the generic operations from the bundled JSON file.
     *
     * @param bpceId the operation identifier.
     *
     * @return the entity for the generic operation associated to the operation identifier.
     */
    fun getGenericOperationsLocally(bpceId: String): SecurPassGenericOperationEntity {
        val genericOperationBapi: MutableMap<String, SecurPassGenericOperationBapi> = mutableMapOf()
        val allGenericOperationsAsString = readJsonFile()
        // A missing or unreadable asset leaves the map empty, so the default entity is returned.
        // Malformed JSON is not caught here and propagates to the caller.
        if (allGenericOperationsAsString != null) {
            val idxTypeReference =
                object : TypeReference<Map<String, SecurPassGenericOperationBapi>>() {}
            genericOperationBapi.putAll(
                ObjectMapper().readValue(
                    allGenericOperationsAsString,
                    idxTypeReference
                )
            )
        } else {
            Timber.i("Fichier JSON opérations génériques vide")
        }
        return genericOperationBapi[bpceId]?.let(mapper::mapToEntity) ?: SecurPassGenericOperationEntity()
    }
}
