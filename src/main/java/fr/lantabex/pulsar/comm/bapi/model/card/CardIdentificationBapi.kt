package fr.lantabex.pulsar.comm.bapi.model.card

/** The identification of a card. */
class CardIdentificationBapi
