/*
 * Shows a grammar rule by rendering the view model's state into a list adapter, a header, a title
 * and a loading animation. Toolbar and button actions go back to the view model's router and bug
 * report handler. The toolbar, root layout and scroll container each get inset padding through
 * their own TypeConfigurator object. Rendering runs through Orbit's observe, which is tied to
 * viewLifecycleOwner and starts in onViewCreated, after the binding exists.
 */
package app.grammarrule

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.grammar.state.GrammarRuleState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentGrammarRuleBinding
import com.example.englishapp.feature.grammar.rule.view.GrammarRuleViewModel
import dev.chrisbanes.insetter.applyInsetter
import grammar.view.GrammarItemAdapter
import org.orbitmvi.orbit.viewmodel.observe

class GrammarRuleFragment : BaseGrammarRuleFragment() {

    private val binding by viewBinding(FragmentGrammarRuleBinding::bind)
    /**
     * Lazy, so a single adapter instance is kept; it is attached to rvRule before any state is
     * observed.
     */
    private val adapter by lazy { GrammarItemAdapter() }

    val viewModel: GrammarRuleViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRule.adapter = adapter
        // Reports the rule as read to the caller, then leaves the screen
        binding.btnPractice.setOnClickListener {
            viewModel.router.sendResult("result_key_read", true)
            viewModel.router.exit()
        }
        with(binding.toolbar) {
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            applyInsetter { type(navigationBars = false, ime = true, statusBars = true, f = TypeConfigurator) }
            setOnMenuItemClickListener {
                viewModel.onBugReportClick()
                true
            }
        }
        binding.ltRoot.let { ltRoot ->
            ltRoot.applyInsetter { type(navigationBars = true, ime = false, statusBars = false, f = TypeConfiguratorSecond) }
        }
        binding.nsvContainer.let { nsvContainer ->
            nsvContainer.applyInsetter { type(navigationBars = false, ime = true, statusBars = true, f = TypeConfiguratorThird) }
        }

        // Renders each state of the view model while the view lifecycle is active
        viewModel.observe(viewLifecycleOwner, { state: GrammarRuleState ->
            binding.lawProgress.isVisible = state.isLoading
            // The button and progress view swap visibility: while loading, the animation plays and
            // the button hides; otherwise, the animation stops and the button shows.
            binding.btnPractice.isVisible = !state.isLoading
            if (state.isLoading) binding.lawProgress.playAnimation()
            else binding.lawProgress.cancelAnimation()

            // A null rule leaves the list and texts as they were last rendered, so a loading state
            // keeps the earlier content on screen.
            state.rule?.let { rule ->
                adapter.submitList(rule.items)
                binding.tvHeader.text = rule.header
                binding.tvTitle.text = rule.title
            }
        })
    }

    companion object
}
