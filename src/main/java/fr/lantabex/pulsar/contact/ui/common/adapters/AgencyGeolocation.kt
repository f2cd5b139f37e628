/*
 * Contact entry holding an address and a flag for showing the geolocation action icon.
 */
package fr.lantabex.pulsar.contact.ui.common.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

data class AgencyGeolocation(val address: StringFactory, val displayGeolocationIcon: Boolean) : ContactEntry
