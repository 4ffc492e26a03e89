/*
 * Shows the profile list screen: a RecyclerView whose item delegates forward clicks to
 * ProfileListViewModel, plus a progress indicator. Once the view exists, the fragment subscribes
 * to the view model's Orbit state and side-effect streams for the view lifecycle, then calls
 * onViewCreated on it. Each state replaces the adapter items and the loading flag. Each
 * ProfileAction side effect opens a dialog or a URL. A cancelled captcha goes back to the view
 * model as a refresh.
 */
package profile.actions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import app.adapters.*
import app.banned.BannedDialog
import app.captcha.callback.CaptchaCallback
import app.nft.NftArg
import app.scholarship.terminate.TerminateContractDialog
import app.ext.openUrl
import app.fragment.onBackPressed
import app.hilt.BaseFragment
import app.util.setLoadingVisible
import bannedarg.BannedArg
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentProfileListBinding
import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import dev.chrisbanes.insetter.applyInsetter
import exit.ExitDialogFragment
import app.profile.model.ProfileListItem
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe
import profile.state.ProfileAction
import profile.state.ProfileListState

class ProfileListFragment : BaseFragment(R.layout.fragment_profile_list), CaptchaCallback {

    private val viewModel: ProfileListViewModel by viewModels()
    private val binding by viewBinding(FragmentProfileListBinding::bind)

    /**
     * Created lazily on first access in onViewCreated, with one delegate per item type, each
     * forwarding its clicks to a view model callback.
     */
    private val adapter: AsyncListDifferDelegationAdapter<ProfileListItem> by lazy {
        AsyncListDifferDelegationAdapter(
            ItemDiffCallback(), *arrayOf(
                ChooseExistDelegate(onClick = { viewModel.onChooseExistProfile() }),
                ControlProfileDelegate(viewModel::onControlProfile),
                CreateFreeDelegate(onClick = { viewModel.onCreateFreeProfile() }),

                ProfileItemDelegate(viewModel::onChooseProfile),
                TerminateContractDelegate(
                    viewModel::onChooseProfile,
                    viewModel::onTerminateContract
                ),
                ProfileBannerDelegate(
                    onClick = viewModel::onScholarshipClick,
                    onRefreshClick = viewModel::refresh,
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
        // The two insetter calls select disjoint inset types, so each inset type pads only one of
        // the two views.
        binding.toolbar.applyInsetter { type(false, true, true) { padding() } }
        binding.ltRoot.applyInsetter { type(true, false, false) { padding() } }

        onBackPressed { viewModel.onBackPressed() }

        // With no item animator, list updates appear without RecyclerView change animations.
        binding.rvProfile.itemAnimator = null
        binding.rvProfile.adapter = adapter

        // Collection follows viewLifecycleOwner, so no state or side effect reaches the binding
        // after the view is destroyed.
        viewModel.observe(viewLifecycleOwner, state = { it.render() }, sideEffect = { render(it) })

        viewModel.onViewCreated()
    }

    private fun render(action: ProfileAction) {
        when (action) {
            is ProfileAction.EmptyAction -> {
                ExitDialogFragment().show(childFragmentManager, "ExitDialogFragment")
            }
            is ProfileAction.Browse -> {
                openUrl(action.url)
            }
            is ProfileAction.TerminateAction -> {
                TerminateContractDialog()
                    .apply {
                        // The dialog receives the avatar URL and NFT, wrapped in NftArg under the
                        // arg_terminate_contract key.
                        arguments = bundleOf("arg_terminate_contract" to NftArg(action.avatarUrl, action.nft))
                    }
                    .show(childFragmentManager, null)
            }
            is ProfileAction.ShowBannedAction -> {
                BannedDialog().apply {
                    // The banned profile is passed as BannedArg under arg_banned, and the tag
                    // banned identifies the dialog in childFragmentManager.
                    arguments = bundleOf("arg_banned" to BannedArg(action.profile))
                }.show(childFragmentManager, "banned")
            }
        }
    }

    private fun ProfileListState.render() {
        // setItems diffs against the current list in the background using ItemDiffCallback, so
        // only changed rows are rebound.
        adapter.setItems(items)
        binding.progress.setLoadingVisible(isProgress)
    }

    override fun onError() {
    }

    /**
     * Cancelling the captcha, or a terminated contract, reloads the list.
     */
    override fun onCancel() {
        viewModel.refresh()
    }

    companion object
}
