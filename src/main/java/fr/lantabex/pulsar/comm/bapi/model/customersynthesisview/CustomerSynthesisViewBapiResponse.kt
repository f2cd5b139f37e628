package fr.lantabex.pulsar.comm.bapi.model.customersynthesisview

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/** The current user's customer synthesis view. */
class CustomerSynthesisViewBapiResponse : HalResource()
