/*
 * Holds the explanation screen's display fields; clickedButton stays null until feedback is given.
 */
package solrovel

import buttons.ButtonKind

data class SolroVelViewState(
    val explanation: String = "",
    val rule: String = "",
    val avatarUrl: String? = null,
    val clickedButton: ButtonKind? = null
)
