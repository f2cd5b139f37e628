/*
 * Makes the account-detail pager the tutorial's highlighted target, but only after it has been
 * laid out. The pager is handed back once its first layout pass has happened. It also places the
 * bullets above the description.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common.account.detail

import android.view.View
import android.view.ViewTreeObserver
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

abstract class AccountDetailFocusMainScreenStepDelegate<T : DisplayableStep, Substeps : Enum<Substeps>>() :
    AccountDetailTutorialTemplateV2<T, Substeps>(){
    /**
     * This must be assigned before findTargetView runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var dispatcherProvider: DispatcherProvider

    // Resolves with the pager once it has gone through its first global layout pass.
    override suspend fun findTargetView(contentView: View): View {
        return CompletableDeferred<View>().apply deferred@{
            // The listener is added on the main dispatcher. If contentViewBinding is null, no
            // listener is added and await stays suspended until the coroutine is cancelled.
            withContext(dispatcherProvider.main) {
                contentViewBinding?.apply {
                    val target = pager
                    target.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // The listener removes itself first so that later layout passes do
                                // not call it again.
                                target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                this@deferred.complete(pager)
                            }
                        })
                }
            }
        }.await()
    }

    override fun isBulletsAboveDescription(): Boolean = true
}
