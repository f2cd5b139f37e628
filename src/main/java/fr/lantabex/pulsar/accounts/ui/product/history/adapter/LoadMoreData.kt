package fr.lantabex.pulsar.accounts.ui.product.history.adapter

/**
 * Marker interface for row with loading on demand
 */
interface LoadMoreData
