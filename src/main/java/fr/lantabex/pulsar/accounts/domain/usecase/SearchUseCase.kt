package fr.lantabex.pulsar.accounts.domain.usecase

// Marker interface for use cases that search transactions
interface SearchUseCase
