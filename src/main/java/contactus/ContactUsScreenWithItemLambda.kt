/*
 * Holds one fixed item and renders ContactUsListRow for it, forwarding row clicks to onAction.
 */
package contactus

import androidx.compose.runtime.Composable
import app.contactus2.ContactUsItem

private class ContactUsScreenWithItemLambda(
    private val item: ContactUsItem,
    private val onAction: (ContactUsItem) -> Unit
) {
    @Composable
    operator fun invoke() = ContactUsListRow(item = item, onItemClick = onAction)
}
