package fr.lantabex.pulsar.accountssdk.ui.ribibanchoice

import fr.lantabex.pulsar.accountssdk.domain.model.RibIbanChoiceEntity
import io.reactivex.rxjava3.core.Single

/** Gives the accounts whose RIB/IBAN the user may choose from. */
interface RibIbanChoiceBaseUseCase {
    fun getRibIbans(): Single<List<RibIbanChoiceEntity>>
}
