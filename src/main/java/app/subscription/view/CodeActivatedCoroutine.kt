/*
 * Sets canReferral to false in the subscription state; ActivationResultListener runs this each
 * time a result arrives.
 */
package app.subscription.view

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import com.example.englishapp.feature.subscription.view.SubscriptionEffect

suspend fun SimpleSyntax<SubscriptionState, SubscriptionEffect>.codeActivated() {
    reduce { state.copy(canReferral = false) }
}
