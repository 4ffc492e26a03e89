package app.faq2

import app.faq.FaqAction
import com.example.englishapp.feature.support.view.faq.FaqViewModel
import app.faq.FaqState
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Reports the FAQ analytics event, then posts the page URL built from the app locale.
 */
class FaqViewReadyContinuation(private val viewModel: FaqViewModel) {

    suspend fun SimpleSyntax<FaqState, FaqAction>.invoke() {
        viewModel.analyticsUseCase.logScreen("support_faq")
        val appLocale = viewModel.resourceService.getString(R.string.app_user_locale)
        // Android resource qualifiers differ from the locale codes the FAQ page expects
        val faqLocale = when (appLocale) {
            "pt-rBR" -> "pt"
            "zh-rCN" -> "zh-CN"
            "zh-rTW" -> "zh-TW"
            "iw" -> "he"
            else -> appLocale
        }
        // The mapped locale goes in the lng parameter; codes not listed above pass through
        // unchanged.
        // The setting URL_PROPERTY (a system property, e.g. the backend stand-in's URL) points the page at another host.
        postSideEffect(FaqAction.LoadUrl("${System.getProperty(URL_PROPERTY) ?: "https://support.example"}/faq/mobile?lng=$faqLocale&layout=none"))
    }

    companion object {
        const val URL_PROPERTY = "app.faq.url"
    }
}
