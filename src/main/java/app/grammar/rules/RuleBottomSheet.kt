/*
 * Shows a RuleData in a bottom sheet. newInstance stores it in the fragment arguments, and
 * ruleArgs reads it back on first use. onViewCreated then sets the title from its type and lists
 * each question's grammar text through a diffing delegate adapter. Continue taps go to
 * RuleViewModel.
 */
package app.grammar.rules

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.binding.ImageTextLinearBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegateAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding as DelegateBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.BottonSheetRulesForStudyingBinding
import com.example.englishapp.view.welcomefragment1.login.authsteps.welcome.grammar_test.bottom_sheets.RuleViewModel
import enums.IntHasher
import diff.ItemDiffCallback as ItemList
import org.letmespeak.R
import app.rules.RuleItemBinder
import app.rules.RuleItemDelegateFactory
import app.rules.RuleItemParentFactory
import app.rules.TextItemPredicate

class RuleBottomSheet : RulesBottomSheet() {

    private val binding by viewBinding(BottonSheetRulesForStudyingBinding::bind)
    private val viewModel by viewModels<RuleViewModel>()

    /**
     * This is resolved lazily on first access, so it only works once arguments are attached. If
     * the bundle lacks the parcel, requireNotNull throws instead of yielding null.
     */
    private val ruleArgs by lazy { requireNotNull(requireArguments().getParcelable<RuleData>(ARG_RULE)) }

    /**
     * Built once on first use from ruleArgs.type, so it also needs the arguments to be present.
     */
    private val ruleAdapter by lazy {
        DelegateAdapter(
            ItemList(),
            DelegateBinding<String, String, ImageTextLinearBinding>(
                RuleItemBinder,
                TextItemPredicate(),
                RuleItemParentFactory,
                RuleItemDelegateFactory(ruleArgs.type)
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The first rule type lists the rules already known
            tvTitle.text = getString(
                when (IntHasher.ordinal(ruleArgs.type)) {
                    // Only ordinal 0 selects test_known. Every other value falls through to
                    // test_will_learn.
                    0 -> R.string.test_known
                    else -> R.string.test_will_learn
                }
            )
            rvQuestion.adapter = ruleAdapter
            btnContinue.setOnClickListener {
                viewModel.onContinueClicked()
            }
        }

        // Each question adds its grammar string in list order. An empty list leaves a titled sheet
        // with no rows.
        ruleAdapter.setItems(ruleArgs.list.map { it.grammar })
    }

    companion object {

        private const val ARG_RULE = "arg_rule"

        fun newInstance(ruleData: RuleData): RuleBottomSheet {
            return RuleBottomSheet().apply { arguments = bundleOf(ARG_RULE to ruleData) }
        }
    }
}
