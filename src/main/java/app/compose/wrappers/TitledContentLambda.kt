/*
 * Captures the section arguments in a composable lambda that renders CompetitionsSection, passing
 * the title first and the count after the subtitle.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun TitledContentLambda(
    count: Int,
    color: Long,
    modifier: Modifier,
    title: String,
    subtitle: String
): @Composable () -> Unit = { CompetitionsSection(title, color, subtitle, count, modifier) }
