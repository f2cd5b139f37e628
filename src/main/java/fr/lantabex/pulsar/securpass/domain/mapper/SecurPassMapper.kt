/*
 * Converts a generic operation received from the BAPI layer into the entity the SDK screen
 * displays. SecurPassGenericOperationRepository calls it on both paths: on the map from the RiA
 * call or its cache, and on the map parsed from the bundled JSON asset. The mapper holds no state,
 * so one instance can be shared.
 */
package fr.lantabex.pulsar.securpass.domain.mapper

import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassGenericOperationBapi
import fr.lantabex.pulsar.securpass.data.sdk.model.SecurPassGenericOperationEntity

/**
 * Each of the twenty fields is copied unchanged under the same name, using named arguments, so
 * their order does not matter. A field added to SecurPassGenericOperationBapi is not carried over
 * until it is also listed here.
 */
class SecurPassMapper {


    /**
     * Maps a BAPI generic operation to its entity.
     * The remaining field keeps its default value.
     */
    fun mapToEntity(securPassGenericOperationBapi: SecurPassGenericOperationBapi) =
        SecurPassGenericOperationEntity(
            operationTitle = securPassGenericOperationBapi.operationTitle,
            labelGeneL2 = securPassGenericOperationBapi.labelGeneL2,
            labelGeneL3 = securPassGenericOperationBapi.labelGeneL3,
            labelGeneL4 = securPassGenericOperationBapi.labelGeneL4,
            labelGeneL5 = securPassGenericOperationBapi.labelGeneL5,
            textButtonValidation = securPassGenericOperationBapi.textButtonValidation,
            textButtonReject = securPassGenericOperationBapi.textButtonReject,
            titleInfoBox = securPassGenericOperationBapi.titleInfoBox,
            textInfoBox = securPassGenericOperationBapi.textInfoBox,
            textValidationConfirmed = securPassGenericOperationBapi.textValidationConfirmed,
            textValidationExpired = securPassGenericOperationBapi.textValidationExpired,
            textValidationDenied = securPassGenericOperationBapi.textValidationDenied,
            illustrationName = securPassGenericOperationBapi.illustrationName,
            showIllustration = securPassGenericOperationBapi.showIllustration,
            removePhonePrefix = securPassGenericOperationBapi.removePhonePrefix,
            removeMailPrefix = securPassGenericOperationBapi.removeMailPrefix,
            removeMandatPrefix = securPassGenericOperationBapi.removeMandatPrefix,
            showOriginOperation = securPassGenericOperationBapi.showOriginOperation,
            subTitle = securPassGenericOperationBapi.subTitle,
            infoBox = securPassGenericOperationBapi.infoBox
        )
}
