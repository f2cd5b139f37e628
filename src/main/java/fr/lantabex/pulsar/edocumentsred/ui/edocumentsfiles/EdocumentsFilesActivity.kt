/*
 * Lists the e-documents and opens the one the user picks. Each state becomes, for every universe,
 * a universe header; then, for every year in the state's year list, a year header followed by that
 * universe's documents of that year. Tapping a document asks in a dialog whether to read or share
 * it, and the choice goes to the view model. The view model answers with an effect carrying the
 * file data; open decodes it from Base64 into a PDF in the cache, then hands the file to another
 * app.
 */
package fr.lantabex.pulsar.edocumentsred.ui.edocumentsfiles

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.edocumentsred.R
import fr.lantabex.pulsar.edocumentsred.domain.model.Edocument
import fr.lantabex.pulsar.edocumentsred.domain.model.EdocumentInformation
import fr.lantabex.pulsar.edocumentsred.domain.model.EdocumentsOpeningType
import fr.lantabex.pulsar.edocumentsred.domain.model.EdocumentsUniverse
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openFileInExternalApp
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.ui.adapters.LabelDetailAdapterData
import fr.lantabex.pulsar.ui.adapters.LabelDetailItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionAdapterData
import fr.lantabex.pulsar.ui.adapters.SectionItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionMediumItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * The e-documents (DOCS_DIGITAL): each universe, its years, newest first, and their documents.
 * A document is read or shared as a PDF through the app's file provider.
 */
class EdocumentsFilesActivity : MviActivity() {

    private val viewModel: EdocumentsFilesViewModel by viewModel()

    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(R.layout.edocuments_list_activity)
        setupToolbar(hasBackNavigation = true)
        setTitle(R.string.documents_menu_documents_title)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        observeState(viewModel) { state ->
            val years = state.categories.years.filterIsInstance<String>()
            adapter.setItems(state.categories.universes.filterIsInstance<EdocumentsUniverse>().flatMap { universe ->
                listOf(SectionItemAdapter(section(universe.label))) + years.flatMap { year ->
                    val documents = universe.documents.filter { it.year == year }
                    // A year with no document in this universe adds no header. For example, with
                    // years 2024, 2023 and 2022, a universe whose documents are from 2024 and 2022
                    // shows two year headers.
                    if (documents.isEmpty()) emptyList()
                    else listOf(SectionMediumItemAdapter(section(year))) + documents.map { document ->
                        LabelDetailItemAdapter(row(document)) { chooseOpening(document) }
                    }
                }
            })
        }
        // Each effect writes the file and opens it; opening the same document again writes the
        // file again.
        observeEffect(viewModel) { open(it.edocument, it.openingType) }
        viewModel.load()
    }

    override fun onRetry() {
        viewModel.load()
    }

    private fun section(title: String) = object : SectionAdapterData {
        override val title: StringFactory = title.toStringFactory()
    }

    private fun row(document: EdocumentInformation) = object : LabelDetailAdapterData {
        override val iconRes: Int? = null
        override fun getTitle() = document.name.toStringFactory()
        override fun getDetail() = document.date.toStringFactory()
        override fun isEnabled() = true
    }

    /**
     * The dialog lists read first and share second, so index 0 means read and any other index
     * means share. Dismissing the dialog calls nothing.
     */
    private fun chooseOpening(document: EdocumentInformation) {
        AlertDialog.Builder(this)
            .setTitle(document.name)
            .setItems(arrayOf(getString(R.string.edocuments_read), getString(R.string.edocuments_share))) { _, which ->
                viewModel.open(document, if (which == 0) EdocumentsOpeningType.READ_FILE else EdocumentsOpeningType.SHARE_FILE)
            }
            .show()
    }

    private fun open(edocument: Edocument, openingType: EdocumentsOpeningType) {
        // The file goes under cacheDir/documents, named after the document with a .pdf extension.
        // mkdirs creates the folder on first use and does nothing once it exists.
        val file = File(cacheDir, "documents/${edocument.name}.pdf")
        file.parentFile?.mkdirs()
        // writeBytes replaces any earlier content of the file. Base64.decode throws
        // IllegalArgumentException on data that is not valid Base64, and empty data gives an empty
        // file.
        file.writeBytes(Base64.decode(edocument.fileData, Base64.DEFAULT))
        when (openingType) {
            EdocumentsOpeningType.READ_FILE -> openFileInExternalApp(file, PDF)
            EdocumentsOpeningType.SHARE_FILE -> {
                // The content URI comes from FileProvider under the authority formed by the
                // package name plus ".fileprovider". The read-permission flag lets the receiving
                // app open that URI.
                val share = Intent(Intent.ACTION_SEND)
                    .setType(PDF)
                    .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.fileprovider", file))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // When no app can take the share, startActivity throws ActivityNotFoundException;
                // it is caught, and the tap has no visible effect.
                try {
                    startActivity(Intent.createChooser(share, edocument.name))
                } catch (e: ActivityNotFoundException) {
                    // No app to share it with
                }
            }
        }
    }

    private companion object {
        /**
         * The MIME type used both for reading and for sharing, matching the .pdf name given to the
         * file.
         */
        const val PDF = "application/pdf"
    }
}
