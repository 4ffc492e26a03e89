/*
 * Lays out a row of overlapping circular avatars above a centered title and a description line
 * that ends in a highlighted goal. ContentContainer is a custom row in which each child after the
 * first is pulled 16dp left to tuck under its neighbour. AvatarGoalCard puts one shadowed 56dp
 * image per avatar entry into that row and stacks the text below it in a centered Column.
 */
package app.dialogue2

import typography.AppTypography

import colors.AppColors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.modifier.avatarFrame
import coil.compose.AsyncImage

object GoalCardComponents {
    /**
     * Every child is measured with the incoming constraints, and the widths are summed less one
     * overlap per extra child. With a minimum width of 0, three 56dp children give 56 + 40 + 40 =
     * 136dp.
     */
    @Composable
    fun ContentContainer(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) {
        Layout(
            content = content,
            modifier = modifier
        ) { measurables, constraints ->
            var width = constraints.minWidth
            // Height ends as the larger of the minimum height and the tallest child. With no
            // children, both sizes stay at the constraint minimums.
            var height = constraints.minHeight
            // Every child after the first overlaps the previous one by this amount
            val overlap = 16.dp.roundToPx()
            val placeables = measurables.mapIndexed { index, measurable ->
                val placeable = measurable.measure(constraints)
                width += if (index == 0) placeable.width else placeable.width - overlap
                if (height < placeable.height) {
                    height = placeable.height
                }
                placeable
            }
            // Earlier children are drawn above later ones
            var zIndex = measurables.size.toFloat()
            // Children go left to right at a running x, so 56dp children land at 0, 40 and 80dp,
            // and the last right edge (136dp) meets the reported width. zIndex counts down 3, 2,
            // 1.
            layout(width, height) {
                var x = 0
                placeables.forEach { placeable ->
                    placeable.place(x, 0, zIndex)
                    x += placeable.width - overlap
                    zIndex += -1f
                }
            }
        }
    }

    /**
     * Each avatars entry is passed straight to AsyncImage as its model, in list order, so the
     * first entry is leftmost and on top.
     */
    @Composable
    fun AvatarGoalCard(
        avatars: List<Any?>,
        title: String,
        description: String,
        goal: String,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ContentContainer {
                avatars.forEach { avatar ->
                    val color = AppColors.accent
                    // The shadow uses the accent color at 15% alpha, but the paint gets a fully
                    // transparent copy, so the rectangle adds no fill and only its shadow layer
                    // carries color.
                    val shadowColor = color.copy(alpha = 0.15f).toArgb()
                    val transparent = color.copy(alpha = 0f).toArgb()
                    val paint = Paint()
                    val frameworkPaint = paint.asFrameworkPaint()
                    frameworkPaint.color = transparent
                    AsyncImage(
                        model = avatar,
                        contentDescription = null,
                        modifier = Modifier
                            .size(56.dp)
                            .clip(CircleShape)
                            .avatarFrame()
                            .drawBehind {
                                // Colored shadow drawn behind the avatar
                                drawIntoCanvas { canvas ->
                                    frameworkPaint.setShadowLayer(
                                        6.dp.toPx(),
                                        0.dp.toPx(),
                                        2.dp.toPx(),
                                        shadowColor
                                    )
                                    // The rectangle covers the whole box with zero corner radii,
                                    // and its shadow blurs by 6dp and drops 2dp. Because
                                    // drawBehind comes after clip(CircleShape) in the chain, this
                                    // drawing stays inside the circle.
                                    canvas.drawRoundRect(
                                        0f,
                                        0f,
                                        size.width,
                                        size.height,
                                        0.dp.toPx(),
                                        0.dp.toPx(),
                                        paint
                                    )
                                }
                            }
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // TextAlign.Center governs the lines when the title wraps, and the 16dp padding keeps
            // wrapped text in from the sides.
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppColors.text,
                textAlign = TextAlign.Center,
                style = AppTypography.title
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The Row wraps its single Text, so the Column centers the whole line.
            Row {
                Text(
                    text = buildAnnotatedString {
                        append(description)
                        // The goal follows the description with no separator, in accent color on a
                        // AppColors.text background. The Text's own color applies only to the
                        // description.
                        withStyle(
                            AppTypography.body.toSpanStyle().copy(color = AppColors.accent, background = AppColors.text)
                        ) {
                            // The span starts from AppTypography.body, which the Text also uses,
                            // so the goal differs from the description only in color and
                            // background.
                            append(goal)
                        }
                    },
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppColors.text,
                    textAlign = TextAlign.Center,
                    style = AppTypography.body
                )
            }
        }
    }
}
