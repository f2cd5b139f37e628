/*
 * Icon, title and optional description of an ECB subscription ad-service row, held as integers.
 */
package fr.lantabex.pulsar.cards.ui.manage.list.adapter

internal interface AdServiceECBSubscriptionData {

    val iconRes: Int

    val description: Int?

    val title: Int
}
