/*
 * Wraps the given values in a composable lambda that, when invoked, renders StatItem with modifier
 * passed last.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun ColoredContentLambda(
    value: Int,
    color: Color,
    modifier: Modifier,
    title: String,
    subtitle: String
): @Composable () -> Unit = { StatItem(value, color, title, subtitle, modifier) }
