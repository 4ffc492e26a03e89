/*
 * Plays a five-second progress animation that shows 0 to 1000 on the indicator and as a percent
 * label. Unless canceled, it then navigates 300 ms later through a view model intent to an
 * EmptyScreenFactory screen, and back press cancels it and takes the same route. The animator
 * field lets the lifecycle callbacks pause and resume it. Result items arrive from observed view
 * model state.
 */
package welcome.result

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.viewModels
import app.fragment.onBackPressed
import app.hilt.BaseFragment
import app.navigation.EmptyScreenFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentResultTestBinding
import com.example.englishapp.feature.welcome.result.view.ResultTestViewModel
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import items.ResultItem
import resultlist.ItemResultTestBinding
import dev.chrisbanes.insetter.applyInsetter
import diff.ItemDiffCallback
import kotlinx.coroutines.delay
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import resultlist.ResultItemBinder
import resultlist.ResultItemBindingFactory
import resultlist.ResultItemInflaterProvider
import resultlist.ResultItemMatcher
import app.result.ResultTestState

class ResultTestFragment : BaseFragment(R.layout.fragment_result_test) {

    private val viewModel by viewModels<ResultTestViewModel>()
    private val binding by viewBinding(FragmentResultTestBinding::bind)
    /**
     * Null until onViewCreated builds it, so the safe calls in onPause, onResume and back press do
     * nothing before then.
     */
    private var animator: ValueAnimator? = null

    /**
     * Pausing holds the animation where it is and onResume continues it, so the end-of-animation
     * navigation runs only when the animation completes.
     */
    override fun onPause() {
        super.onPause()
        animator?.pause()
    }

    override fun onResume() {
        super.onResume()
        animator?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBackPressed {
            // Cancel first: ValueAnimator then calls onAnimationCancel, which sets the flag, and
            // onAnimationEnd, which returns early, so this handler is the only one that navigates.
            animator?.cancel()
            viewModel.intent {
                delay(300)
                viewModel.featureFlags.navigateTo(FragmentScreen(fragmentCreator = EmptyScreenFactory))
            }
        }
        with(binding) {
            rvResult.adapter = adapter
            val progressView = binding.cpiProgress
            // Mirror the progress indicator in right-to-left layouts
            if (progressView.isLaidOut && !progressView.isLayoutRequested) {
                if (progressView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    progressView.scaleX = -1.0F
                }
            } else {
                progressView.doOnNextLayout { laidOutView ->
                    if (laidOutView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        laidOutView.scaleX = -1.0F
                    }
                }
            }
            ltRoot.applyInsetter {
                type(navigationBars = true, f = TypeConfigurer)
            }
        }
        // Goes from 0 to 1000 over 5000 ms, so the value rises by about 200 per second.
        animator = ValueAnimator.ofInt(0, 1000).apply {
            duration = 5000
            addUpdateListener {
                val value = it.animatedValue as Int
                // Divides by 10 for a whole percent and pads to two characters: 7 becomes " 7" and
                // 100 stays "100". The indicator itself gets the raw 0..1000 value.
                binding.progressText.text = (value / 10).toString().padStart(2)
                binding.cpiProgress.progress = value
            }
            addListener(object : Animator.AnimatorListener {
                private var canceled = false
                override fun onAnimationStart(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) {
                    if (canceled) return
                    viewModel.intent {
                        delay(300)
                        viewModel.featureFlags.navigateTo(FragmentScreen(fragmentCreator = EmptyScreenFactory))
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                    canceled = true
                }
                override fun onAnimationRepeat(animator: Animator) = Unit
            })
            start()
        }
        // Bound to the view lifecycle; each state replaces the adapter items, which
        // ItemDiffCallback diffs off the main thread.
        viewModel.observe(viewLifecycleOwner, state = { state: ResultTestState ->
            adapter.items = state.items
        })
    }

    /**
     * Lazy on the fragment, so one adapter per fragment instance is created at its first use in
     * onViewCreated and reused if the view is recreated.
     */
    private val adapter by lazy {
        AsyncListDifferDelegationAdapter<Any>(
            ItemDiffCallback(),
            adapterDelegateViewBinding<ResultItem, Any, ItemResultTestBinding>(ResultItemBindingFactory, ResultItemMatcher, ResultItemInflaterProvider(), ResultItemBinder)
        )
    }
}
