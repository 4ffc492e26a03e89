/*
 * Pairs icon and title Int identifiers with a contact-us category.
 */
package app.contactus2

data class ContactUsItem(
    val icon: Int,
    val title: Int,
    val type: ContactUsType,
)
