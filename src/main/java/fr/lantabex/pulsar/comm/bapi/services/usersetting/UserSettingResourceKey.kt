/*
 * Cache key for user setting data, with the default session scope and no expiry.
 */
package fr.lantabex.pulsar.comm.bapi.services.usersetting

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

enum class UserSettingResourceKey : CachedResourceKey {
    USER_SETTING_SYNTHESIS_VIEW_FILTERS
}
