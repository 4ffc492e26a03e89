/*
 * Sealed state with a single variant, ContactUs, carrying a zip file.
 */
package app.contact2

import java.io.File

sealed class ContactUsState {
    data class ContactUs(
        val zip: File
    ) : ContactUsState()
}
