/*
 * Use-case contract for the documents screen. It extends RibIbanChoiceBaseUseCase with a menu
 * list, a title and CGU acceptance.
 */
package fr.lantabex.pulsar.documents.domain.usecase

import fr.lantabex.pulsar.accountssdk.domain.model.RibIbanChoiceEntity
import fr.lantabex.pulsar.accountssdk.ui.ribibanchoice.RibIbanChoiceBaseUseCase
import fr.lantabex.pulsar.documents.ui.main.adapter.DocumentsMenu
import io.reactivex.rxjava3.core.Single

interface DocumentsBaseUseCase : RibIbanChoiceBaseUseCase {

    fun getDocumentList(): List<DocumentsMenu>
    /**
     * Defaults to an immediate false, so CGU counts as not accepted unless an implementer
     * overrides it.
     */
    fun observeCguAcceptance(): Single<Boolean> = Single.just(false)
    val documentsTitle: String
    /**
     * By default this delegates to the inherited getRibIbans.
     */
    fun loadDocuments(): Single<List<RibIbanChoiceEntity>> = getRibIbans()
}
