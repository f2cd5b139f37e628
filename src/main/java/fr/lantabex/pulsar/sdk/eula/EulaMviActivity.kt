/*
 * Draws the terms-of-use PDF as a column of bitmaps, one per page, once the view model reports it
 * downloaded. The loader shows only in the loading state. onCreateComplete sets the content
 * through setupView, then observes state and effects and calls onStart. A generic error hides the
 * loader, and retry asks the view model to download again.
 */
package fr.lantabex.pulsar.sdk.eula

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import fr.lantabex.pulsar.sdk.databinding.EulaActivityBinding
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import java.io.File

/**
 * A terms-of-use screen: a toolbar and the pages of the PDF its [EulaBaseViewModel] downloads,
 * drawn at the screen's width.
 */
abstract class EulaMviActivity : MviActivity() {

    protected val binding by lazy(LazyThreadSafetyMode.NONE) { EulaActivityBinding.inflate(layoutInflater) }

    abstract fun getViewModel(): EulaBaseViewModel

    abstract fun handleEulaResponse(response: EulaResponse)

    open fun closeScreen() = finish()

    open fun setupView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar()
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setupView(savedInstanceState)
        // The screen may title its toolbar in setupView; the activity keeps that title.
        title = binding.toolbar.title
        // getViewModel is called on each use, so it must keep returning the same instance for
        // state, effects and onStart to reach one view model.
        observeState(getViewModel()) { state ->
            binding.loader.visibility = if (state is EulaState.Loading) View.VISIBLE else View.GONE
            if (state is EulaState.Loaded) showPages(state.file)
        }
        observeEffect(getViewModel(), ::handleEulaResponse)
        getViewModel().onStart()
    }

    override fun handleGenericError(state: GenericError) {
        binding.loader.visibility = View.GONE
        super.handleGenericError(state)
    }

    override fun onRetry() {
        getViewModel().load()
    }

    /**
     * Always consumed, so AbstractActivity's fallback to the system back handling never runs here.
     */
    override fun handleBackPressed(): Boolean {
        closeScreen()
        return true
    }

    private fun showPages(file: File) {
        // Cleared first, so a later Loaded state, such as after a retry, does not add the pages
        // twice.
        binding.pages.removeAllViews()
        // Each page is scaled to this width, keeping its ratio. A 595×842 page on a 1080 px screen
        // gives a 1080×1528 bitmap, using integer division.
        val width = resources.displayMetrics.widthPixels
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            repeat(renderer.pageCount) { index ->
                renderer.openPage(index).use { page ->
                    val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    binding.pages.addView(
                        ImageView(this).apply { setImageBitmap(bitmap); adjustViewBounds = true },
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    )
                }
            }
        }
    }
}
