package app.ui.state

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

private val objectTagKey = TagKeys.stateTag
private val flagTagKey = TagKeys.flagTag

/**
 * Resets the state of this view and every descendant, not just direct children.
 */
fun View.clearTree() {
    allViews.forEach { it.tagState.reset() }
}

/**
 * Only direct children are reset; deeper descendants keep their state.
 */
fun ViewGroup.clearChildren() {
    children.forEach { it.tagState.reset() }
}

// Returns the TagState stored on this view, creating and attaching one on first access.
private val View.tagState: app.ui.state.TagState
    get() = getTag(objectTagKey) as TagState? ?: TagState().also { setTag(objectTagKey, it) }

/**
 * Stored under its own key, so it never overwrites the TagState kept on the same view.
 */
fun View.setFlag(value: Boolean) {
    setTag(flagTagKey, value)
}
