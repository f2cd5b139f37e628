/*
 * Marker type for rows of a paginated list; it declares no members.
 */
package fr.lantabex.pulsar.sdk.ui.pagination

interface PaginationRow
