/*
 * Lists the seven categories a contact-us entry can belong to.
 */
package app.contactus2

enum class ContactUsType {
    Idea,
    Bug,
    Mistake,
    Money,
    Scholarship,
    Account,
    Other,
}
