/*
 * Content-type function that returns null for whatever item it receives.
 */
package app.settings.ui

object NullContentType : (Any) -> String?{
    override fun invoke(item: Any): String? {
        return null
    }
}
