package fr.lantabex.pulsar.sdk.utils.extension.android

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

/**
 * Opens the screen of [intent] with [flags]: through [launcher] when its result is awaited.
 */
fun Activity.launchActivity(
    intent: Intent,
    launcher: ActivityResultLauncher<Intent>? = null,
    flags: Int = 0,
    options: ActivityOptionsCompat? = null,
) {
    intent.addFlags(flags)
    if (launcher != null) launcher.launch(intent, options) else startActivity(intent, options?.toBundle())
}

/** Closes the screen. */
fun Activity.closeActivity() = finish()

/** Closes the screen with [resultCode] for the screen that opened it. */
fun Activity.finishWithResult(resultCode: Int) {
    setResult(resultCode)
    finish()
}

/** The extra [key] of the screen's intent, or [default]. */
fun <T> Activity.param(key: String, default: T? = null): Lazy<T> = lazy { intent?.extras.read(key, default) }

/** The argument [key] of the fragment, or [default]. */
fun <T> Fragment.param(key: String, default: T? = null): Lazy<T> = lazy { arguments.read(key, default) }

@Suppress("UNCHECKED_CAST", "DEPRECATION")
private fun <T> Bundle?.read(key: String, default: T?): T = (this?.get(key) ?: default) as T

/** Shows [fragment] in [containerId], over what it showed. */
fun FragmentActivity.addFragment(@IdRes containerId: Int, fragment: Fragment) =
    supportFragmentManager.beginTransaction().add(containerId, fragment).commit()

/** Shows [fragment] in [containerId] in place of what it showed, Back coming back to it when [addToBackStack]. */
fun FragmentActivity.replaceFragment(
    @IdRes containerId: Int,
    fragment: Fragment,
    addToBackStack: Boolean = false,
    allowStateLoss: Boolean = false,
) {
    val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment)
    if (addToBackStack) transaction.addToBackStack(null)
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}

/** Shows the keyboard for [view]. */
fun Context.showKeyboard(view: View? = (this as? Activity)?.currentFocus, flags: Int = InputMethodManager.SHOW_IMPLICIT) {
    view?.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, flags)
}

/** Hides the keyboard of the window of [view]. */
fun Context.hideKeyboard(view: View? = (this as? Activity)?.currentFocus) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view?.windowToken, 0)
}

/**
 * Hands [url] to the app that views it (browser, PDF reader); nothing happens when none can.
 */
fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "No app opens $url")
    }
}

/** Shows [fragment] in this fragment's view [contentId], in place of what it showed. */
fun Fragment.showChildFragment(@IdRes contentId: Int, fragment: Fragment) =
    childFragmentManager.beginTransaction().replace(contentId, fragment).commit()
