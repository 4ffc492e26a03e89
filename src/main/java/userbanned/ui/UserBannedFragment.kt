/*
 * Shows the banned-user screen: the OK button emits on the view model's event bus, state updates
 * rebuild the description with a clickable contact link, and side effects share the zipped log
 * file. ContactUsSpan reaches back into this fragment's view model, so a tap on the link posts a
 * side effect that handleEvents turns into a file share.
 */
package userbanned.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import app.contact2.ContactUsState
import app.contact2.ParcelableFlag
import app.hilt.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentUserBannedBinding
import com.example.englishapp.feature.fraud.user.view.UserBannedViewModel
import extensions.handleFileShared
import extensions.shareFile
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

class UserBannedFragment : BaseFragment(R.layout.fragment_user_banned) {

	private val binding: FragmentUserBannedBinding by viewBinding(FragmentUserBannedBinding::bind)

	internal val viewModel: UserBannedViewModel by viewModels()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		with(binding) {

			btnOk.setOnClickListener {
				with(viewModel) {
					intent {
						mainEventBus.pendingChannel.emit(Unit)
					}
				}
			}

			with(viewModel) {
				// Observation is bound to the view lifecycle, so render and handleEvents run only
				// while the view exists.
				observe(viewLifecycleOwner, state = ::render, sideEffect = ::handleEvents)
			}
		}
	}

	// Turns the "contact us" part of the description into a clickable link
	private fun render(state: ParcelableFlag) {
		runCatching {
			val text = getString(R.string.user_banned_description)
			val contactUsText = getString(R.string.banned_contact_us)
			val contactUsSize = contactUsText.length
			// If the link text is absent, indexOf returns -1 and setSpan throws; runCatching
			// swallows that and the description stays unchanged.
			val contactUsFrom = text.indexOf(contactUsText)
			val contactUsTo = contactUsFrom + contactUsSize
			SpannableString(text).apply {
				setSpan(ContactUsSpan(this@UserBannedFragment), contactUsFrom, contactUsTo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
		}.onSuccess {
			val description = binding.tvDescription
			description.movementMethod = LinkMovementMethod.getInstance()
			// A transparent highlight hides the tap flash that LinkMovementMethod would otherwise
			// draw over the link.
			description.highlightColor = Color.TRANSPARENT
			description.text = it
		}
	}

	private fun handleEvents(event: ContactUsState) {
		when (event) {
			is ContactUsState.ContactUs -> {
				shareFile(event.zip) { handleFileShared() }
			}
			else -> Unit
		}
	}
}
