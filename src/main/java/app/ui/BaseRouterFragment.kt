package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.t3_2
import androidx.fragment.app.Fragment
import m0.i4_2
import p0.k_2
import p0.s1_2
import p0.y2_2
import app.ui.compose.ThemedContainer
import ux.ResultBus
import w0.b_2

public abstract class BaseRouterFragment : Fragment() {

    /**
     * The default action calls router.exit(), so router has to be assigned before this action
     * runs.
     */
    public val retryState: s1_2 = y2_2.c({
        router.exit()
    })

    /**
     * Reading this before assignment throws, including from the default retry action.
     */
    public lateinit var router: ResultBus

    public var sheetState: i4_2? = null

    public abstract fun drawContent(
        padding: Float,
        composer: k_2?,
        frameMark: Int)

    /**
     * Final, so subclasses supply their screen only through drawContent.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext()).apply {
            setContent(
                b_2.c(
                    -2056202066,
                    { composer: k_2, changed: Int ->
                        // Skip when nothing changed and the composer allows skipping
                        if ((changed and 0xb) == 2 && composer.i()) {
                            composer.E()
                        } else {
                            val strategy = t3_2.a_2.a
                            // Set on every pass that isn't skipped, from inside the composition
                            // itself.
                            setViewCompositionStrategy(strategy)
                            ThemedContainer.ThemedContent(
                                b_2.b(
                                    composer,
                                    -1997102951,
                                    ScreenContent(this@BaseRouterFragment)
                                ),
                                composer,
                                6
                            )
                        }
                    },
                    true
                )
            )
        }
        return view
    }

    /**
     * Replaces the exit default; later reads of retryState see this action.
     */
    public fun setRetryAction(action: () -> Unit) {
        retryState.setValue(action)
    }
}
