/*
 * Holds the contact-us screen state, which is a default list of seven topic entries. Each entry
 * pairs an icon, a label string and a ContactUsType, and every entry except the first uses the
 * question icon.
 */
package app.contactus

import app.contactus2.ContactUsItem
import app.contactus2.ContactUsType
import org.letmespeak.R

/**
 * Because items has a default, ContactUsState() yields the full list in this order, and copy(items
 * = ...) replaces it as a whole.
 */
data class ContactUsState(
    val items: List<ContactUsItem> = listOf(
        ContactUsItem(R.drawable.ic_idea, R.string.contact_us_idea, ContactUsType.Idea),
        ContactUsItem(R.drawable.ic_question, R.string.contact_us_mistake, ContactUsType.Mistake),
        ContactUsItem(R.drawable.ic_question, R.string.contact_us_doesnt_work, ContactUsType.Bug),
        ContactUsItem(R.drawable.ic_question, R.string.contact_us_claim, ContactUsType.Money),
        ContactUsItem(R.drawable.ic_question, R.string.contact_us_scholarship, ContactUsType.Scholarship),
        ContactUsItem(R.drawable.ic_question, R.string.contact_us_account, ContactUsType.Account),
        ContactUsItem(R.drawable.ic_question, R.string.contact_us_other, ContactUsType.Other),
    )
)
