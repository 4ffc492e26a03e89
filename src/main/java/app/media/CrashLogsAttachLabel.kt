/*
 * Builds the crash-logs attach label with the selected count, returned through Labels.label.
 */
package app.media

object CrashLogsAttachLabel : (Int) -> String {

    override fun invoke(value: Int): String {
        return Labels.label("Attach crash logs ($value selected)")
    }
}
