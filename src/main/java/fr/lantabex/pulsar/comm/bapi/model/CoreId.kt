package fr.lantabex.pulsar.comm.bapi.model

/**
 * Identifiant d'un objet métier
 * [coreId] correspond à [entityCode]-[id] si les deux sont renseignés, [id] sinon
 */
interface CoreId {
    val entityCode: String?

    val id: String?

    val coreId: String
        get() = if (entityCode?.isNotEmpty() == true && id?.isNotEmpty() == true) {
            "$entityCode-$id"
        } else {
            // Reached when either part is null or empty. A null id gives an empty string even when
            // entityCode is set.
            id.orEmpty()
        }
}
