/*
 * Two-value enum splitting buttons into GoodButton and BadButton kinds.
 */
package buttons

enum class ButtonKind {
    GoodButton, BadButton
}
