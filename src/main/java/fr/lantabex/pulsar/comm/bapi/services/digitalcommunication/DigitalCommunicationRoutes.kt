/*
 * Route keys for checking, searching and acknowledging notification messages.
 */
package fr.lantabex.pulsar.comm.bapi.services.digitalcommunication

import fr.lantabex.pulsar.comm.RouteKey

enum class DigitalCommunicationRoutes : RouteKey {
    CHECK_NOTIFICATIONS,
    GET_NOTIFICATIONS,
    ACKNOWLEDGEMENT,
    ACKNOWLEDGEMENTBATCH
}
