package fr.lantabex.pulsar.documents.domain.usecase

import fr.lantabex.pulsar.accountssdk.ui.ribibanchoice.RibIbanChoiceBaseUseCase
import io.reactivex.rxjava3.core.Single

interface DocumentsBaseUseCase : RibIbanChoiceBaseUseCase {

    val documentList: List<*>
    /**
     * Implementations that don't override this report the CGU as not accepted.
     */
    fun observeCguAcceptance(): Single<Boolean> = Single.just(false)
    val documentsTitle: String
    fun loadDocuments(): Single<*>
}
