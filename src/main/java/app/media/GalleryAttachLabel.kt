/*
 * Builds the Gallery media attach label with the selected count, returned through Labels.label.
 */
package app.media

object GalleryAttachLabel : (Int) -> String {

    override fun invoke(value: Int): String {
        return Labels.label("Attach media items from the Gallery ($value selected)")
    }
}
