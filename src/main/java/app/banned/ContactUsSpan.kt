package app.banned

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.common.AppUtils
import app.state.Destination
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class ContactUsSpan(private val dialog: BannedDialog) : ClickableSpan() {
    override fun onClick(view: View) {
        val viewModel = dialog.viewModel
        viewModel.intent {
            viewModel.analyticsUseCase.track("contact_support_about_ban")
            // The zip is built inside the intent and handed to the dialog as a ContactUs side
            // effect.
            postSideEffect(Destination.ContactUs(viewModel.logger.createZip()))
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Only the color is set; no super call, so the default underline is not applied.
        ds.color = AppUtils.getColor(dialog, R.color.blue)
    }
}
