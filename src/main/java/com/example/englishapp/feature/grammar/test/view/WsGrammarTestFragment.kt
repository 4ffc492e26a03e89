/*
 * Runs a grammar test as a swipeable card stack and keeps its counters and rule sheet in step with
 * an Orbit view model. State from the view model replaces the card adapter's list and updates the
 * known and unknown counter cards. Side effects either swipe the top card away or open a
 * RuleBottomSheet in the activity's fcvStudy container. The container's BottomSheetBehavior is
 * shared with the activity, so this fragment adds its callback when the view is created and
 * removes it when the view is destroyed. In onViewCreated the RecyclerView, click listeners and
 * sheet callback are set up before the state is observed.
 */
package com.example.englishapp.feature.grammar.test.view

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textview.MaterialTextView
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import app.binding.CoordinatorButtonBinding
import app.binding.TwoTextListBinding
import app.fragment.onBackPressed
import app.grammartest.BaseHiltFragment
import app.grammartest.WsGrammarTestState
import app.grammartest.backPressedCoroutine
import app.grammartest.startCoroutine
import app.grammartest.stopCoroutine
import com.example.englishapp.model.data.grammar_test.QuestionItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DiffDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import databinding.FragmentGrammarTestBinding
import orbit.syntax.collectLatestIn
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import org.letmespeak.R
import app.listeners.GrammarTestDelegate
import app.listeners.IsQuestionItemPredicate
import app.listeners.IsQuestionPredicate
import app.listeners.ItemParentBindingFactory
import app.listeners.KnowledgeTestItemBinder
import app.listeners.LevelResultBinder
import app.listeners.ParentBindingFactory
import app.listeners.QuestionBinder
import app.listeners.QuestionDiffCallback
import app.grammar.rules.RuleBottomSheet
import app.grammar.rules.RuleData
import com.yuyakaido.android.cardstackview.Direction as SwipeDirection
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting as SwipeAnimation

class WsGrammarTestFragment : BaseHiltFragment(0) {

    /**
     * The binding is built by hand from the root view, which is looked up when the binding is
     * first read, so it can only be used after onCreateView has returned a view.
     */
    val binding: FragmentGrammarTestBinding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()

        // Every listed view has to be present in the layout, otherwise binding fails with its resource name
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val containerKnown = requireChild<ConstraintLayout>(R.id.containerKnown)
        val containerUnknown = requireChild<ConstraintLayout>(R.id.containerUnknown)
        val csvQuestion = requireChild<CardStackView>(R.id.csvQuestion)
        val cvKnown = requireChild<CardView>(R.id.cvKnown)
        val cvUnknown = requireChild<CardView>(R.id.cvUnknown)
        // Guideline, progress, tvKnown and tvUnknown are looked up only so that a missing one
        // fails here; they are not passed to the binding constructor.
        requireChild<Guideline>(R.id.guideline)
        val ivKnown = requireChild<ImageView>(R.id.ivKnown)
        val ivUnknown = requireChild<AppCompatImageView>(R.id.ivUnknown)
        requireChild<LottieAnimationView>(R.id.progress)
        requireChild<MaterialTextView>(R.id.tvKnown)
        val tvKnownCounter = requireChild<MaterialTextView>(R.id.tvKnownCounter)
        val tvTitle = requireChild<MaterialTextView>(R.id.tvTitle)
        requireChild<MaterialTextView>(R.id.tvUnknown)
        val tvUnknownCounter = requireChild<MaterialTextView>(R.id.tvUnknownCounter)
        val vCover = requireChild<View>(R.id.vCover)
        // The root is cast to ConstraintLayout, so a layout with a different root type throws
        // ClassCastException.
        FragmentGrammarTestBinding(
            view as ConstraintLayout,
            containerKnown,
            containerUnknown,
            csvQuestion,
            cvKnown,
            cvUnknown,
            ivKnown,
            ivUnknown,
            tvKnownCounter,
            tvTitle,
            tvUnknownCounter,
            vCover,
        )
    }

    val viewModel: WsGrammarTestViewModel by viewModels()
    /**
     * Shadow and fcvStudy are views of the host activity, not of this fragment's layout; each lazy
     * value is null if there is no activity or the view is absent, and every sheet call below is
     * then skipped through the safe call.
     */
    val shadowView by lazy { activity?.findViewById<View>(R.id.shadow) }
    val studyContainer by lazy { activity?.findViewById<View>(R.id.fcvStudy) }
    /**
     * BottomSheetBehavior.from throws if fcvStudy has no BottomSheetBehavior in its
     * CoordinatorLayout params.
     */
    val bottomSheet by lazy { studyContainer?.let { com.google.android.material.bottomsheet.BottomSheetBehavior.from(it) } }

    val bottomSheetCallback = object : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: android.view.View, slideOffset: Float) {
            // The shadow follows the sheet: alpha is 1 when fully expanded (offset 1) and 0 when
            // collapsed (offset 0).
            shadowView?.alpha = slideOffset
        }

        override fun onStateChanged(sheetView: View, newState: Int) {
            when (newState) {
                // A sheet hidden by dragging or by CloseDialogEvent drops the fragment it hosts,
                // so the next showStudyFragment starts from an empty container.
                com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN -> {
                    parentFragmentManager.findFragmentById(R.id.fcvStudy)?.let {
                        val transaction = parentFragmentManager.beginTransaction()
                        transaction.remove(it)
                        transaction.commit()
                    }
                }
                com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED -> {
                    // Collapsed is never left as a resting state: it is pushed on to hidden, which
                    // then runs the removal branch above.
                    bottomSheet?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    }

    /**
     * One delegate binds QuestionItem.Result items with CoordinatorButtonBinding and gives its
     * actions FragmentViewModelAction(this); the other binds QuestionItem.Question items with
     * TwoTextListBinding and gives them AnswerSubmitAction(this).
     */
    val stackAdapter by lazy {
        DiffDelegationAdapter(
            QuestionDiffCallback(), // DiffCallback
            adapterDelegateViewBinding<QuestionItem.Result, QuestionItem, CoordinatorButtonBinding>(
                LevelResultBinder,
                IsQuestionItemPredicate(),
                ItemParentBindingFactory,
                GrammarTestDelegate(
                    FragmentViewModelAction(this)
                ),
            ),
            adapterDelegateViewBinding<QuestionItem.Question, QuestionItem, TwoTextListBinding>(
                KnowledgeTestItemBinder(),
                IsQuestionPredicate(),
                ParentBindingFactory(),
                QuestionBinder(
                    AnswerSubmitAction(this)
                ),
            ),
        )
    }

    /**
     * Three cards are visible, each scaled to 0.95 of the one in front, and swipes are allowed
     * only horizontally; it is lazy so context is read on first use in onViewCreated.
     */
    val cardLayoutManager by lazy {
        CardStackLayoutManager(context).apply {
            stackFrom = 5
            visibleCount = 3
            scaleInterval = 0.95f
            directions = SwipeDirection.HORIZONTAL
            swipeableMethod = 2
            overlayInterpolator = LinearInterpolator()
        }
    }

    override fun onStart() {
        // The view model is handed to startCoroutine inside collectLatestIn before super.onStart
        // runs; onStop does the same with stopCoroutine.
        viewModel.collectLatestIn { startCoroutine(viewModel) }
        super.onStart()
    }

    override fun onStop() {
        viewModel.collectLatestIn { stopCoroutine(viewModel) }
        super.onStop()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses are routed to backPressedCoroutine instead of the default back handling.
        onBackPressed { viewModel.collectLatestIn { backPressedCoroutine(viewModel) } }
        with(binding) {
            csvQuestion.run {
                layoutManager = cardLayoutManager
                adapter = stackAdapter
                // With no item animator, list changes from render appear without RecyclerView's
                // default item animations.
                itemAnimator = null
            }
            containerKnown.setOnClickListener { viewModel.intent { onKnownClicked() } }
            containerUnknown.setOnClickListener { viewModel.intent { onUnknownClicked() } }
            // vCover is shown for every non-idle scroll state, dragging or settling, and hidden
            // again only when the stack comes to rest.
            csvQuestion.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        binding.vCover.setVisibility(android.view.View.GONE)
                    } else {
                        binding.vCover.setVisibility(android.view.View.VISIBLE)
                    }
                }
            })
        }
        bottomSheet?.run {
            // The behavior belongs to the activity and outlives this view, so removing before
            // adding keeps a recreated view from registering the same callback twice.
            removeBottomSheetCallback(bottomSheetCallback)
            addBottomSheetCallback(bottomSheetCallback)
            // Each new view starts with the sheet hidden, even if a rule sheet was open before.
            state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
        }
        // Observes the view model's state and side effects for the view lifecycle
        viewModel.observe(viewLifecycleOwner, state = ::render, sideEffect = ::sideEffect)
    }

    override fun onDestroyView() {
        // Without this the activity's behavior would keep calling a callback that touches
        // parentFragmentManager after this view is gone.
        bottomSheet?.removeBottomSheetCallback(bottomSheetCallback)
        super.onDestroyView()
    }

    /**
     * The adapter diffs state.userList against its current list. A correctAnswerList of 3 items
     * shows the active icon and a visible counter card reading 3; an empty list shows the idle
     * icon, hides the card and clears the text.
     */
    private fun render(state: WsGrammarTestState) {
        stackAdapter.setItems(state.userList)
        if (state.correctAnswerList.isNotEmpty()) {
            binding.ivKnown.setImageResource(org.letmespeak.R.drawable.ic_ok_active)
            binding.cvKnown.setVisibility(android.view.View.VISIBLE)
            binding.tvKnownCounter.setText(state.correctAnswerList.size.toString())
        } else {
            binding.ivKnown.setImageResource(org.letmespeak.R.drawable.ic_i_know)
            binding.cvKnown.setVisibility(android.view.View.GONE)
            binding.tvKnownCounter.setText(null)
        }
        if (state.incorrectAnswerList.isNotEmpty()) {
            binding.ivUnknown.setImageResource(org.letmespeak.R.drawable.ic_brain_active)
            binding.cvUnknown.setVisibility(android.view.View.VISIBLE)
            binding.tvUnknownCounter.setText(state.incorrectAnswerList.size.toString())
        } else {
            binding.ivUnknown.setImageResource(org.letmespeak.R.drawable.ic_dont_know)
            binding.cvUnknown.setVisibility(android.view.View.GONE)
            binding.tvUnknownCounter.setText(null)
        }
        // INVISIBLE rather than GONE keeps the title's space in the layout once the result is
        // shown.
        binding.tvTitle.setVisibility(
            if (state.isResult) android.view.View.INVISIBLE else android.view.View.VISIBLE
        )
    }

    private fun sideEffect(effect: WsGrammarTestEvent) {
        when (effect) {
            is WsGrammarTestEvent.ShowCorrectAnswerListDialog -> {
                // RuleData is built with 1 for the correct list and with 2 for the incorrect list
                // below.
                showStudyFragment(RuleBottomSheet.newInstance(RuleData(1, effect.list)))
            }

            is WsGrammarTestEvent.ShowIncorrectAnswerListDialog -> {
                showStudyFragment(RuleBottomSheet.newInstance(RuleData(2, effect.list)))
            }

            WsGrammarTestEvent.CorrectAnswerEvent -> {
                // The swipe animation has to be set before csvQuestion.swipe() so that call picks it
                // up; correct answers leave to the Left, incorrect ones to the Right, each over
                // 500 ms.
                cardLayoutManager.swipeAnimationSetting = SwipeAnimation(
                    SwipeDirection.Left,
                    500,
                    android.view.animation.AccelerateInterpolator()
                )
                binding.csvQuestion.swipe()
            }

            WsGrammarTestEvent.IncorrectAnswerEvent -> {
                cardLayoutManager.swipeAnimationSetting = SwipeAnimation(
                    SwipeDirection.Right,
                    500,
                    android.view.animation.AccelerateInterpolator()
                )
                // The Right setting replaces the Left one set for a correct answer, so every event
                // sets its own direction before swiping.
                binding.csvQuestion.swipe()
            }

            WsGrammarTestEvent.CloseDialogEvent -> {
                // Hiding the sheet makes the callback remove the hosted RuleBottomSheet.
                bottomSheet?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    fun showStudyFragment(fragment: RuleBottomSheet) {
        val transaction = parentFragmentManager.beginTransaction()
        // replace drops any fragment already in fcvStudy, so only one rule sheet is hosted at a
        // time.
        transaction.replace(R.id.fcvStudy, fragment, null)
        transaction.commit()
        // commit is asynchronous, so the sheet starts expanding before the new fragment is
        // attached; onSlide fades the shadow in as it rises.
        bottomSheet?.state =
            com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
    }
}
