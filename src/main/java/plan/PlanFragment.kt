/*
 * Shows the plan screen: a list of mixed items, a title, and a graph whose texts depend on the
 * server level. Each state from the view model replaces the list items and refreshes the title and
 * the graph tiers. Taps on the continue button and on a plan item's "more" go back to the view
 * model. The adapter is a fragment property that is built lazily, attached in onViewCreated and
 * detached in onDestroyView.
 */
package plan

import adapter.TitleItemDiffCallback
import adapter.answerAdapterDelegate
import adapter.dialogAdapterDelegate
import adapter.grammarAdapterDelegate
import adapter.planAdapterDelegate
import adapter.storyAdapterDelegate
import adapter.wordSetAdapterDelegate
import adapter.wordsAdapterDelegate
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding.GraphScreenBinding
import com.example.englishapp.feature.welcome.plan.view.PlanViewModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import dev.chrisbanes.insetter.applyInsetter
import app.fragment.onBackPressed
import extensions.toResIdOrNull
import level.Level
import level.toDelayMillis
import level.toPrimaryTier
import level.toSecondaryTier
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe
import app.plan.state.PlanState

class PlanFragment : HiltPlanFragment() {
    private val viewModel by viewModels<PlanViewModel>()
    private val binding by viewBinding(GraphScreenBinding::bind)
    /**
     * The adapter diffs each new items list against the old one with TitleItemDiffCallback off the
     * main thread. It hands each item to the delegate that handles its type.
     */
    private val planAdapter by lazy {
        AsyncListDifferDelegationAdapter(
            TitleItemDiffCallback(),
            planAdapterDelegate(
                onMoreClicked = {
                    viewModel.onMoreClicked()
                },
            ),
            wordSetAdapterDelegate(),
            dialogAdapterDelegate(),
            grammarAdapterDelegate(),
            storyAdapterDelegate(),
            wordsAdapterDelegate(),
            answerAdapterDelegate()
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        onBackPressed {}

        binding.button.setOnClickListener {
            viewModel.onContinueClicked()
        }

        // The status bar and cutout insets pad the content, while the navigation bar insets pad
        // the root, so each inset lands on a different view.
        binding.content.applyInsetter {
            type(statusBars = true, displayCutout = true) { ContainerInsetType(this) }
        }
        binding.rootView.applyInsetter {
            type(navigationBars = true) { RootInsetType(this) }
        }

        binding.button.setOnClickListener {
            viewModel.onContinueClicked()
        }

        // Item change animations are turned off, so diffed updates swap rows without animating
        // them.
        binding.list.itemAnimator = null
        binding.list.adapter = planAdapter
        // Collection is tied to viewLifecycleOwner, so state updates stop reaching the binding
        // once the view is destroyed.
        viewModel.observe(viewLifecycleOwner, state = { state: PlanState ->
            planAdapter.items = state.items
            val serverLevel = state.serverLevel
            serverLevel.toSecondaryTier().toResIdOrNull()?.let {
                // The subtitle is set only when the secondary tier maps to a string resource.
                // Otherwise the earlier text stays.
                binding.title.text =
                    getString(R.string.plan_subtitle, getString(it))
            }
            with(binding.graph) {
                serverLevel.toPrimaryTier().toResIdOrNull()?.let {
                    val tier = getString(it)
                    val delayMillis = serverLevel.toDelayMillis()
                    setPrimaryGraphTitle(tier, delayMillis)
                }
                serverLevel.toSecondaryTier().toResIdOrNull()?.let {
                    val tier = getString(it)
                    // The secondary delay is picked here per level instead of through
                    // toDelayMillis. For example, INTERMEDIATE_LEVEL gives 10 * 1000 = 10000 ms.
                    // The when has no else branch, so it covers every Level value.
                    val delayMillis = when (serverLevel) {
                        Level.BEGINNER_LEVEL -> 3 * 1000
                        Level.INTERMEDIATE_LEVEL -> 10 * 1000
                        Level.ADVANCED_LEVEL -> 15 * 1000
                    }
                    setSecondaryGraphTitle(tier, delayMillis)
                }
            }
        })
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so clearing it here keeps the adapter from holding on to
        // the destroyed RecyclerView.
        binding.list.adapter = null
        super.onDestroyView()
    }
}
