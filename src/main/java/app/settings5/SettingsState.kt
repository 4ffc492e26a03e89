/*
 * Settings screen state in which every field has a default, so SettingsState() has progress and
 * reminder off and all other values null.
 */
package app.settings5

import app.wallet.model.WalletModel

data class SettingsState(
    val isProgress: Boolean = false,
    val email: String? = null,
    val language: String? = null,
    val level: String? = null,
    val flag: String? = null,
    val locale: String? = null,
    val wallet: WalletModel? = null,
    val productId: String? = null,
    val isReminderChecked: Boolean = false,
    val canReferral: Boolean = false,
)
