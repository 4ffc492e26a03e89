package app.host.startup

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.g
import androidx.fragment.app.viewModels
import app.callbacks.MultiCallback
import app.fragment.onBackPressed
import action.PageAction
import b70.applyInsetter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentMainHostBinding
import com.example.englishapp.feature.host.view.MainHostViewModel

class MainHostFragment : BaseMainFragment() {
    val viewModel by viewModels<MainHostViewModel>()
    private val binding by viewBinding(FragmentMainHostBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back on this screen closes the whole activity instead of going back a step.
        onBackPressed {
            requireActivity().finish()
        }
        setupNavigation()
        binding.navView.applyInsetter {
            type(true, false, false) {
                a()
            }
        }
        viewModel.g(viewLifecycleOwner, { }, ::sideEffect)
    }

    private fun setupNavigation() {
        val bottomNavigationView = binding.navView
        // With no tint list, the tab icons are drawn in their own colors.
        bottomNavigationView.itemIconTintList = null
        // Long presses on the tab items are swallowed, without haptic feedback
        (bottomNavigationView.getChildAt(0) as? ViewGroup)?.let { menuView ->
            for (i in 0 until menuView.childCount) {
                menuView.getChildAt(i).apply {
                    setOnLongClickListener(GrammarBackgroundCity())
                    isHapticFeedbackEnabled = false
                }
            }
        }
        bottomNavigationView.setOnItemSelectedListener(MultiCallback(this, 2))
    }

    private fun sideEffect(sideEffect: PageAction) {
        if (sideEffect is PageAction.ShowPageAction) {
            // Setting selectedItemId switches the tab as a tap would, so the item-selected
            // listener set in setupNavigation also runs.
            binding.navView.selectedItemId = sideEffect.pageId
        }
    }

    companion object
}
