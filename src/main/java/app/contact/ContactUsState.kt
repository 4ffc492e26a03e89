/*
 * Sealed state type whose only variant carries a File named zip.
 */
package app.contact

import java.io.File

sealed class ContactUsState {
    data class ContactUs(val zip: File) : ContactUsState()
}
