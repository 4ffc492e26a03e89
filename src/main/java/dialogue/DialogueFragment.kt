/*
 * Shows the dialogue screen as Compose content inside a fragment and carries out the view model's
 * side effects as toasts, audio playback, back handling and activity-level use cases. onCreateView
 * builds a ComposeView that collects side effects into onDialogueEffect, renders DialogueContent
 * in the app theme and registers a back-press callback. Lifecycle hooks and the restore dialog's
 * callbacks are forwarded to the view model.
 */
package dialogue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.hilt.BaseFragment
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import org.letmespeak.R
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import app.welcome.ParentDialogListener
import extensions.addOnBackPressedCallback
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Hosts the dialogue Compose screen and forwards the restore dialog's dismiss and restored
 * callbacks to the view model.
 */
class DialogueFragment : BaseFragment(), ParentDialogListener {

    /**
     * Scoped to this fragment by viewModels(), so the Compose content, the lifecycle hooks and the
     * dialog callbacks all reach the same instance.
     */
    val viewModel: DialogueViewModel by viewModels()

    override fun onDialogDismissed() {
        viewModel.onRestoreDismissHandler()
    }

    override fun onRestored() {
        viewModel.onRestoreCoroutine()
    }

    /**
     * Maps each side effect to its Android action; any event without a case here falls through to
     * DialogueEffectCoroutine, which is given this fragment.
     */
    private suspend fun onDialogueEffect(
        effect: DialogueEvent
    ) {
        when (effect) {
            DialogueEvent.ShowCorrectAnswerToast -> {
                showMessage(message = getString(R.string.gm_correct))
            }
            DialogueEvent.ShowWrongAnswerToast -> {
                showMessage(message = getString(R.string.gm_wrong))
            }
            DialogueEvent.ScrollMiddle2 -> {
                showMessage(message = getString(R.string.gm_complete))
            }
            DialogueEvent.ScrollTop -> {
                showMessage(message = getString(R.string.gs_attention))
            }
            DialogueEvent.ExitPhraseScreen -> handleBackNavigation(false)
            is DialogueEvent.PlayAudio -> {
                playAudio(effect.audioText, onFinished = effect.onFinished)
            }
            is DialogueEvent.OpenUseCase -> {
                effect.systemCase.open(requireActivity())
            }
            else -> DialogueEffectCoroutine(this)(effect)
        }
    }

    private fun handleBackNavigation(animate: Boolean) {
        viewModel.onBackPressedCoroutine()
    }

    private fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Creates a player for the text, starts it, and passes completion to onFinished through the
     * player's callback listener.
     */
    private fun playAudio(audioText: String, onFinished: () -> Unit) {
        viewModel.textToSpeechHelper.createPlayer(
            audioText
        ).apply { play() }.addCallbackListener { onFinished() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is kept until the view tree's lifecycle is destroyed, not disposed when
        // the view is detached.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        setContent {
            // Each side effect the view model posts while this composition is active goes to
            // onDialogueEffect.
            viewModel.collectSideEffect { effect -> onDialogueEffect(effect) }

            ThemedContent {
                DialogueContent(
                    viewModel = viewModel,
                )
            }

            // Keyed on Unit, so the back callback is registered once when the content first
            // composes rather than on every recomposition.
            LaunchedEffect(Unit) {
                addOnBackPressedCallback { viewModel.onBackPressedCoroutine() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onStop() {
        // The view model is notified before the fragment's own stop handling runs.
        viewModel.onStoppedCoroutine()
        super.onStop()
    }

    companion object {
        const val defaultOffset = 0
    }
}
