/*
 * Hosts the scholarship selection screen. It routes toolbar and back presses to the view model,
 * fills a RecyclerView from state.items through two adapter delegates, and draws progress, energy
 * and stars from each state. Side effects from the view model open one of three dialogs:
 * active-contract, welcome or error. As a captcha callback, onError reruns the token exchange
 * through ActiveContractLoader.
 */
package `in`

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.fragment.onBackPressed
import app.hilt.BaseFragment
import app.error2.ErrorContractArg
import app.contract2.ActiveContractDialog
import model.token.TokenArg
import scholarship.welcome.WelcomeScholarshipDialog
import app.scholarship.error.ErrorContractDialog
import com.example.englishapp.feature.scholarship.select.view.SelectScholarshipViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import app.captcha.callback.CaptchaCallback
import com.example.englishapp.databinding.FragmentSelectScholarshipBinding
import scholarship.ui.ContractAction
import scholarship.ui.SelectScholarshipState
import decoration.SpacingItemDecoration as SpacingDecoration
import delegation.DelegationAdapter
import delegationbinding.AdapterDelegate
import dev.chrisbanes.insetter.applyInsetter
import dimension.dp
import app.util.setLoadingVisible
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import app.scholarship2.ActiveParentViewGroupFactory
import app.scholarship2.ActiveScholarshipBinder
import app.scholarship2.ActiveScholarshipMatcher
import app.scholarship2.InactiveParentViewGroupFactory
import app.scholarship2.InactiveScholarshipBinder
import app.scholarship2.InactiveScholarshipMatcher
import app.scholarship2.ScholarshipDelegateSetup
import app.scholarship2.ScholarshipDiffCallback
import app.scholarship2.ScholarshipLockDelegate

class SelectScholarshipFragment :
    BaseFragment(R.layout.fragment_select_scholarship),
    CaptchaCallback {

    private val viewModel by viewModels<SelectScholarshipViewModel>()

    /**
     * Each captcha error starts a new intent, so progress turns on again and the token fetch is
     * retried against the current state.
     */
    override fun onError() {
        viewModel.intent {
            ActiveContractLoader(viewModel).invoke(this)
        }
    }

    override fun onCancel() {
    }


    private val binding by viewBinding(FragmentSelectScholarshipBinding::bind)

    /**
     * Built lazily on first use in onViewCreated. The first delegate gets a ProfileClickHandler,
     * so taps on its items reach viewModel.onProfileClicked. The second delegate uses
     * ScholarshipLockDelegate as its setup.
     */
    private val adapterDelegate by lazy {
        DelegationAdapter(
            ScholarshipDiffCallback(),
            AdapterDelegate(
                setup = ScholarshipDelegateSetup(ProfileClickHandler(viewModel)),
                matcher = ActiveScholarshipMatcher(),
                parentViewGroupFactory = ActiveParentViewGroupFactory,
                bindBehavior = ActiveScholarshipBinder
            ),
            AdapterDelegate(
                setup = ScholarshipLockDelegate,
                matcher = InactiveScholarshipMatcher(),
                parentViewGroupFactory = InactiveParentViewGroupFactory,
                bindBehavior = InactiveScholarshipBinder

            )
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation button and the system back press both call onBackClicked, so
        // back handling stays in the view model.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackClicked()
        }

        // Status bar and display cutout insets pad the toolbar, and navigation bar insets pad the
        // root, which keeps content clear of the system bars.
        binding.toolbar.applyInsetter {
            type(
                statusBars = true,
                displayCutout = true
            ) {
                padding()
            }
        }

        binding.ltRoot.applyInsetter {
            type(
                navigationBars = true
            ) {
                padding()
            }
        }

        onBackPressed {
            viewModel.onBackClicked()
        }

        binding.rvScholarship.apply {
            adapter = adapterDelegate
            // With no item animator, list updates are applied without RecyclerView change
            // animations.
            itemAnimator = null
            addItemDecoration(SpacingDecoration(8.dp, 8.dp, false))
        }

        // Observation is tied to the fragment's lifecycle. Each state goes to render, and each
        // side effect becomes a dialog in the child fragment manager.
        viewModel.observe(this, state = ::render, sideEffect = { effect ->
            when (effect) {
                is ContractAction.ActiveContractAction -> ActiveContractDialog().apply {
                    // The URL from the effect reaches the dialog as a TokenArg under the
                    // arg_active_contract key.
                    arguments = bundleOf("arg_active_contract" to TokenArg(effect.url))
                }.show(childFragmentManager, null)

                is ContractAction.NoOpAction -> WelcomeScholarshipDialog().show(childFragmentManager, null)

                is ContractAction.ErrorAction -> ErrorContractDialog().apply {
                    // Only the error dialog is shown with a tag, so it can be looked up later with
                    // findFragmentByTag.
                    arguments = bundleOf("arg_error_contract" to ErrorContractArg(effect.reason, effect.data))
                }.show(childFragmentManager, "ErrorContractDialog")
            }
        })
    }

    private fun render(state: SelectScholarshipState) {
        binding.progress.setLoadingVisible(state.isProgress)
        binding.tvEnergy.text = state.energy.toString()
        binding.tvStars.apply {
            text = state.starts.toString()
            // The left drawable is the cup icon when isCup is true and the rating icon otherwise;
            // the zeros leave the other three sides empty.
            setCompoundDrawablesWithIntrinsicBounds(
                if (state.isCup) R.drawable.ic_cups_rating_yellow else R.drawable.ic_rating_yellow,
                0,
                0,
                0
            )
        }
        // The whole item list is handed to the adapter, which was built with
        // ScholarshipDiffCallback.
        adapterDelegate.submit(state.items)
    }
}
