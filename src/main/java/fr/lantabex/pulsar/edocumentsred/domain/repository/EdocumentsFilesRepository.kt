/*
 * Builds the e-documents list from two server calls joined with Single.zip. The categories give
 * each document a readable universe label. Documents are then grouped by that label, each group is
 * sorted newest first, and the distinct years are collected alongside. A document's file data is
 * kept from the list, so fetchFile makes no network call. The category and universe fetches return
 * the raw category list and its non-null labels.
 */
package fr.lantabex.pulsar.edocumentsred.domain.repository

import fr.lantabex.pulsar.edocumentsred.domain.model.Edocument
import fr.lantabex.pulsar.edocumentsred.domain.model.EdocumentInformation
import fr.lantabex.pulsar.edocumentsred.domain.model.EdocumentsCategories
import fr.lantabex.pulsar.edocumentsred.domain.model.EdocumentsUniverse
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.documents.DocumentInformationListRequest
import fr.lantabex.pulsar.sdkred.comm.service.DocumentsApi
import io.reactivex.rxjava3.core.Single

/**
 * The e-documents of the WsBad server. A document's universe is its category; the server has no
 * route for a document's file, which comes with the document in the list.
 */
class EdocumentsFilesRepository(private val documentsApi: DocumentsApi) : EdocumentsFilesRepositoryImpl {

    /**
     * The list is built only when both calls succeed; if either fails, the Single fails with that
     * error. For example, if category C1 is labelled "Accounts", a document in C1 gets universe
     * "Accounts". A code with no matching category keeps the code itself, and a null code becomes
     * the empty string.
     */
    override fun fetchInformationList(request: DocumentInformationListRequest): Single<EdocumentsCategories> =
        Single.zip(documentsApi.getCategories(), documentsApi.getDocumentInformationList(request)) { categories, list ->
            val labels = categories.categories.associate { it.code to it.label }
            // Null fields become empty strings, except the file data, which stays null when
            // absent.
            val documents = list.documents.map {
                EdocumentInformation(
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty(),
                    universe = labels[it.categoryCode] ?: it.categoryCode.orEmpty(),
                    date = it.date.orEmpty(),
                    fileData = it.fileData
                )
            }
            // Universes keep the order in which each label first appears in the server's list.
            // Dates are compared as strings, which puts ISO dates newest first, for example
            // "2023-05-01" before "2022-12-31". Years are the first four characters of the date,
            // so "2023-05-01" gives "2023".
            EdocumentsCategories(
                universes = documents.groupBy { it.universe }
                    .map { (universe, inUniverse) -> EdocumentsUniverse(universe, inUniverse.sortedByDescending { it.date }) },
                years = documents.map { it.year }.distinct().sortedDescending()
            )
        }

    /**
     * A document with no file data still yields an Edocument, with an empty string as its data,
     * rather than an error.
     */
    override fun fetchFile(edocumentInformation: EdocumentInformation): Single<Edocument> =
        Single.just(Edocument(edocumentInformation.name, edocumentInformation.fileData.orEmpty()))

    override fun fetchCategories(): Single<List<Any>> = documentsApi.getCategories().map { it.categories }

    override fun fetchUniverses(): Single<List<Any>> =
        documentsApi.getCategories().map { result -> result.categories.mapNotNull { it.label } }
}
