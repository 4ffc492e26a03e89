package welcome.result

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentResultTestBinding
import com.example.englishapp.feature.welcome.result.view.ResultTestViewModel
import diff.ItemDiffCallback
import kotlinx.coroutines.delay
import navigation.NavigationMode
import resultlist.ResultItemBinder
import resultlist.ResultItemBindingFactory
import resultlist.ResultItemInflaterProvider
import resultlist.ResultItemMatcher
import app.result.ResultTestState
import screens.Screens
import viewext.isRtl
import viewext.onBackPressed

class ResultTestFragment : BaseResultTestFragment() {

    private val viewModel by viewModels<ResultTestViewModel>()
    private val binding by viewBinding(FragmentResultTestBinding::bind)
    private var animator: ValueAnimator? = null

    /**
     * ValueAnimator.cancel() also reports onAnimationEnd to listeners, so pausing still runs the
     * end-of-animation navigation.
     */
    override fun onPause() {
        super.onPause()
        animator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back leads to the same screen as the animation's end, after the same 300 ms delay.
        onBackPressed {
            id0.e_2.b(viewModel) {
                delay(300)
                viewModel.router.navigateTo(Screens.Factory.create(null, NavigationMode.DEFAULT, 3))
            }
        }
        with(binding) {
            rvResult.adapter = adapter
            val progressView = binding.cpiProgress
            // Mirror the progress indicator in right-to-left layouts
            if (progressView.isLaidOut && !progressView.isLayoutRequested) {
                if (progressView.isRtl()) {
                    // A scaleX of -1 mirrors the view horizontally.
                    progressView.scaleX = -1.0F
                }
            } else {
                progressView.doOnNextLayout { laidOutView ->
                    if (laidOutView.isRtl()) {
                        laidOutView.scaleX = -1.0F
                    }
                }
            }
            b70.g_2.a(ltRoot) {
                b70.f_2.a(this, true, false, false, TypeConfigurer, 253)
            }
        }
        // Counts from 0 to 1000 over 5000 ms, which is 200 units per second, feeding the update
        // listener.
        animator = ValueAnimator.ofInt(0, 1000).apply {
            duration = 5000
            addUpdateListener {
                val value = it.animatedValue as Int
                // Integer division: an animated value of 537 is shown as 53.
                binding.progressText.text = (value / 10).toString().padStart(2)
                binding.progressBar.progress = value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) {
                    id0.e_2.b(viewModel) {
                        delay(300)
                        viewModel.router.navigateTo(Screens.Factory.create(null, NavigationMode.DEFAULT, 3))
                    }
                }

                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
            })
            start()
        }
        // Observes with viewLifecycleOwner, so item updates stop when the view is destroyed even
        // though the fragment lives on.
        androidx.compose.ui.platform.s3_2.g(viewModel, viewLifecycleOwner, { state: ResultTestState ->
            adapter.b(state.items)
        }, null, 10)
    }

    /**
     * Built lazily on first use and then kept for the fragment's lifetime, so a recreated view
     * reuses the same adapter.
     */
    private val adapter by lazy {
        n30.d_2(
            ItemDiffCallback(),
            o30.b_2(ResultItemBindingFactory, ResultItemMatcher, ResultItemBinder, ResultItemInflaterProvider())
        )
    }
}
