package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement

import com.fasterxml.jackson.annotation.JsonCreator

/***
 * Classe pour la désérialisation de la réponse vide de BAPI
 */
class NotificationMessageResponseBapi @JsonCreator constructor()
