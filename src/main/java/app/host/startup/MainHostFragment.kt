/*
 * Hosts the bottom-navigation tabs, showing each selected tab's page as a child fragment tagged
 * with the item id. A page is created from PAGES on its first selection and is afterwards hidden
 * rather than removed, so it keeps its state. A back press finishes the activity. View model side
 * effects choose a tab by setting the selected item, which runs through the same selection
 * listener. After each transaction commits, pages that implement PageCallbacks are told they were
 * hidden or shown.
 */
package app.host.startup

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.fragment.onBackPressed
import app.navigation.PageCallbacks
import app.profile.ProfileFragment
import action.PageAction
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentMainHostBinding
import com.example.englishapp.feature.host.view.MainHostViewModel
import dev.chrisbanes.insetter.applyInsetter
import grammar.main.coroutines.GrammarMainFragment
import storymap.StoryMapFragment
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe
import typeaction.WordGroupFragment

class MainHostFragment : BaseMainFragment() {
    val viewModel by viewModels<MainHostViewModel>()
    private val binding by viewBinding(FragmentMainHostBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBackPressed {
            requireActivity().finish()
        }
        setupNavigation()
        binding.navView.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }
        // The state callback is empty, so only side effects from this view model are handled here.
        viewModel.observe(viewLifecycleOwner, { }, ::sideEffect)
    }

    private fun setupNavigation() {
        val bottomNavigationView = binding.navView
        // A null tint list keeps each icon's own colours instead of tinting them.
        bottomNavigationView.itemIconTintList = null
        // Long presses on the tab items are swallowed, without haptic feedback
        (bottomNavigationView.getChildAt(0) as? ViewGroup)?.let { menuView ->
            for (i in 0 until menuView.childCount) {
                menuView.getChildAt(i).apply {
                    setOnLongClickListener { true }
                    isHapticFeedbackEnabled = false
                }
            }
        }
        bottomNavigationView.setOnItemSelectedListener { item ->
            showPage(item.itemId)
            // Returning true marks the tapped item as selected in the bar.
            true
        }
    }

    /**
     * Shows the tab's page, created on first selection and kept while the host lives.
     */
    private fun showPage(pageId: Int) {
        val tag = pageId.toString()
        // This treats the first child that is not hidden as the visible page, which relies on
        // showPage keeping at most one page visible.
        val current = childFragmentManager.fragments.firstOrNull { !it.isHidden }
        // An existing page is looked up by its tag first, so each tab is built only once. An id
        // missing from PAGES gives null.
        val page = childFragmentManager.findFragmentByTag(tag) ?: PAGES[pageId]?.invoke()
        // Reselecting the visible tab does nothing, so callbacks are not sent again.
        if (page === current) return
        // commitNow applies the change at once, so the callbacks below run against the committed
        // visibility.
        childFragmentManager.beginTransaction().apply {
            current?.let { hide(it) }
            when {
                // With no page for the id, the current page is still hidden and nothing is shown.
                page == null -> Unit
                page.isAdded -> show(page)
                else -> add(R.id.hostContainer, page, tag)
            }
        }.commitNow()
        (current as? PageCallbacks)?.onPageHidden()
        (page as? PageCallbacks)?.onPageShown()
    }

    private fun sideEffect(sideEffect: PageAction) {
        if (sideEffect is PageAction.ShowPageAction) {
            // Setting the id selects the tab in the bar, which leads to showPage through the
            // listener.
            binding.navView.selectedItemId = sideEffect.id
        }
    }

    companion object {
        /**
         * The page of each tab, created by its class.
         */
        private val PAGES = mapOf<Int, () -> Fragment>(
            R.id.tab_grammar to ::GrammarMainFragment,
            R.id.tab_words to ::WordGroupFragment,
            R.id.tab_profile to ::ProfileFragment,
            R.id.tab_dialog to ::StoryMapFragment,
        )
    }
}
