/*
 * Actions the settings screen can emit; Support and InviteAction can be built without arguments,
 * leaving their fields null.
 */
package app.settings5

sealed class SettingsAction {
    data class Support(val sendTo: String? = null, val file: String? = null) : SettingsAction()
    data class Browse(val url: String) : SettingsAction()
    data class InviteAction(val text: String? = null) : SettingsAction()
    object Logout : SettingsAction()
    object Dismiss : SettingsAction()
}
