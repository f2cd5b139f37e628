package fr.lantabex.pulsar.sdk.ui

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationRouter
import fr.lantabex.pulsar.sdk.ui.utils.message.MessageDialogFragment
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Base of the app's activities (MVI, MVP and plain ones). Hooks, by the names most callers use:
 * [onCreateComplete] at the end of `onCreate`, [menuResId] for the options menu, [handleBackPressed]
 * for back and the toolbar's up arrow, [onCloseRequested] for the menu's close item (id `close`);
 * [setupToolbar] installs the layout's toolbar (id [getToolbarId]) as the action bar.
 * [showMessage] opens a message over the screen, [dismiss] closes it.
 */
abstract class AbstractActivity : AppCompatActivity() {

    /** The options menu, or none. */
    open val menuResId: Int? = null

    val tagManager: TagManager by inject()

    val navigationRouter: NavigationRouter by inject()

    private var loadingIndicator: ProgressBar? = null

    fun getPulsarConfiguration(): PulsarConfiguration = get()

    /** Shows [messageOptions] with the buttons of [actionOptions], in place of a message shown. */
    fun showMessage(messageOptions: MessageOptions, actionOptions: ActionOptions) =
        MessageDialogFragment.show(supportFragmentManager, messageOptions, actionOptions)

    /** Closes the message [showMessage] opened, if any. */
    fun dismiss() = MessageDialogFragment.dismiss(supportFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (handleBackPressed()) return
                // Not handled: the system's own back handling runs.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
        onCreateComplete(savedInstanceState)
    }

    /** Called at the end of `onCreate`: the screen sets its content and observers here. */
    protected open fun onCreateComplete(savedInstanceState: Bundle?) = Unit

    /** Back and up: closes the screen by default. Returns whether the press was handled. */
    open fun handleBackPressed(): Boolean {
        finish()
        return true
    }

    override fun onSupportNavigateUp(): Boolean = handleBackPressed()

    /** The menu's close item: closes the screen by default. Returns whether it was handled. */
    open fun onCloseRequested(): Boolean {
        finish()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.close) onCloseRequested() else super.onOptionsItemSelected(item)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuResId?.let { menuInflater.inflate(it, menu) }
        return super.onCreateOptionsMenu(menu)
    }

    open fun getToolbarId(): Int = R.id.toolbar

    /**
     * Makes the layout's toolbar the action bar, with an up arrow when [hasBackNavigation].
     * A vibrant (coloured) layout gets light status bar icons.
     */
    fun setupToolbar(
        hasBackNavigation: Boolean = true,
        isVibrantColorLayout: Boolean = false,
        isLogoVisible: Boolean = false,
    ) {
        findViewById<Toolbar>(getToolbarId())?.let { toolbar ->
            setSupportActionBar(toolbar)
            if (isLogoVisible) toolbar.setLogo(R.drawable.toolbar_logo)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(hasBackNavigation)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isVibrantColorLayout
    }

    /** Gives the status and navigation bars dark icons, for light bars, when [lightStatusBar] / [lightNavigationBar]. */
    fun setupSystemBars(lightStatusBar: Boolean, lightNavigationBar: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).run {
            isAppearanceLightStatusBars = lightStatusBar
            isAppearanceLightNavigationBars = lightNavigationBar
        }
    }

    /** Shows a progress indicator over the content until [hideLoading]. */
    open fun showLoading() {
        if (loadingIndicator != null) return
        val content = findViewById<ViewGroup>(android.R.id.content)
        loadingIndicator = ProgressBar(this).also {
            content.addView(it, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ))
        }
    }

    open fun hideLoading() {
        loadingIndicator?.let { (it.parent as? ViewGroup)?.removeView(it) }
        loadingIndicator = null
    }
}
