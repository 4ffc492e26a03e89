/*
 * Runs a speak-now screen. When the view is created it plays a prompt clip with an animation, and
 * view model state then drives listening, success, bad-listen and progress visuals. Side effects
 * either show a permission dialog or start keyword recognition for "hello". The speech button
 * starts recognition until success, then navigates to the vocabulary check with the current
 * welcome progress. The active MediaPlayer is kept in the SpeechPlayer's currentPlayer, so it can
 * be released before a new clip starts and again in onDestroyView.
 */
package app.welcome.speak

import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.navigation.VocabularyCheckScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.settings4.MusicSettingsGate
import audio2.SharedPrefsAudioSettings
import android.content.Context
import app.audio2.SpeechPlayer
import dimension.dp
import app.fragment.onBackPressed
import app.extensions.isRtl
import app.span.RoundedGradientSpan
import app.util.showPermissionDialog
import voice.SpeakNowEffect
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentSpeakNowBinding
import com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel
import dev.chrisbanes.insetter.applyInsetter
import keyword.speech.KeywordRecognizer
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe
import welcome.progress.bindProgress

class SpeakNowFragment : BaseFragment(R.layout.fragment_speak_now) {
    private val binding by viewBinding(FragmentSpeakNowBinding::bind)

    internal val viewModel: SpeakNowViewModel by viewModels()

    /**
     * Lazy, so requireContext is only called on first use in onViewCreated, after the fragment is
     * attached.
     */
    private val player by lazy {
        SpeechPlayer(requireContext(), MusicSettingsGate(SharedPrefsAudioSettings(requireContext().getSharedPreferences("audio", Context.MODE_PRIVATE))))
    }

    /**
     * Lazy, so checkAvailability runs once, on the first StartRecognition effect rather than at
     * fragment creation.
     */
    private val activityResultHelper by lazy {
        KeywordRecognizer(requireContext(), requireActivity().activityResultRegistry).apply {
            checkAvailability()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mirror the avatars once the layout direction is known
        view.doOnLayout {
            // Only RTL layouts are changed: ivUser gets scaleX 1 and ivAlex gets -1, while LTR
            // keeps whatever the layout declares.
            if (it.isRtl) {
                binding.ivUser.scaleX = 1f
                binding.ivAlex.scaleX = -1f
            }
        }
        onBackPressed {
            viewModel.onBackPressed()
        }
        binding.toolbar.setNavigationOnClickListener {
            viewModel.speechRepository.exit()
        }
        binding.toolbar.applyInsetter { type(statusBars = true, displayCutout = true) {} }
        binding.ltRoot.applyInsetter { type(navigationBars = true) {} }

        binding.tvSettingsLater.setOnClickListener { viewModel.onSettingsLaterClick() }
        // The state block reruns on every emission and replaces the button's click listener each
        // time, so the button's action always matches the latest showSuccess value.
        viewModel.observe(viewLifecycleOwner, state = {
            binding.tvButton.isInvisible = it.isListening

            binding.btnSpeech.isPressed = it.isListening
            with(binding.lavRecognition) {
                isGone = !it.isListening
                if (it.isListening) {
                    binding.lavRecognition.playAnimation()
                } else {
                    binding.lavRecognition.cancelAnimation()
                }
            }

            binding.tvSettingsLater.isGone = !it.showSettingsLater

            binding.gYourCloud.isGone = !it.showSuccess
            binding.tvSuccessSpeech.isGone = !it.showSuccess
            if (it.showSuccess) {
                // On success the button is restyled as Continue, and passing 0 for every drawable
                // slot removes its icons.
                with(binding.tvButton) {
                    updatePadding(top = 16.dp, bottom = 16.dp)
                    text = getString(R.string.common_continue)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                // Progress is read from the store at click time, not from the state captured in
                // this emission.
                binding.btnSpeech.setOnClickListener {
                    viewModel.speechRepository.navigateTo(
                        FragmentScreen(fragmentCreator = VocabularyCheckScreen(viewModel.store.state.value.welcomeProgress))
                    )
                }

                // Re-highlights the same prompt with the green colour pair, replacing the
                // yellow-highlighted text set further down when the screen opens.
                val textHello =
                    getString(R.string.welcome_speak_now_to_action, getString(R.string.welcome_speak_now_action))
                val spannable = highlightText(
                    R.color.green_second, R.color.green_first, textHello
                )
                binding.tvStaticText.text = spannable
            } else {
                binding.btnSpeech.setOnClickListener {
                    viewModel.startSpeechRecognition()
                }
            }

            binding.tvBadListen.isGone = !it.showBadListen

            binding.levelProgressBar.bindProgress(it.level)
        }, sideEffect = {
            when (it) {
                SpeakNowEffect.PermissionDenied -> {
                    showPermissionDialog()
                }

                // The recognizer is asked to listen for "hello", and results are passed to a
                // SpeakNowListener built around this fragment.
                SpeakNowEffect.StartRecognition ->
                    activityResultHelper.startListening2("hello", null, SpeakNowListener(this))

                else -> Unit
            }
        })

        with(binding.lavAlexDialog) {
            val helloText = binding.tvHello

            // Release the previously stored player first so an earlier phrase stops before the new
            // one starts.
            player.currentPlayer?.release()
            val newPlayer = MediaPlayer.create(player.context, R.raw.start_talking_phrase)

            newPlayer.start()
            // Once the clip ends, the dialog animation is hidden and stopped and the hello text is
            // shown in its place.
            newPlayer.setOnCompletionListener {
                helloText.visibility = View.VISIBLE
                this.visibility = View.GONE
                this.cancelAnimation()
            }
            // Keep the new player so the next call to this method can release it.
            player.currentPlayer = newPlayer

            // The hello text stays hidden while the clip plays and only appears from the
            // completion listener.
            with(binding.tvHello) {
                isGone = true
            }
            visibility = View.VISIBLE
            playAnimation()
            val textHello = getString(
                R.string.welcome_speak_now_to_action, getString(R.string.welcome_speak_now_action)
            )
            val spannable = highlightText(
                R.color.yellow, R.color.yellow_light, textHello
            )
            binding.tvStaticText.text = spannable
        }
    }

    override fun onDestroyView() {
        // Released before super so that a clip still playing stops when the view goes away.
        player.currentPlayer?.release()
        super.onDestroyView()
    }

    private fun highlightText(
        @ColorRes startColor: Int,
        @ColorRes endColor: Int,
        text: String,
    ): SpannableString {
        val spannable = SpannableString(text)
        // If " Hello " is absent, indexOf gives -1 and end gives 6, so the first setSpan throws.
        // runCatching swallows that, and the text is returned with no spans.
        runCatching {
            // Example: for "Say Hello now", start is 3 and end is 3 + 7 = 10, which covers the
            // spaces around the word.
            val start = spannable.indexOf(" Hello ")
            val end = start + " Hello ".length
            val textSize32sp = resources.getDimensionPixelSize(R.dimen.size_32sp)
            spannable.setSpan(
                AbsoluteSizeSpan(textSize32sp),
                start,
                end,
                0,
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                0,
            )
            // The two colour resources come from the caller, so each screen state picks its own
            // palette for the same word.
            spannable.setSpan(
                RoundedGradientSpan(
                    requireContext(),
                    8.dp,
                    startColor,
                    endColor,
                ),
                start,
                end,
                0,
            )
        }
        // Whether or not styling succeeded, a SpannableString of the full text is returned.
        return spannable
    }

    companion object
}
