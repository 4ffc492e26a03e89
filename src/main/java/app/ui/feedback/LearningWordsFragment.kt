/*
 * Shows a swipeable stack of word cards and passes each swipe, whether made by finger or by the
 * two buttons, to a view model that holds the learning state. The card listener forwards swipes
 * and the positions of appearing cards, and the cancel buttons rewind the stack and undo the last
 * choice. Each state the view model emits goes through render, which refills the adapter, shows
 * the matching cancel button, updates the progress bar and text, and animates a Compose notice.
 * The adapter and the layout manager belong to the fragment rather than to its view, so
 * onDestroyView detaches the manager for the next view to reuse.
 */
package app.ui.feedback

import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentLearningWordsBinding
import learning2.LearningWordsState
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod
import app.audio2.SpeechPlayer
import app.hilt.BaseFragment
import cards.WordCardAdapter
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe

class LearningWordsFragment : BaseFragment(R.layout.fragment_learning_words) {

    @Inject
    lateinit var player: SpeechPlayer
    /**
     * The view model is scoped to the fragment, so its state outlives a recreated view.
     */
    private val viewModel: LearningWordsViewModel by viewModels()

    // View binding for the fragment
    private val binding by viewBinding(FragmentLearningWordsBinding::bind)

    // CardStackListener to listen for swipe events
    private val swipeListener = object : CardStackListener {
        // This runs on every drag frame, and the fade applies only while viewModel.pendingCount
        // equals 3; otherwise the alphas stay as they are.
        override fun onCardDragging(direction: Direction?, ratio: Float) {
            val viewModel = viewModel
            if (viewModel.pendingCount == 3) {
                val textOfButtons = binding.text

                val layoutManager = binding.cardStackView.layoutManager as CardStackLayoutManager
                // topPosition + 1 is the card just under the one being dragged, which may not
                // exist, so the lookups are null-safe.
                val casting = (layoutManager.findViewByPosition(layoutManager.topPosition + 1))
                val image =
                    casting?.findViewById<LinearLayout>(R.id.endSelectLayoutImage)

                // Dragging right fades in the next card's end image and fades out the controls
                when (direction) {
                    Direction.Right -> {
                        // The two alphas move in opposite directions: at ratio 0.4 the image shows
                        // at 0.4 while the label, buttons and cancel frames drop to 0.6.
                        image?.alpha = ratio
                        val alpha = 1 - ratio
                        textOfButtons.alpha = alpha
                        binding.llKnow.alpha = alpha
                        binding.llUnknown.alpha = alpha
                        binding.flCancelKnown.alpha = alpha
                        binding.flCancelUnknown.alpha = alpha
                    }
                    else -> {
                        // Any other direction, including null, restores the undragged look.
                        image?.alpha = 0f
                        textOfButtons.alpha = 1f
                        binding.llKnow.alpha = 1f
                        binding.llUnknown.alpha = 1f
                        binding.flCancelKnown.alpha = 1f
                        binding.flCancelUnknown.alpha = 1f
                    }
                }
            }
        }

        override fun onCardSwiped(direction: Direction?) {
            // Only Left and Right reach the view model; a null direction is ignored.
            when (direction) {
                Direction.Left -> viewModel.onCardSwipedLeft()
                Direction.Right -> viewModel.onCardSwipedRight()
                else -> {}
            }
        }

        override fun onCardAppeared(view: View?, position: Int) {
            val viewModel = viewModel
            viewModel.onCardAppeared(position)
        }

        override fun onCardRewound() {
        }

        override fun onCardCanceled() {
        }

        override fun onCardDisappeared(view: View?, position: Int) {
        }
    }

    // WordCardAdapter to provide cards to the CardStackView
    private val adapter by lazy { WordCardAdapter(player) }

    // CardStackLayoutManager to manage card stack layout
    private val layoutManager by lazy {
        // Context is read on first access, inside onViewCreated, and the same instance is then
        // kept for the fragment's lifetime.
        CardStackLayoutManager(context, swipeListener).apply {
            setStackFrom(StackFrom.Bottom)
            // Three cards are stacked, with no scaling between them (scale interval 1) and no tilt
            // while dragging (max degree 0).
            setVisibleCount(3)
            setTranslationInterval(3f)
            setScaleInterval(1f)
            // A drag beyond 0.1 of the stack's width counts as a swipe instead of snapping back.
            setSwipeThreshold(0.1f)
            setMaxDegree(0.0f)
            setDirections(Direction.HORIZONTAL)
            setCanScrollHorizontal(true)
            setCanScrollVertical(false)
            // This allows both the programmatic swipe() calls from the buttons and finger drags.
            setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
            setOverlayInterpolator(LinearInterpolator())
        }
    }

    // Called when the view is created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The DI is joined by hand and injects no fragment fields: the player is the view model's.
        player = viewModel.resourceProvider
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            viewModel.onMenuItemClick(menuItem.itemId)
            true
        }
        binding.toolbar.applyInsetter {
            type(statusBars = true, displayCutout = true) {
                padding(vertical = true, horizontal = true)
            }
        }
        binding.ltRoot.applyInsetter {
            type(navigationBars = true) {
                padding(vertical = true, horizontal = true)
            }
        }
        // Set the adapter and layout manager for the CardStackView
        binding.cardStackView.adapter = adapter
        // Reassignment is skipped when the view already holds this same manager.
        if (binding.cardStackView.layoutManager != layoutManager) {
            binding.cardStackView.layoutManager = layoutManager
        }

        // Observe the LearningWordsState from the ViewModel
        viewModel.observe(viewLifecycleOwner, state = ::render)
        // The call comes after observe is registered, so the states it triggers reach render.
        viewModel.onViewReady()

        // Set click listeners for various views
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.llKnow.setOnClickListener {
            // swipe() animates in the direction of the current swipe setting, so the setting is
            // made first; the Right swipe then reaches onCardSwipedRight through the listener,
            // just like a finger swipe.
            layoutManager.setSwipeAnimationSetting(
                SwipeAnimationSetting.Builder().setDirection(Direction.Right).build()
            )
            binding.cardStackView.swipe()
        }
        binding.llUnknown.setOnClickListener {
            // This mirrors the Know button, and the Left swipe ends in onCardSwipedLeft.
            layoutManager.setSwipeAnimationSetting(
                SwipeAnimationSetting.Builder().setDirection(Direction.Left).build()
            )
            binding.cardStackView.swipe()
        }
        // rewind brings back the last swiped card before the view model is told to undo that
        // choice.
        binding.flCancelKnown.setOnClickListener { binding.cardStackView.rewind(); viewModel.onUncompleteWordClick() }
        binding.flCancelUnknown.setOnClickListener { binding.cardStackView.rewind(); viewModel.onUnstartWordClick() }
    }

    override fun onDestroyView() {
        // The kept layout manager leaves the old view (which takes a spare one; it accepts no
        // null), so the recreated view can take it.
        binding.cardStackView.layoutManager = CardStackLayoutManager(requireContext())
        // The manager is swapped before super.onDestroyView, while binding can still be read.
        super.onDestroyView()
    }

    private fun render(model: LearningWordsState) {
        // Update the cards in the adapter with the new list of words
        adapter.words = model.wordList
        // The whole list is replaced and rebound on every state, even when it is unchanged.
        adapter.notifyDataSetChanged()

        // Update visibility based on current index
        binding.flCancelKnown.visibility = if (model.resetState == 1) View.VISIBLE else View.GONE
        binding.flCancelUnknown.visibility = if (model.resetState == 2) View.VISIBLE else View.GONE

        // Update the progress bar with the number of words in the unknown list and the progress text
        val progress = model.unknownWordList.size
        // With one unknown word, progress is 1, and 3 is passed as both the plural quantity and
        // the number shown.
        val countToShow = 4 - progress
        binding.progressBar.setLearning_progress(progress)
        binding.text.text = resources.getQuantityString(R.plurals.learning_words_choose, countToShow, countToShow)

        // Show a message if the report is sent
        binding.cvNotification.setContent {
            // The Compose content is set again on each render; the notice fades and expands in
            // when isSentMessage turns true, and fades and shrinks out when it turns false.
            AnimatedVisibility(
                visible = model.isSentMessage,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                Text(text = stringResource(R.string.report_sent))
            }
        }
    }

    companion object {

    }
}
