/*
 * Shows the welcome flow's word training as a swipeable card stack, driven by an Orbit view model.
 * Each state emission updates the progress bars, the card list, the listeners on the two buttons
 * and whether the controls or the final Compose card are shown. Side-effect actions open the skip
 * dialog. A drag or a button tap ends in the CardStackListener, which sends a known or unknown
 * intent to the view model. The layout manager and adapter are attached before observing starts,
 * so the first emitted list has a stack to fill.
 */
package app.welcome.training

import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.ImageTextBinding
import app.fragment.onBackPressed
import app.hilt.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel
import com.example.englishapp.databinding.FragmentTrainingWordWelcomeBinding
import com.example.englishapp.model.data.createauthprofile.WordInWelcome
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import dev.chrisbanes.insetter.applyInsetter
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
import skip.training.TrainingType
import welcome.progress.bindProgress
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Card stack screen for training words during the welcome flow.
 */
class TrainingWordWelcomeFragment : BaseFragment(R.layout.fragment_training_word_welcome) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The composition is disposed when the view's lifecycle is destroyed, so it does not
        // outlive the fragment's view while the fragment sits on the back stack.
        binding.cvFinal.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.cvFinal.setContent { WelcomeComposables.WordCardContent() }

        // Back presses go to the view model as an intent, while the toolbar's navigation button
        // below finishes the activity directly without it.
        onBackPressed {
            viewModel.intent { collectOnBackPressed() }
        }
        binding.toolbar.setNavigationOnClickListener { requireActivity().supportFinishAfterTransition() }
        // The toolbar is padded for the status bar and cutout, and the root for the navigation
        // bar, so no content sits under system bars.
        binding.toolbar.applyInsetter {
            type(statusBars = true, displayCutout = true) { padding() }
        }
        binding.ltRoot.applyInsetter {
            type(navigationBars = true) { padding() }
        }

        cardLayoutManager = newCardLayoutManager()
        binding.cardStackView.layoutManager = cardLayoutManager
        binding.cardStackView.adapter = adapter
        (binding.cardStackView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Bound to viewLifecycleOwner, so state and actions stop being collected when the view is
        // destroyed, not when the fragment is.
        viewModel.observe(viewLifecycleOwner, { state: TrainingWordInWelcomeState ->
            val isProgress = state.isProgress
            binding.progressBar.isVisible = isProgress
            if (isProgress) binding.progressBar.show() else binding.progressBar.hide()
            // AsyncListDiffer compares the new list with the old one using
            // WordInWelcomeDiffCallback, so only changed cards are rebound.
            adapter.items = state.wordInWelcome
            // Listeners are replaced on every state emission; each new lambda only supersedes the
            // previous one. The buttons swipe the top card away; the swipe listener records it.
            binding.llKnow.setOnClickListener { swipe(Direction.Left) }
            binding.llUnknown.setOnClickListener { swipe(Direction.Right) }

            // The controls become INVISIBLE, keeping their space, while the final card switches
            // between VISIBLE and GONE.
            binding.gControls.isInvisible = state.showFinal
            binding.cvFinal.isVisible = state.showFinal
            binding.levelProgressBar.bindProgress(state.welcomeProgress)
        }, { action: WelcomeAction ->
            when (action) {
                is WelcomeAction.SkipDialogAction -> {
                    SkipTrainingDialogFragment.newInstance(
                        SkipTrainingArg(TrainingType.Words, action.welcomeProgress)
                    ).show(childFragmentManager, "SkipTrainingDialog")
                }
            }
        })
    }

    private fun swipe(direction: Direction) {
        // The setting has to be set before swipe(), because the programmatic swipe uses the
        // manager's current setting. Tapping llKnow, for example, swipes left over 200 ms and then
        // arrives at onCardSwiped(Left).
        cardLayoutManager.swipeAnimationSetting = SwipeAnimationSetting(direction, 200, LinearInterpolator())
        binding.cardStackView.swipe()
    }

    private val swipeListener = object : CardStackListener {
        // Fades in the end-selection image of the next card while the top card is dragged
        override fun onCardDragging(direction: Direction?, ratio: Float) {
            // This looks up the card one below the top position. For a right drag at ratio 0.4,
            // its image alpha becomes 0.4 only when totalCount is 6, and 0 otherwise. For any
            // other direction, the alpha follows the ratio only when answeredCount is 14.
            val topView = (binding.cardStackView.layoutManager as CardStackLayoutManager)
                .findViewByPosition((binding.cardStackView.layoutManager as CardStackLayoutManager).topPosition + 1)
            val imageLayout = topView?.findViewById<LinearLayout>(R.id.endSelectLayoutImage)
            if (direction == Direction.Right) {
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
        // unknown. The llKnow and llUnknown buttons swipe the card the same way, so swipes and
        // taps share one path.
        override fun onCardSwiped(direction: Direction?) {
            if (direction == Direction.Left) {
                viewModel.intent(chooseWordAsKnownEffect(viewModel))
            } else {
                viewModel.intent(chooseWordAsUnknownEffect(viewModel))
            }
        }

        // These callbacks are empty, but CardStackListener requires them.
        override fun onCardRewound() {}
        override fun onCardAppeared(view: View?, position: Int) {}
        override fun onCardCanceled() {}
        override fun onCardDisappeared(view: View?, position: Int) {}
    }

    /**
     * A new layout manager is built in onViewCreated for each view, when the fragment has a context
     * to pass.
     */
    private lateinit var cardLayoutManager: CardStackLayoutManager

    /**
     * Up to three cards are drawn at once. A scale interval of 1.0 keeps the cards behind at full
     * size. HORIZONTAL limits swipes to left and right, the two outcomes that onCardSwiped
     * handles.
     */
    private fun newCardLayoutManager(): CardStackLayoutManager = run {
        CardStackLayoutManager(context, swipeListener).apply {
            stackFrom = 5
            visibleCount = 3
            scaleInterval = 1.0f
            directions = Direction.HORIZONTAL
            swipeableMethod = 1
            overlayInterpolator = LinearInterpolator()
        }
    }

    /**
     * The binding is valid only while the view exists, and the listener reads it at call time
     * instead of holding it.
     */
    private val binding: FragmentTrainingWordWelcomeBinding by viewBinding(FragmentTrainingWordWelcomeBinding::bind)
    private val viewModel: TrainingWordInWelcomeViewModel by viewModels()

    /**
     * The adapter is built lazily on first use at attach time and belongs to the fragment, so the
     * same instance is attached to each new card stack view. Item taps are passed to
     * viewModel.onTrainingClicked.
     */
    private val adapter by lazy {
        AsyncListDifferDelegationAdapter(
            WordInWelcomeDiffCallback(),
            adapterDelegateViewBinding<WordInWelcome, WordInWelcome, ImageTextBinding>(
                WordSetTestBinder,
                WordItemMatcher(),
                ParentLayoutInflater,
                WordItemDelegate(viewModel::onTrainingClicked),
            )
        )
    }

    companion object

}
