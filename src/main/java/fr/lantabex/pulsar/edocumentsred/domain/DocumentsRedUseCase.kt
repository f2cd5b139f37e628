/*
 * Supplies the documents screen with its title key, the user's accounts mapped to RIB/IBAN
 * choices, and the menu entries to show. The repository is used only for the accounts, and the
 * configuration only for the feature flags and the user's private status.
 */
package fr.lantabex.pulsar.edocumentsred.domain

import fr.lantabex.pulsar.accountssdk.domain.model.RibIbanChoiceEntity
import fr.lantabex.pulsar.accountssdk.domain.repository.SynthesisAccountBapiRepository
import fr.lantabex.pulsar.digitalbox.configuration.DigitalBoxFeatures
import fr.lantabex.pulsar.documents.domain.usecase.DocumentsBaseUseCase
import fr.lantabex.pulsar.documents.ui.main.adapter.DocumentsMenu
import fr.lantabex.pulsar.edocumentsred.configuration.EdocumentsFeatures
import fr.lantabex.pulsar.edocumentsred.ui.menu.Contracts
import fr.lantabex.pulsar.edocumentsred.ui.menu.DigitalBox
import fr.lantabex.pulsar.edocumentsred.ui.menu.Documents
import fr.lantabex.pulsar.edocumentsred.ui.menu.RibIban
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled

import io.reactivex.rxjava3.core.Single

internal class DocumentsRedUseCase(
    private val repository: SynthesisAccountBapiRepository,
    private val configuration: PulsarConfiguration
) : DocumentsBaseUseCase {


    /**
     * Returns a fixed key string rather than resolved display text.
     */
    override val documentsTitle: String
        get() = "documents_application_Pageload_documents"

    /**
     * Copies each account's id, label, number, owner name, IBAN and BIC into a choice entity,
     * keeping the repository's order; an empty account list gives an empty list.
     */
    override fun getRibIbans(): Single<List<RibIbanChoiceEntity>> =
        repository.getAccounts().map { accounts ->
            accounts.map { account ->
                RibIbanChoiceEntity(
                    account.id,
                    account.label,
                    account.number,
                    account.ownerName,
                    account.iban,
                    account.bic
                )
            }
        }

    /**
     * Keeps the fixed order Documents, DigitalBox, RibIban, Contracts, and drops each entry whose
     * condition is false; with every flag off the list is empty.
     */
    override fun getDocumentList(): List<DocumentsMenu> {
        return listOfNotNull(
            Documents().takeIf {
                configuration.isFeatureEnabled(EdocumentsFeatures.DOCUMENT_FEATURE)
            },
            DigitalBox().takeIf {
                configuration.isFeatureEnabled(DigitalBoxFeatures.DIGITAL_BOX)
            },
            RibIban().takeIf {
                configuration.isFeatureEnabled(EdocumentsFeatures.RIB_IBAN_FEATURE)
            },
            Contracts().takeIf {
                // Contracts needs both a private client and the contracts flag, so a non-private
                // user never sees it whatever the flag says.
                isPrivateClient() &&
                        configuration.isFeatureEnabled(EdocumentsFeatures.CONTRACTS_FEATURE)
            },
        )
    }

    private fun isPrivateClient() =
        configuration.user.isPrivate

}
