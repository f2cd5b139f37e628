/*
 * Maps an EdocumentResult to an Edocument, replacing a null name or null file data with an empty
 * string, so the domain model never holds nulls.
 */
@file:JvmName("EdocumentKt")

package fr.lantabex.pulsar.edocumentsred.domain.model

import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.file.EdocumentResult

fun EdocumentResult.toEdocument() = Edocument(
    name = name .orEmpty(),
    fileData = fileData.orEmpty()
)
