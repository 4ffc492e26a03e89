/*
 * Three composable wrappers bind fixed drawables to the shared IconButton. Each one passes its
 * click handler, modifier and enabled flag through in that order, so callers pick an icon by
 * choosing a function.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation.IconButton
import org.letmespeak.R

@Composable
fun FinishIconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = IconButton(R.drawable.ic_finish, onClick, modifier, enabled)

@Composable
fun PronounceIconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = IconButton(R.drawable.ic_pronouncing, onClick, modifier, enabled)

@Composable
fun TasksIconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = IconButton(R.drawable.ic_tasks, onClick, modifier, enabled)
