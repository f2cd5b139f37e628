package fr.lantabex.pulsar.profilesdk.ui.help

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.profilesdk.R
import fr.lantabex.pulsar.profilesdk.databinding.HelpActivityBinding
import fr.lantabex.pulsar.profilesdk.ui.controller.isFromMajco
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.MobileDefaultActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.launchActivity
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.toDisplayText
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.utils.attachScrollView
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

/**
 * HelpActivity
 */
class HelpActivity : MvpActivity<HelpContract.View, HelpContract.Presenter>(),
    HelpContract.View {

    override val presenter: HelpContract.Presenter by inject()

    /**
     * NONE skips locking. The binding is only reached from this activity's own callbacks.
     */
    private val mViewBinding: HelpActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        HelpActivityBinding.inflate(layoutInflater)
    }

    /**
     * onStart
     * @see android.app.Activity.onStart
     */
    override fun onStart() {
        super.onStart()

        // This runs on every onStart, so returning to the activity reloads the interstitial and
        // shows the loader again.
        presenter.loadInterstitial(intent.isFromMajco())
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(mViewBinding.root)
        configureWindow(false)

        mViewBinding.dock.attachScrollView(mViewBinding.scrollView)
        mViewBinding.helpClose.setOnClickListener { close() }
    }

    /**
     * openDefaultScreen
     */
    override fun openDefaultScreen() {
        // CLEAR_TOP finishes any activities above an existing MobileDefaultActivity instead of
        // stacking a second copy.
        launchActivity(
            Intent(this, MobileDefaultActivity::class.java),
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
            options = null
        )
    }

    /**
     * showLoader
     */
    override fun showLoader() {
        mViewBinding.loader.showLoading(R.string.help_loading)
    }

    /**
     * displayContent
     * @param title [StringFactory]
     * @param message [StringFactory]
     */
    override fun displayContent(title: StringFactory, message: StringFactory) {
        // Content is applied inside the hide callback, so the toolbar and close button stay hidden
        // while the loader is visible.
        mViewBinding.loader.hide {
            mViewBinding.toolbar.visibility = View.VISIBLE
            mViewBinding.helpTitle.text = title.interpret(this).toDisplayText()
            mViewBinding.helpMessage.text = message.interpret(this).toDisplayText()
            mViewBinding.helpClose.visibility = View.VISIBLE
        }
    }

    /**
     * close
     */
    override fun close() {
        // RESULT_OK is returned both when the user closes the screen and after a load error.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
