/*
 * Enumerates the nine settings entries, one constant for each entry.
 */
package app.settings.model

enum class SettingsItem {
    Language,
    Level,
    Music,
    Support,
    Terms,
    Privacy,
    ManageSubscription,
    Wallet,
    Code,
}
