/*
 * Runs when the host view is ready. If there is a launch URI, it opens a tab only for a parsed
 * deeplink with host "main", "open" in its path and "tab" among its query names. That tab is the
 * first param, and opening it is logged. Without a URI, it opens the mainHostTab group and stores
 * it as a user property. Both paths then register the tab-index listener and refresh quests.
 */
package app.host.startup

import com.example.englishapp.feature.host.view.MainHostViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal suspend fun MainHostViewModel.OnViewReadyCoroutine() {
    val uri = mainHostArgs.uri
    val analytics = analyticsUseCase

    if (uri != null) {
        val deeplink = deeplinkService.parse(uri)
        if (deeplink != null && deeplink.host == "main") {
            val mode = deeplink.params?.firstOrNull()

            // A null path or query-name set counts as empty, so no tab opens. A missing first
            // param also skips both the log and the open.
            if ((deeplink.path ?: emptyList()).contains("open")) {
                if ((deeplink.queryNames ?: emptySet()).contains("tab")) {
                    mode?.let {
                        analytics.logEvent("open_by_shortcut", mapOf("open_from" to it))
                        openTab(mode)
                    }
                }

            }
        }
    } else {
        val group = mainHostTab()
        openTab(group)
        analytics.setUserProperty("experiment_onboarding_group" to group)

    }
    tabStore.setResultListener("result_key_tab_index", TabIndexResultListener(this))
    intent { UpdateQuestsCoroutine() }
}
