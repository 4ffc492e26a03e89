package app.welcome.training

import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.compose.ui.platform.s3_2
import androidx.compose.ui.platform.t3_2
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.q_2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel
import com.example.englishapp.databinding.FragmentTrainingWordWelcomeBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import app.welcome.state2.TrainingWordInWelcomeState
import app.welcome.state2.WelcomeAction
import app.welcome.training.WelcomeComposables
import app.ui.wordset.ParentLayoutInflater
import app.ui.wordset.WordItemDelegate
import app.ui.wordset.WordItemMatcher
import app.ui.wordset.WordSetTestBinder
import app.ui.wordset.WordInWelcomeDiffCallback
import dialog.skiptraining.SkipTrainingDialogFragment
import skip.training.SkipTrainingArg
import welcome.progress.WelcomeProgressBinder
import orbit.collectLatestIn
import navigation.BackPressHandler
import org.letmespeak.R

/**
 * Card stack screen for training words during the welcome flow.
 */
class TrainingWordWelcomeFragment : GrammarBackgroundCity() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cvFinal.setViewCompositionStrategy(t3_2.a_2.a)
        binding.cvFinal.setContent { WelcomeComposables.WordCardContent() }

        BackPressHandler.register(this) {
            viewModel.collectLatestIn(OnBackPressedEffect())
        }
        // supportFinishAfterTransition runs the exit transition if one is set, otherwise it just
        // finishes the activity.
        binding.toolbar.setNavigationOnClickListener { requireActivity().supportFinishAfterTransition() }
        b70.g_2.a(binding.toolbar, ToolbarInsets)
        b70.g_2.a(binding.ltRoot, RootInsets)

        binding.cardStackView.layoutManager = cardLayoutManager
        binding.cardStackView.adapter = adapter
        (binding.cardStackView.itemAnimator as? q_2)?.g = false

        s3_2.g(viewModel, viewLifecycleOwner, { state: TrainingWordInWelcomeState ->
            val isProgress = state.isProgress
            binding.progressBar.isVisible = isProgress
            if (isProgress) binding.progressBar.e() else binding.progressBar.b()
            adapter.b(state.wordInWelcome)
            // Listeners are replaced on every state emission; each new lambda only supersedes the
            // previous one.
            binding.llKnow.setOnClickListener { viewModel.collectLatestIn(ChooseWordAsKnownEffect(viewModel)) }
            binding.llUnknown.setOnClickListener { viewModel.collectLatestIn(ChooseWordAsUnknownEffect(viewModel)) }

            // isInvisible keeps gControls' layout space while cvFinal is shown; both follow
            // showFinal, so exactly one of them is visible.
            binding.gControls.isInvisible = state.showFinal
            binding.cvFinal.isVisible = state.showFinal
            WelcomeProgressBinder.bindProgress(binding.levelProgressBar, state.welcomeProgress)
        }, { action: WelcomeAction ->
            when (action) {
                is WelcomeAction.SkipDialogAction -> {
                    // Shown on childFragmentManager so the dialog is bound to this fragment's
                    // lifecycle.
                    SkipTrainingDialogFragment.newInstance(
                        SkipTrainingArg(1, action.welcomeProgress)
                    ).show(childFragmentManager, "SkipTrainingDialog")
                }
                else -> {}
            }
        }, 2)
    }

    private val swipeListener = object : m60.a_2 {
        // Fades in the end-selection image of the next card while the top card is dragged
        override fun a(direction: m60.b_2?, ratio: Float) {
            // Safe calls leave alpha untouched when no card is laid out one past the top position,
            // such as when dragging the last card.
            val topView = (binding.cardStackView.layoutManager as CardStackLayoutManager)
                .findViewByPosition((binding.cardStackView.layoutManager as CardStackLayoutManager).k.f + 1)
            val imageLayout = topView?.findViewById<LinearLayout>(R.id.endSelectLayoutImage)
            // Right drags fade the image in only when totalCount is 6, other drags only when
            // answeredCount is 14. Any other case forces alpha to 0 so a fade from an earlier drag
            // does not stay visible.
            if (direction == m60.b_2.Right) {
                if (viewModel.totalCount == 6) {
                    imageLayout?.alpha = ratio
                } else {
                    imageLayout?.alpha = 0f
                }
            } else {
                if (viewModel.answeredCount == 14) {
                    imageLayout?.alpha = ratio
                } else {
                    imageLayout?.alpha = 0f
                }
            }
        }

        // Left records the word as known; Right, any other direction and null record it as
        // unknown. The llKnow and llUnknown buttons send the same effects, so swipes and taps
        // share one path.
        override fun d(direction: m60.b_2?) {
            if (direction == m60.b_2.Left) {
                viewModel.collectLatestIn(ChooseWordAsKnownEffect(viewModel))
            } else {
                viewModel.collectLatestIn(ChooseWordAsUnknownEffect(viewModel))
            }
        }

        override fun b() {}
        override fun c(position: Int) {}
        override fun e() {}
        override fun f() {}
    }

    /**
     * lazy defers construction until first use in onViewCreated, when the fragment has a context
     * to pass.
     */
    private val cardLayoutManager: CardStackLayoutManager by lazy {
        CardStackLayoutManager(context, swipeListener).apply {
            val setting = j
            setting.a = 5
            setting.b = 3
            f()
            d(1.0f)
            e()
            c()
            setting.g = m60.b_2.i
            setting.h = true
            setting.i = false
            setting.j = 1
            setting.m = LinearInterpolator()
        }
    }

    private val binding: FragmentTrainingWordWelcomeBinding by viewBinding(FragmentTrainingWordWelcomeBinding::bind)
    private val viewModel: TrainingWordInWelcomeViewModel by viewModels()

    /**
     * lazy keeps viewModel from being touched before the fragment is attached, since the item
     * delegate captures viewModel::onTrainingClicked.
     */
    private val adapter by lazy {
        n30.d_2(
            WordInWelcomeDiffCallback(),
            o30.b_2(
                WordItemDelegate(viewModel::onTrainingClicked),
                ParentLayoutInflater,
                WordSetTestBinder,
                WordItemMatcher(),
            )
        )
    }

    companion object

}

private object ToolbarInsets : Function1<b70.f_2, Unit> {
  override fun invoke(insets: b70.f_2): Unit {
    b70.f_2.a(insets, false, true, true,
        StatusBarTypeConfig, 219)
  }
}

private object RootInsets : Function1<b70.f_2, Unit> {
  override fun invoke(insets: b70.f_2): Unit {
    b70.f_2.a(insets, true, false, false,
        NavBarTypeConfig, 253)
  }
}

private object StatusBarTypeConfig : Function1<b70.e_2, Unit> {
  override fun invoke(insets: b70.e_2): Unit {
    b70.e_2.b(insets)
  }
}

private object NavBarTypeConfig : Function1<b70.e_2, Unit> {
  override fun invoke(insets: b70.e_2): Unit {
    b70.e_2.b(insets)
  }
}
