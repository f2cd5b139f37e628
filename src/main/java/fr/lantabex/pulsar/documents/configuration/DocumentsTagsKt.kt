package fr.lantabex.pulsar.documents.configuration
