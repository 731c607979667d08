package testing

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** A Compose screen's semantics tree, read from the view that setContent added (there is no ui-test here). */
fun Activity.composeRoot(): SemanticsNode {
    val composeView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
    return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
}

fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** The texts and content descriptions in this node's subtree. */
fun SemanticsNode.labels(): List<String> = all().flatMap { node ->
    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}

/** Taps the innermost clickable that shows the label. */
fun Activity.tap(label: String) {
    val node = composeRoot().all().last { SemanticsActions.OnClick in it.config && label in it.labels() }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Scrolls the lazy list on the screen to the item. */
fun Activity.scrollTo(index: Int) {
    composeRoot().all().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
}
