package app.util2

object ExceptionUtils {
    // Matches by canonical name anywhere in the class hierarchy
    fun isProcessCanceled(e: Throwable): Boolean {
        var caused: Class<*>? = e.javaClass
        do {
            // A null canonical name, as for anonymous classes, doesn't match, so the walk
            // continues upward.
            if (caused?.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                return true
            }
            caused = caused?.superclass
        } while (caused != null)
        return false
    }
}
