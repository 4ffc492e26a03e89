/*
 * Contract for turning a popup source into a paywall navigation screen.
 */
package app.paywall

import app.purchase.PopupSource
import com.github.terrakok.cicerone.Screen

interface PaywallFlowSource {
    fun createFlow(source: PopupSource): Screen
}
