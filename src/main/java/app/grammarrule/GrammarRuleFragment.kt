package app.grammarrule

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.s3_2
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.grammar.state.GrammarRuleState
import b70.f_2
import b70.g_2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentGrammarRuleBinding
import com.example.englishapp.feature.grammar.rule.view.GrammarRuleViewModel
import grammar.view.GrammarItemAdapter

/**
 * Shows one grammar rule as a list with header and title.
 */
class GrammarRuleFragment : BaseGrammarRuleFragment() {

    private val binding by viewBinding(FragmentGrammarRuleBinding::bind)
    /**
     * Lazy, so one adapter lives as long as the fragment and is reattached whenever the view is
     * recreated.
     */
    private val adapter by lazy { GrammarItemAdapter() }

    private val viewModel: GrammarRuleViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRule.adapter = adapter
        // Reports the rule as read to the caller, then leaves the screen
        binding.btnPractice.setOnClickListener {
            // The result is set before exit so the caller has it on return; the key must match the
            // caller's listener.
            viewModel.router.setResult(true, "result_key_read")
            viewModel.router.exit()
        }
        with(binding.toolbar) {
            // Goes through the dispatcher so registered back callbacks still run.
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            g_2.a(this) { f_2.a(this, false, true, true, TypeConfigurator, 219) }
            setOnMenuItemClickListener {
                // Every menu item opens a bug report; returning true marks the click handled.
                viewModel.onBugReportClick()
                true
            }
        }
        binding.ltRoot.let { ltRoot ->
            g_2.a(ltRoot) { f_2.a(this, true, false, false, TypeConfiguratorSecond, 253) }
        }
        binding.nsvContainer.let { nsvContainer ->
            g_2.a(nsvContainer) { f_2.a(this, false, true, true, TypeConfiguratorThird, 219) }
        }

        // Renders each state of the view model while the view lifecycle is active
        s3_2.g(viewModel, viewLifecycleOwner, { state: GrammarRuleState ->
            binding.lawProgress.isVisible = state.isLoading
            // Button and progress are never visible together.
            binding.btnPractice.isVisible = !state.isLoading
            if (state.isLoading) binding.lawProgress.e()
            else binding.lawProgress.b()

            // A null rule keeps the list and texts already shown.
            state.rule?.let { rule ->
                adapter.differ.submitList(rule.items)
                binding.tvHeader.text = rule.header
                binding.tvTitle.text = rule.title
            }
        }, null, 10)
    }

    companion object
}
