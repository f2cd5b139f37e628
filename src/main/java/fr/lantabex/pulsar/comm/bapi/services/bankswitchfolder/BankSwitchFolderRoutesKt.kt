/*
 * Maps the folder search route to its path, which, unlike the other route maps, begins with a
 * slash.
 */
@file:JvmName("BankSwitchFolderRoutesKt")

package fr.lantabex.pulsar.comm.bapi.services.bankswitchfolder

val routePaths = mapOf(
    BankSwitchFolderRoutes.GET_BANK_SWITCH_FOLDERS to "/bankSwitchFolder/v1/bankSwitchFolders/search/byUser"
)
