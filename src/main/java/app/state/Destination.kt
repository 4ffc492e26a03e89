/*
 * A sealed set of destinations; the only one declared, ContactUs, carries a zip file.
 */
package app.state

import java.io.File

sealed class Destination {
    data class ContactUs(val zip: File) : Destination()
}
