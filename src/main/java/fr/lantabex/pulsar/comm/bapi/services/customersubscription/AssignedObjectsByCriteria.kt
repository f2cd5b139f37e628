/*
 * Data-class key whose equality covers every query field, so a different user, feature type, page
 * or sort gives a distinct key.
 */
package fr.lantabex.pulsar.comm.bapi.services.customersubscription

internal data class AssignedObjectsByCriteria(private val subscriptionUserId: String,
                                    private val featureType: String,
                                    private val pageSize: Int?,
                                    private val pageNumber: String?,
                                    private val sort: String?) : CustomerSubscriptionResourceKey
