package app.compat

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

object ViewFlows {

    /** Sequence of a view and all of its descendants (if it is a ViewGroup). */
    fun View.descendantsFlow(): Sequence<View> = sequence {
        // The root is yielded first, so a plain View gives a one-element sequence.
        yield(this@descendantsFlow)
        if (this@descendantsFlow is ViewGroup) yieldAll(this@descendantsFlow.descendants)
    }
}
