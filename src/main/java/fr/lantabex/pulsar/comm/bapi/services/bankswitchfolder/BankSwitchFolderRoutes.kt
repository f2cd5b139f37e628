/*
 * Route key for the folder search by user, resolved through routePaths.
 */
package fr.lantabex.pulsar.comm.bapi.services.bankswitchfolder

import fr.lantabex.pulsar.comm.RouteKey

enum class BankSwitchFolderRoutes: RouteKey {
    GET_BANK_SWITCH_FOLDERS
}
