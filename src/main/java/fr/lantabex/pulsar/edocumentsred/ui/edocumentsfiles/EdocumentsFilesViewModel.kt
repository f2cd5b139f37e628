/*
 * Loads the e-documents through the repository and emits them as the screen's state. Opening a
 * document fetches its file from the repository and sends it as an effect, not as state, together
 * with the requested opening type. Each call awaits an rx Single inside execute.
 */
package fr.lantabex.pulsar.edocumentsred.ui.edocumentsfiles

import fr.lantabex.pulsar.edocumentsred.domain.model.Edocument
import fr.lantabex.pulsar.edocumentsred.domain.model.EdocumentInformation
import fr.lantabex.pulsar.edocumentsred.domain.model.EdocumentsCategories
import fr.lantabex.pulsar.edocumentsred.domain.model.EdocumentsOpeningType
import fr.lantabex.pulsar.edocumentsred.domain.repository.EdocumentsFilesRepositoryImpl
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.documents.DocumentInformationListRequest
import kotlinx.coroutines.rx3.await

/**
 * Wraps the repository's categories unchanged; the activity reads their universes and years.
 */
data class EdocumentsFilesState(val categories: EdocumentsCategories) : State

/** A document's file, to read or to share as [openingType] says. */
data class EdocumentsFilesEffect(val edocument: Edocument, val openingType: EdocumentsOpeningType) : Effect

/** The user's e-documents, of every person and category, by universe and year. */
class EdocumentsFilesViewModel(
    dispatcherProvider: DispatcherProvider,
    private val repository: EdocumentsFilesRepositoryImpl
) : BaseViewModel<EdocumentsFilesState, EdocumentsFilesEffect>(dispatcherProvider, Empty) {

    /**
     * The request is sent with its default values; if the fetch fails, emitState is not reached.
     */
    fun load() = execute {
        emitState(EdocumentsFilesState(repository.fetchInformationList(DocumentInformationListRequest()).await()))
    }

    /**
     * The opening type is only carried through to the effect; fetching the file works the same for
     * reading and for sharing.
     */
    fun open(edocumentInformation: EdocumentInformation, openingType: EdocumentsOpeningType) = execute {
        sendEffect(EdocumentsFilesEffect(repository.fetchFile(edocumentInformation).await(), openingType))
    }
}
