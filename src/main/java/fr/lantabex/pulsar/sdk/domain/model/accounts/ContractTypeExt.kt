@file:JvmName("ContractTypeKt")

package fr.lantabex.pulsar.sdk.domain.model.accounts

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi

/**
 * Gets the ContractType from the code of the first message of the result
 */
fun getAccountsContractTypeFromBapi(result: AugmentedSynthesisViewsBapi): ContractType {
    // Only the first message is read; a missing response, list or message gives a null code.
    return ContractType.getFromCode(result.messageResponse?.messages?.firstOrNull()?.code)
}
