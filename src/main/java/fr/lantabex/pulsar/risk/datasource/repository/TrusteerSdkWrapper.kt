package fr.lantabex.pulsar.risk.datasource.repository
