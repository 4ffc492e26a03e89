package transfer.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.t3_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.ResultBus
import app.ui.compose.ThemedContainer.ThemedContent

/**
 * Hilt injects router and supplies the viewModels() factory, so the host activity must also be a
 * Hilt entry point.
 */
@AndroidEntryPoint
class TransferTransactionFragment : Fragment() {

    @Inject
    lateinit var router: ResultBus

    /**
     * Scoped to this fragment; internal so the package's extension functions can reach it.
     */
    internal val viewModel: TransferTransactionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                t3_2.a_2.a
            )
            setContent {
                ThemedContent {
                    // The fragment itself is passed so the content can reach router and viewModel.
                    TransferContent(this@TransferTransactionFragment)
                }
            }
        }
    }
}
