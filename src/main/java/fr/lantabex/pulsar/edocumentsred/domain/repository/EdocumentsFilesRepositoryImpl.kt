/*
 * Declares the asynchronous fetches behind the documents screens: information lists grouped into
 * categories, a single file, categories and universes. Each call returns an RxJava Single, which
 * emits exactly one value or one error.
 */
package fr.lantabex.pulsar.edocumentsred.domain.repository

import fr.lantabex.pulsar.edocumentsred.domain.model.Edocument
import fr.lantabex.pulsar.edocumentsred.domain.model.EdocumentInformation
import fr.lantabex.pulsar.edocumentsred.domain.model.EdocumentsCategories
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.documents.DocumentInformationListRequest

import io.reactivex.rxjava3.core.Single

interface EdocumentsFilesRepositoryImpl {

    fun fetchInformationList(request: DocumentInformationListRequest): Single<EdocumentsCategories>
    /**
     * Takes the EdocumentInformation that identifies a document and emits an Edocument holding its
     * name and file data.
     */
    fun fetchFile(edocumentInformation: EdocumentInformation): Single<Edocument>
    fun fetchCategories(): Single<List<Any>>
    fun fetchUniverses(): Single<List<Any>>
}
