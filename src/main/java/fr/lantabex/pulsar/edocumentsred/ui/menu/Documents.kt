/*
 * Defines the documents entry of the documents menu and hands its title, subtitle, icon, a false
 * flag and the DOCS_DIGITAL navigation key to DocumentsMenu.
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
data class Documents(
    override val title: StringFactory = stringFactoryOf(R.string.documents_menu_documents_title),
    override val subTitle: StringFactory = stringFactoryOf(R.string.documents_menu_documents_subtitle),
    override val pictoRes: Int = R.drawable.ic_documents_menu_picto
) : DocumentsMenu(title, subTitle, pictoRes, false, NavigationKey.DOCS_DIGITAL)
