/*
 * Runs the app under Robolectric as a tool and not as a check. The rule installs the test key
 * store, starts the backend and points the network domain at it. show() fills the backend's
 * resources from a JSON file and opens the named activity with string extras. It pumps the main
 * looper until the backend stops receiving requests. It then prints the visible texts and content
 * descriptions of the views, Compose semantics nodes and showing dialogs, indented by depth.
 */
package fr.lantabex.pulsar.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app under Robolectric with the backend stand-in (its BAPI resources filled from the
 * JSON object of `-Dstore=<file>`: path under /bapi to the answer of a GET) and opens the screen named
 * by `-Dscreen=<activity class>` (string extras by `-Dextras=key=value,key=value`), then prints what
 * the screen and its dialogs show.
 * Run by the README's command; not part of the test suite (its name is no test name).
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class ShowScreen {

    @get:Rule
    val standIn = BackendRule(keyStore = true)

    @Test
    fun show() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}, backend stand-in at ${standIn.baseUrl}")
        // An absent or empty property skips loading. The file's top-level object becomes
        // path-to-answer entries in the backend's resources.
        System.getProperty("store").orEmpty().takeIf { it.isNotEmpty() }?.let {
            standIn.backend.resources.putAll(ObjectMapper().readValue(File(it), object : TypeReference<Map<String, Any>>() {}))
        }
        val screen = System.getProperty("screen").orEmpty()
        // println returns Unit, so this prints and ends the run without opening a screen.
        if (screen.isEmpty()) return println("no -Dscreen given: the app started, no screen opened")
        val intent = Intent(app, Class.forName(screen))
        // Pairs are split on commas and entries without '=' are ignored. The key ends at the first
        // '=' and the value keeps the rest, so "a=b=c" gives key a and value "b=c". A value cannot
        // hold a comma.
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(screen) as Class<Activity>, intent).setup().get()
        // Starting at -1 forces at least one round, even when no request was made. Each round
        // idles 20 times, about 0.5 s in all. The loop stops after a round in which the request
        // count did not change.
        var answered = -1
        while (answered != standIn.backend.requestCount) {
            answered = standIn.backend.requestCount
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        }
        println("screen: $screen \"${activity.title}\"")
        print(activity.window.decorView, "")
        // Only dialogs still showing are printed, each under a "dialog:" line.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { println("dialog:"); print(it.window!!.decorView, "  ") }
    }

    private fun print(view: View, indent: String) {
        // An invisible view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        when {
            // A TextView with empty text falls through to the content description branch.
            view is TextView && view.text.isNotEmpty() -> println("$indent${view.javaClass.simpleName}: ${view.text}")
            view.contentDescription != null -> println("$indent${view.javaClass.simpleName} (${view.contentDescription})")
        }
        // A Compose host also prints its unmerged semantics tree, before its child views.
        if (view is ViewRootForTest) print(view.semanticsOwner.unmergedRootSemanticsNode, "$indent  ")
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }

    /**
     * Prints a node's text list and content description, each joined with commas, then its
     * children one level deeper.
     */
    private fun print(node: SemanticsNode, indent: String) {
        val config = node.config
        config.getOrNull(SemanticsProperties.Text)?.let { println("${indent}text: ${it.joinToString()}") }
        config.getOrNull(SemanticsProperties.ContentDescription)?.let { println("${indent}(${it.joinToString()})") }
        node.children.forEach { print(it, "$indent  ") }
    }
}
