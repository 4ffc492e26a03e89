package app.fraud.nftbanned

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.contact.ContactUsState
import extensions.colorOf
import orbit.syntax.b
import orbit.syntax.c
import org.letmespeak.R

class ContactUsSpan(
    private val fragment: NftBannedFragment,
) : ClickableSpan() {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        viewModel.b {
            // The ban event is logged before the log archive is collected.
            viewModel.analyticsUseCase.logEvent("contact_support_about_ban")
            c(ContactUsState.ContactUs(viewModel.logger.collectLogsZip()))
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so only the colour changes and no underline is drawn.
        ds.color = colorOf(fragment, R.color.blue)
    }

}
