/*
 * Shows the outcome screen of an ECB card flow and reports that outcome to the caller as an
 * activity result. The result type, an optional custom title and an extra parameter are read
 * lazily from intent extras. onCreateComplete registers an observer on the view model, then calls
 * init, so the DisplaySuccess state it emits fills the toolbar, texts and buttons. Back, close and
 * both buttons all go through handleResult, which maps the result type to a result code and, for
 * button clicks only, may finish the activity.
 */
package fr.lantabex.pulsar.cards.ui.ecb.resultdisplay

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardEcbResultBinding
import fr.lantabex.pulsar.cards.ui.controller.CardNavigationHelper
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.ui.utils.setCompoundDrawablesRes
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ECBResultActivity : MviActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { CardEcbResultBinding.inflate(layoutInflater) }

    /**
     * On API 33 and up this reads the extra through getParcelable with the boxed Integer class,
     * and below that through an untyped get with a safe cast; a missing or non-Int value falls
     * back to the ordinal of SUBSCRIPTION_SUCCESS before it is passed to ECBResultEnum.fromCode.
     */
    private val resultType by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent?.extras?.getParcelable(
                "CARD_INTENT_ECB_RESULT_TYPE",
                Int::class.javaObjectType
            )
        } else {
            intent?.extras?.get("CARD_INTENT_ECB_RESULT_TYPE") as? Int
        } ?: ECBResultEnum.SUBSCRIPTION_SUCCESS.ordinal
    }

    /**
     * Empty when absent, and an empty value leaves the title from the state on screen.
     */
    private val customTitle by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent?.extras?.getParcelable(
                "CARD_INTENT_ECB_CUSTOM_RESULT_TITLE",
                String::class.java
            )
        } else {
            intent?.extras?.get("CARD_INTENT_ECB_CUSTOM_RESULT_TITLE") as? String
        } ?: ""
    }

    /**
     * Forwarded to CardNavigationHelper.navigateTo by both navigation paths, the digital display
     * button and the CREATION_SUCCESS primary case; empty when absent.
     */
    private val extraParam by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent?.extras?.getParcelable(
                "CARD_INTENT_ECB_RESULT_EXTRA_PARAM",
                String::class.java
            )
        } else {
            intent?.extras?.get("CARD_INTENT_ECB_RESULT_EXTRA_PARAM") as? String
        } ?: ""
    }

    private val viewModel: ECBResultViewModel by viewModel()

    /**
     * Tells handleResult which user action fired, so that only PRIMARY_BUTTON triggers navigation
     * for CREATION_SUCCESS.
     */
    private enum class SourceResult {
        BACK,
        CLOSE,
        PRIMARY_BUTTON,
        SECONDARY_BUTTON;
    }

    private val menuId = R.menu.menu_ecb_result

    override val menuResId: Int? = menuId

    /**
     * The result code is set before the superclass handles the press, so it is already in place
     * when that handling runs.
     */
    override fun handleBackPressed(): Boolean {
        handleResult(SourceResult.BACK)

        return super.handleBackPressed()
    }

    override fun onCloseRequested(): Boolean {
        handleResult(SourceResult.CLOSE)

        return super.onCloseRequested()
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar()

        observeState(viewModel) { state ->
            when (state) {
                is ECBResultState.DisplaySuccess -> {
                    binding.toolbar.title = state.screenTitle.interpret(this)

                    binding.firstText.setText(state.title.interpret(this))
                    // A non-empty custom title replaces the state's title, which was set just
                    // above.
                    if (customTitle.isNotEmpty()) {
                        binding.firstText.text = customTitle
                    }
                    binding.firstText.setCompoundDrawablesRes(top = state.icon)

                    binding.firstButton.text = state.primaryButton.interpret(this)
                    binding.firstButton.setOnClickListener {
                        // With CARDS_DIGITAL_DISPLAY the click navigates with extraParam and
                        // neither sets a result nor finishes; any other key records the result and
                        // finishes.
                        if (state.primaryNavigationKey == NavigationKey.CARDS_DIGITAL_DISPLAY) {
                            CardNavigationHelper.navigateTo(this, extraParam)
                        } else {
                            handleResult(SourceResult.PRIMARY_BUTTON, true)
                        }
                    }

                    // Each optional view follows the nullability of its field: a null description
                    // or secondary button hides the matching view.
                    binding.secondText.isVisible = state.description != null
                    binding.secondText.text = state.description?.interpret(this)

                    binding.secondButton.isVisible = state.secondaryButton != null
                    binding.secondButton.text = state.secondaryButton?.interpret(this)
                    binding.secondButton.setOnClickListener {
                        handleResult(SourceResult.SECONDARY_BUTTON, true)
                    }
                }

                else -> Unit // Do nothing
            }
        }

        viewModel.init(ECBResultEnum.fromCode(resultType))
    }

    // Sets the activity result for the displayed outcome; back and close never finish here.
    private fun handleResult(sourceResult: SourceResult, endActivity: Boolean = false) {
        // Cleared below when the CREATION_SUCCESS primary path navigates instead of closing.
        var finishActivity = endActivity
        // Example: CREATION_SUCCESS with PRIMARY_BUTTON navigates, gives 13 and keeps the activity
        // open, while with BACK it gives 12; any type not listed gives null, so no result is set.
        val resultCode = when (ECBResultEnum.fromCode(resultType)) {
            ECBResultEnum.SUBSCRIPTION_SUCCESS, ECBResultEnum.SUBSCRIPTION_SUCCESS_THIRD_PART -> {
                14
            }

            ECBResultEnum.SUBSCRIPTION_CREATION_SUCCESS -> {
                15
            }

            ECBResultEnum.CREATION_SUCCESS -> {
                if (sourceResult == SourceResult.PRIMARY_BUTTON) {
                    CardNavigationHelper.navigateTo(this, extraParam)
                    finishActivity = false
                    13
                } else {
                    12
                }
            }

            ECBResultEnum.UNSUBSCRIBE_SUCCESS -> {
                16
            }

            else -> null
        }

        resultCode?.let { setResult(it) }

        // endActivity is true only for the two button clicks, so back and close leave finishing to
        // their superclass calls.
        if (sourceResult != SourceResult.BACK && sourceResult != SourceResult.CLOSE && finishActivity) {
            finish()
        }
    }
}
