/*
 * No-argument callback that passes its stored item to onAction when invoked.
 */
package contactus

import app.contactus2.ContactUsItem

private class ItemActionLambda(
    private val onAction: (ContactUsItem) -> Unit,
    private val item: ContactUsItem
) : () -> Unit {
    override fun invoke() = onAction(item)
}
