/*
 * Shows a FAQ web page in a WebView, with a progress indicator driven by the page's own load
 * events. The WebView client reports each page start and finish to the view model through the
 * loading reducer, and the observed state then toggles the progress view. A page is loaded only
 * when the view model emits a LoadUrl side effect. A back press calls exit on the view model's
 * session provider.
 */
package app.faq2

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import app.faq.FaqAction
import app.faq.FaqState
import app.ext.openUrl
import app.fragment.onBackPressed
import app.hilt.BaseFragment
import app.util.setLoadingVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentFaqBinding
import com.example.englishapp.feature.support.view.faq.FaqViewModel
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

@AndroidEntryPoint
class FaqFragment : BaseFragment(R.layout.fragment_faq) {

    private val viewModel: FaqViewModel by viewModels()

    private val binding by viewBinding(FragmentFaqBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Goes through the activity's back dispatcher rather than popping directly, so any enabled
        // back callbacks run.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Top insets (status bar and cutout) pad the toolbar, while the root only takes navigation
        // bar insets.
        binding.toolbar.applyInsetter {
            faqImeInsets()
        }
        binding.ltRoot.applyInsetter {
            faqSystemInsets()
        }
        // JavaScript and DOM storage are needed for pages that rely on scripts or localStorage.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The loading reducer replaces the whole state, so only the progress flag
                // survives.
                viewModel.intent { loading(false) }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                viewModel.intent { loading(true) }
            }

            // Navigation inside the WebView is always blocked; links other than the FAQ page go to openUrl
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                // Only an exact string match counts as the FAQ page, so the same page with a query
                // string is also sent to openUrl.
                if (url != "https://speaking-app.example/faq/mobile") {
                    openUrl(url)
                }
                return true
            }

        }
        // Side effects other than LoadUrl are ignored here.
        viewModel.observe(this, state = ::render, sideEffect = {
            if (it is FaqAction.LoadUrl) binding.webView.loadUrl(it.url)
        })
        onBackPressed { viewModel.sessionProvider.exit() }
    }

    private fun render(state: FaqState) {
        binding.progress.setLoadingVisible(state.isProgress)
    }

    companion object

}
