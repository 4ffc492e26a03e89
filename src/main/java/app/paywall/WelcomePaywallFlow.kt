package app.paywall

import remote.RemoteRepository
import app.navigation.ScreenActions
import app.navigation.SupportScreenFactory
import app.purchase.PopupSource
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen

class WelcomePaywallFlow(
    val repository: RemoteRepository,
    ): WelcomeFlowProvider {
    override fun invoke(): Screen {
        val value = repository.getString("paywall_type")
        // Only an exact "subs" value opens the step flow with PopupSource.Welcome; any other value
        // falls back to SupportScreenFactory.
        if (value == "subs") {
            return ScreenActions.openStep(PopupSource.Welcome)
        } else {
            return FragmentScreen(
                fragmentCreator = SupportScreenFactory
            )
        }
    }
}
