/*
 * Cache key under which the searched bank switch folders are stored.
 */
package fr.lantabex.pulsar.comm.bapi.services.bankswitchfolder

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

enum class BankSwitchFolderKey: CachedResourceKey {
    BANK_SWITCH_FOLDERS
}
