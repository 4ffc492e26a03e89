/*
 * Shows a check-profile dialog whose texts, avatar and button come from CheckProfileViewModel
 * state. The view model is built through a custom fragment factory, and state is observed once the
 * view exists. Each emission redraws every field. Pressing the button starts the view model's
 * select action and then closes the dialog.
 */
package checkprofile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.util.setGrayscale
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.example.englishapp.databinding.DialogCheckProfileBinding
import com.example.englishapp.feature.profile.check.view.CheckProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe
import viewmodels.FragmentViewModelFactories

@AndroidEntryPoint
class CheckProfileDialog : DialogFragment(R.layout.dialog_check_profile) {

    private val binding: DialogCheckProfileBinding by viewBinding(
        CheckProfileBindingFactory()
    )

    private val viewModel by viewModels<CheckProfileViewModel>()

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    /**
     * The default factory is passed on to FragmentViewModelFactories, and viewModels above uses
     * the factory that comes back.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onStart() {
        super.onStart()
        // Sets the window to full width on each start, while its height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Renders every new state while the view lifecycle is active
        viewModel.observe(viewLifecycleOwner, state = {
            with(binding) {
                tvRarity.isVisible = it.rarity != null

                tvRarity.text = it.rarity

                ivLogo.load(it.avatarUrl) {
                    placeholder(R.drawable.ic_avatar_placeholder)
                }
                ivLogo.setGrayscale()

                // The listener is set again on every state. The select call is made before
                // dismiss, so it starts while the dialog is still open.
                btnSelect.setOnClickListener {
                    viewModel.onSelectClick()
                    dismiss()
                }

                tvTitle.text = it.title
                tvDescription.text = it.description
                // Falls back to the generic select text while the state has no button text.
                btnSelect.text = it.button ?: getString(R.string.banned_select)
            }
        })
    }

    companion object
}
