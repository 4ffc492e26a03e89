/*
 * Handles a result under "result_key_tab_index". It opens the tab for a String result, ignores any
 * other type, and registers a new listener for the next result.
 */
package app.host.startup

import com.example.englishapp.feature.host.view.MainHostViewModel
import com.github.terrakok.cicerone.ResultListener

internal class TabIndexResultListener(private val viewModel: MainHostViewModel) :
    ResultListener {
    override fun onResult(result: Any) {
        (result as? String)?.let { viewModel.openTab(it) }
        // Listen again for the next tab index result
        viewModel.tabStore.setResultListener("result_key_tab_index", TabIndexResultListener(viewModel))
    }
}
