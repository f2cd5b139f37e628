/*
 * Maps the digital communication route keys to fixed paths. None of them has a %s slot, so each
 * resolves to the same URI every time.
 */
package fr.lantabex.pulsar.comm.bapi.services.digitalcommunication

import fr.lantabex.pulsar.comm.bapi.services.digitalcommunication.DigitalCommunicationRoutes.ACKNOWLEDGEMENT
import fr.lantabex.pulsar.comm.bapi.services.digitalcommunication.DigitalCommunicationRoutes.ACKNOWLEDGEMENTBATCH
import fr.lantabex.pulsar.comm.bapi.services.digitalcommunication.DigitalCommunicationRoutes.CHECK_NOTIFICATIONS
import fr.lantabex.pulsar.comm.bapi.services.digitalcommunication.DigitalCommunicationRoutes.GET_NOTIFICATIONS

/**
 * This top-level routes value shares its name with the one in the customersynthesisview package. A
 * file that imports both must alias one of them.
 */
val routes = mapOf(
    CHECK_NOTIFICATIONS to "/digitalCommunication/v1/notificationMessages/currentUserCheckNew",
    GET_NOTIFICATIONS to "/digitalCommunication/v1/notificationMessages/search/byCriteria",
    ACKNOWLEDGEMENT to "/digitalCommunication/v1/notificationMessages/currentUserAcknowledgementAll",
    ACKNOWLEDGEMENTBATCH to "/digitalCommunication/v1/notificationMessages/acknowledgementBatch"
)
