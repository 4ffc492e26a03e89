/*
 * Builds a logs attach label from an optional name and the selected count, returned through
 * Labels.label.
 */
package app.media

object NamedLogsAttachLabel : (String?, Int) -> String {

    override fun invoke(
        name: String?,
        selectedCount: Int,
    ): String {
        // A null name drops the suffix, so null and 3 give "Attach logs (3 selected)".
        val subject =
            name
                ?.let { "Attach logs: $it" }
                ?: "Attach logs"

        return Labels.label("$subject ($selectedCount selected)")
    }
}
