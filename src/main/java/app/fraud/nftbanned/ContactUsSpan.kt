/*
 * Provides a clickable text span for NftBannedFragment's description. A tap runs an Orbit intent
 * on the fragment's view model that logs an event and posts a ContactUs side effect holding the
 * zipped logs, which the fragment then shares.
 */
package app.fraud.nftbanned

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.contact.ContactUsState
import extensions.colorOf
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class ContactUsSpan(
    private val fragment: NftBannedFragment,
) : ClickableSpan() {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        viewModel.intent {
            viewModel.analyticsUseCase.logEvent("contact_support_about_ban")
            postSideEffect(ContactUsState.ContactUs(viewModel.logger.zipLogs()))
        }
    }

    /**
     * Does not call super, so the default link underline is not applied; only the colour changes.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = fragment.colorOf(R.color.blue)
    }

}
