package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Any exception thrown while building the handler is caught here, leaving this null instead of
 * failing initialization.
 */
val dispatcher: HandlerDispatcher? = kotlin.runCatching {
    HandlerContext(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

// Builds a handler on the looper; when async is set, its messages are created asynchronous.
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) {
        return Handler(looper)
    }

    // From API 28 the static createAsync is looked up and invoked with a null receiver; reflection
    // errors here reach the caller.
    if (Build.VERSION.SDK_INT >= 28) {
        val method = Handler::class.java.getDeclaredMethod(
            "createAsync", Looper::class.java
        )
        return method.invoke(null, looper) as Handler
    }

    // Below API 28 the hidden constructor that takes an async flag is tried; if it is absent, an
    // ordinary synchronous handler is returned below.
    try {
        val constructor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
        return constructor.newInstance(looper, null, true)
    } catch (ignored: NoSuchMethodException) {
        // Hidden constructor absent. Fall through.
    }
    return Handler(looper)
}
