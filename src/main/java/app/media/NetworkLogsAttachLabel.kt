/*
 * Builds the network-logs attach label with the selected count, returned through Labels.label.
 */
package app.media

object NetworkLogsAttachLabel : (Int) -> String {

    override fun invoke(value: Int): String {
        return Labels.label("Attach network logs ($value selected)")
    }
}
