/*
 * Posts a Dismiss side effect to the store and leaves state unchanged.
 */
package app.settings5

import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

suspend fun StoreScope<SettingsState, SettingsAction>.logoutCoroutine() {
    postSideEffect(SettingsAction.Dismiss)
}
