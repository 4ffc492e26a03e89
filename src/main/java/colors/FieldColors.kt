/*
 * Aliases the shared palette under the names the field styling uses. Only Transparent comes from
 * Compose rather than from AppColors.
 */
package colors

import androidx.compose.ui.graphics.Color

// Text field colours: content, field background/border per state, error.
val ContentPrimary = AppColors.textPrimary
val ContentSecondary = AppColors.textSecondary
val ErrorColor = AppColors.error
val Transparent = Color.Transparent
val FieldBackground = AppColors.fieldBackground
val FieldBorder = AppColors.border
val FocusedBackground = AppColors.surface
val FocusedBorder = AppColors.accent
val ErrorBackground = AppColors.errorBackground
val DisabledBackground = AppColors.disabled
