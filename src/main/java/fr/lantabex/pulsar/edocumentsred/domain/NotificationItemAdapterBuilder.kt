/*
 * Builds the list items for the email notification frequency settings: a section header followed
 * by a radio group holding every frequency value. The current frequency selects the radio button,
 * and the email fills the subtitle when it is present.
 */
package fr.lantabex.pulsar.edocumentsred.domain

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.edocumentsred.R
import fr.lantabex.pulsar.edocumentsred.domain.model.documents.DocumentsNotificationFrequency
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

fun buildNotificationFrequencyAdapters(
    email: String?,
    currentNotificationFrequency: DocumentsNotificationFrequency?,
    isNotificationActive: Boolean,
    onNotificationClicked: (DocumentsNotificationFrequency) -> Unit
): List<ItemAdapter<*>> {
    val notifications =
        DocumentsNotificationFrequency.entries

    // Gives -1 when the current frequency is null or not found, which is passed on as the selected
    // index.
    val indexOfCurrentNotificationFrequency =
        notifications.indexOfFirst { it == currentNotificationFrequency }

    val eachDocumentNotificationIndex =
        notifications.indexOf(
            DocumentsNotificationFrequency.EACH_DOCUMENT
        )

    val titleFactory =
        stringFactoryOf(R.string.documents_application_MainEdocument_notificationByMail_SectionTitle)

    // The subtitle is dropped (null) when the email is null or empty, so the header shows only its
    // title.
    val subtitleFactory =
        R.string.documents_application_MainEdocument_notificationByMail_SectionSubTitle.toStringFactory(
            email
        ).takeUnless { email.isNullOrEmpty() }

    // The adapters are built in every case but replaced by an empty list when notifications are
    // inactive, so nothing is displayed.
    return buildRadioButtonAdapters(
        title = titleFactory,
        subtitle = subtitleFactory,
        items = notifications,
        selectedIndex = indexOfCurrentNotificationFrequency,
        onRadioButtonClicked = onNotificationClicked,
        getModelLabel = { it.labelRes.toStringFactory() }
    ).takeIf { isNotificationActive } ?: emptyList()
}
