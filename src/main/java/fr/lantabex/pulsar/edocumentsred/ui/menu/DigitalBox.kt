/*
 * Defines the digital box entry of the documents menu and hands its title, subtitle, icon, a true
 * flag and the DIGITAL_BOX_MAIN navigation key to DocumentsMenu.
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
data class DigitalBox(
    override val title: StringFactory = stringFactoryOf(R.string.documents_menu_digital_box_title),
    override val subTitle: StringFactory = stringFactoryOf(R.string.documents_menu_digital_box_subtitle),
    override val pictoRes: Int = R.drawable.ic_documents_menu_picto
) : DocumentsMenu(title, subTitle, pictoRes, true, NavigationKey.DIGITAL_BOX_MAIN)
