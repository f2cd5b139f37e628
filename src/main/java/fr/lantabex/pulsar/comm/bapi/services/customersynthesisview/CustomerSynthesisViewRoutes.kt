/*
 * Maps synthesis route keys to path templates whose %s slot is filled at resolution.
 */
package fr.lantabex.pulsar.comm.bapi.services.customersynthesisview

import fr.lantabex.pulsar.comm.bapi.services.customersynthesisview.CustomerSynthesisRoutes.SYNTHESIS_VIEW

val routes = mapOf(
        SYNTHESIS_VIEW to "/customerSynthesisView/v1/customerSynthesisViews/%s"
)
