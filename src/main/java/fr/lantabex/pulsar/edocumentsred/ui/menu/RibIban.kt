/*
 * Defines the RIB/IBAN entry of the documents menu and hands its title, subtitle, its own icon, a
 * false flag and the DOCS_IBAN_LIST navigation key to DocumentsMenu.
 */
package fr.lantabex.pulsar.edocumentsred.ui.menu

import fr.lantabex.pulsar.documents.ui.main.adapter.DocumentsMenu
import fr.lantabex.pulsar.edocumentsred.R
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

/**
 * Overridden constructor values, not the defaults, are the ones passed to the superclass.
 */
data class RibIban(
    override val title: StringFactory = stringFactoryOf(R.string.documents_menu_rib_iban_title),
    override val subTitle: StringFactory = stringFactoryOf(R.string.documents_menu_rib_iban_subtitle),
    override val pictoRes: Int = R.drawable.ic_rib_iban_menu_picto
) : DocumentsMenu(title, subTitle, pictoRes, false, NavigationKey.DOCS_IBAN_LIST)
