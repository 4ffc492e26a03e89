/*
 * A clickable span for the contact-us phrase in BannedDialog, which sends taps to the dialog's
 * view model and colours the phrase.
 */
package app.banned

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.state.Destination
import extensions.colorOf
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class ContactUsSpan(private val dialog: BannedDialog) : ClickableSpan() {
    override fun onClick(view: View) {
        val viewModel = dialog.viewModel
        // Logs the event, then posts ContactUs with the zipped logs, which BannedDialog then
        // shares.
        viewModel.intent {
            viewModel.analyticsUseCase.logEvent("contact_support_about_ban")
            postSideEffect(Destination.ContactUs(viewModel.logger.zipLogs()))
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the span gets this colour but not the default underline.
        ds.color = dialog.colorOf(R.color.blue)
    }
}
