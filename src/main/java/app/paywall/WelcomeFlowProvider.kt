/*
 * Contract for obtaining the welcome flow's screen by calling the instance directly.
 */
package app.paywall

import com.github.terrakok.cicerone.Screen

interface WelcomeFlowProvider {
    operator fun invoke(): Screen
}
