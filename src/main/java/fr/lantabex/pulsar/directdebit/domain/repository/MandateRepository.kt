package fr.lantabex.pulsar.directdebit.domain.repository
