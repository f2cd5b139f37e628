package fr.lantabex.pulsar.compose

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Reads and drives the Compose screen of [activity] through its semantics.
 */
class ComposeHost(private val activity: ComponentActivity) {

    /** Composes [content] in a Robolectric activity. */
    constructor(content: @Composable () -> Unit) : this(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) {
        activity.setContent { MaterialTheme { content() } }
        settle()
    }

    init {
        // Animations end at once, so that endless ones (progress, shimmer) let the looper idle.
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        settle()
    }

    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    fun nodes(): List<SemanticsNode> {
        val root = find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    fun texts(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** The node showing [label] as text or description. */
    fun node(label: String): SemanticsNode = nodes().first { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
    }

    /** The nodes that take clicks now. */
    fun clickables(): List<SemanticsNode> = nodes().filter(::clickable)

    /** Clicks the nearest node at or above [node] that takes clicks. */
    fun click(node: SemanticsNode) {
        val target = generateSequence(node) { it.parent }.first(::clickable)
        target.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    fun type(node: SemanticsNode, text: String) {
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    private fun clickable(node: SemanticsNode) =
        SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config

    private fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
}
