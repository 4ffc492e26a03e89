/*
 * Shows a dialog for a banned profile. It observes BannedViewModel state to fill in the nickname
 * and avatar, and makes the contact-us phrase in the description clickable through ContactUsSpan.
 * Tapping that phrase posts a Destination.ContactUs side effect carrying zipped logs, and this
 * dialog's side-effect handler passes them to shareFile.
 */
package app.banned

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.state.Destination
import app.util.setGrayscale
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.imageLoader
import coil.request.ImageRequest
import com.example.englishapp.databinding.DialogBannedBinding
import com.example.englishapp.feature.banned.view.BannedViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleFileShared
import extensions.shareFile
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe
import viewmodels.FragmentViewModelFactories

@AndroidEntryPoint
class BannedDialog : DialogFragment(R.layout.dialog_banned) {

    /**
     * This is public because ContactUsSpan reads it to run an intent and to reach the view model's
     * analytics use case and logger.
     */
    val viewModel: BannedViewModel by viewModels()
    private val binding by viewBinding(DialogBannedBinding::bind)

    /**
     * The viewModels() delegate above builds BannedViewModel through this factory, which
     * getFragmentFactory creates from this fragment and the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the layout is set here: full width, with the height
        // following the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state block runs again on every state emission, so the avatar request and click
        // listener are set anew each time. A null profile leaves every view untouched.
        viewModel.observe(
            viewLifecycleOwner,
            state = { state ->
                val profile = state.profile
                if (profile != null) {
                    binding.tvRarity.text = profile.nickname
                    with(binding.ivLogo) {
                        context.imageLoader.enqueue(
                            ImageRequest.Builder(context).data(profile.avatar_url).target(this).build()
                        )
                        setGrayscale()
                    }
                    binding.btnSelect.setOnClickListener {
                        dismiss()
                    }
                    // If the contact-us phrase is not in the description, indexOf gives -1 and
                    // setSpan throws. runCatching catches this, so onSuccess is skipped and the
                    // description keeps its layout text. For example, a phrase starting at index
                    // 20 with length 10 is spanned from 20 up to 30, end exclusive.
                    runCatching {
                        val text = getString(R.string.banned_description)
                        val linkText = getString(R.string.banned_contact_us)
                        val startIndex = text.indexOf(linkText)
                        val endIndex = startIndex + linkText.length
                        SpannableString(text).apply {
                            setSpan(
                                ContactUsSpan(this@BannedDialog),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }.onSuccess {
                        with(binding.tvDescription) {
                            // LinkMovementMethod forwards taps to ContactUsSpan.onClick. The
                            // transparent highlight stops the tapped span from being tinted.
                            movementMethod = LinkMovementMethod.getInstance()
                            highlightColor = Color.TRANSPARENT
                            text = it
                        }
                    }
                }
            },
            sideEffect = { event ->
                when (event) {
                    is Destination.ContactUs -> {
                        // This branch is reached after ContactUsSpan posts ContactUs. event.zip
                        // holds the zipped logs, and handleFileShared is the callback given to
                        // shareFile.
                        shareFile(event.zip) {
                            handleFileShared()
                        }
                    }
                    else -> Unit
                }
            }
        )
    }

    companion object
}
