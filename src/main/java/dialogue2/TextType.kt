/*
 * Enumerates three ways a phrase's text can be shown, and each phrase stores one.
 */
package dialogue2

enum class TextType {
    Visualizer,
    TargetText,
    NativeText
}
