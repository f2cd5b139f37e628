package fr.lantabex.pulsar.cards.ui.fraudalert.phishingprevention
