/*
 * Makes a text range clickable: a tap logs an analytics event and posts the zipped logs as a side
 * effect through the banned screen's view model.
 */
package userbanned.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.contact2.ContactUsState
import extensions.colorOf
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class ContactUsSpan(
	private val fragment: UserBannedFragment,
) : ClickableSpan() {

	override fun onClick(view: View) {
		val vm = fragment.viewModel
		vm.intent {
			vm.analyticsUseCase.logEvent("contact_support_about_ban")
			postSideEffect(ContactUsState.ContactUs(vm.logger.zipLogs()))
		}
	}

	override fun updateDrawState(ds: TextPaint) {
		// Skipping super drops the default link underline, so only the color is applied.
		ds.color = fragment.colorOf(R.color.blue)
	}
}
