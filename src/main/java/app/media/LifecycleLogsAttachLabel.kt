/*
 * Builds the lifecycle-logs attach label with the selected count, returned through Labels.label.
 */
package app.media

object LifecycleLogsAttachLabel : (Int) -> String {

    override fun invoke(value: Int): String {
        return Labels.label("Attach lifecycle logs ($value selected)")
    }
}
