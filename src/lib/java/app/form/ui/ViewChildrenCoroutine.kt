package app.form.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** Yields [view] itself, then the views held by it when it is a [ViewGroup]. */
suspend fun SequenceScope<View>.yieldViewChildren(view: View) {
    yield(view)
    if (view is ViewGroup) {
        // Only direct children are yielded; grandchildren are never visited.
        for (child in view.children) {
            yield(child)
        }
    }
}
