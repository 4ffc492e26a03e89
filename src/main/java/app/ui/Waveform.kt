/*
 * Draws a row of bars mirrored about the vertical centre whose lengths follow sampled audio
 * amplitudes, easing between snapshots over several draw passes. Two remembered arrays hold the
 * start and target heights. At the start of each cycle the old targets become the starting points
 * and new targets are read from the samples. Each pass then interpolates by frame/frameCount, and
 * drawBar renders one bar as two lines from the centre.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import colors.AppColors
import java.util.Random
import kotlin.math.abs

@Composable
fun Waveform(
    samples: ShortArray?,
    modifier: Modifier = Modifier,
    barCount: Int = 10,
    animate: Boolean = true,
    frameCount: Int = 10,
    barWidth: Float = 5f,
    barGap: Float = 4f,
    color: Color = AppColors.waveform,
) {
    // The arrays are keyed on barCount, so a new count starts from zeroed arrays, while random and
    // frame carry over.
    val barHeightsFrom = remember(barCount) { FloatArray(barCount) }
    val barHeightsTo   = remember(barCount) { FloatArray(barCount) }
    val random         = remember             { Random() }
    val frame          = remember             { mutableStateOf(0) }

    val totalStride = remember(barWidth.dp, barGap) { (barWidth + barGap).dp }
    // With the defaults the stride is 5 + 4 = 9 dp, and ten bars give 90 dp; requiredWidthIn pins
    // the canvas to exactly that width before the caller's modifier applies.
    val totalWidth  = remember(totalStride, barCount) { (barCount * totalStride.value).dp }

    Canvas(
        modifier = Modifier
            .requiredWidthIn(min = totalWidth, max = totalWidth)
            .then(modifier)
    ) {
        val h       = size.height
        val stride  = totalStride.toPx()
        val bW      = barWidth.dp.toPx()

        if (!animate || samples == null || samples.isEmpty()) {
            for (i in barHeightsFrom.indices) {
                barHeightsFrom[i] = h
                barHeightsTo[i]   = h
            }
            for (i in barHeightsFrom.indices) {
                // Bar centres sit at half a stride plus i strides, so the first bar is at 4.5 dp
                // by default; a height of h gives zero-length lines, leaving only the round caps
                // at the centre.
                drawBar(color, stride / 2 + i * stride, h, h, bW)
            }
        }

        if (animate && samples != null && samples.isNotEmpty()) {
            if (frame.value == 0) {
                // This is read before the loop overwrites the targets, so the last bar reuses a
                // random earlier target; nextInt throws if barCount is not positive.
                val lastHeight = barHeightsTo[random.nextInt(barCount)]
                for (i in 0 until barHeightsFrom.size) {
                    // Samples are taken at even steps: 100 samples and 10 bars give indices 10, 20
                    // … 100, and the out-of-range 100 is replaced by the last-bar assignment
                    // below.
                    val idx = samples.size / barCount * (i + 1)
                    // A sample of 16384 gives 49152, which wraps to -16384; multiplied by h/32768
                    // that is -h/2, and adding h ends at h/2.
                    barHeightsFrom[i] = barHeightsTo[i]
                    // the magnitude is shifted and wrapped through Short so it lands in 0..h
                    barHeightsTo[i] = if (idx < samples.size)
                        ( (abs(samples[idx].toInt()) + 32768).toShort() * h / 32768 ) + h
                    else 0f
                }
                barHeightsTo[barHeightsFrom.size - 1] = lastHeight
            }

            // The counter is incremented before drawing, so f runs from 1/frameCount up to exactly
            // 1 and each cycle fully reaches its targets on its last pass.
            frame.value++

            for (i in 0 until barHeightsFrom.size) {
                val f = frame.value / frameCount.toFloat()
                val barHeight = lerp(barHeightsFrom[i], barHeightsTo[i], f)
                drawBar(color, stride / 2 + i * stride, barHeight, h, bW)
            }

            // Resetting the counter to 0 makes the next pass load fresh targets.
            if (frame.value == frameCount) frame.value = 0
        }
    }
}

/**
 * halfBar is measured from the top edge, so a barHeight of h draws nothing beyond the caps and 0
 * spans the full height; each line is barWidth pixels wide with round ends.
 */
private fun DrawScope.drawBar(
    color: Color, x: Float,
    barHeight: Float, height: Float,
    barWidth: Float
) {
    val halfHeight = height / 2
    val halfBar    = barHeight / 2

    // top half
    drawLine(
        color,
        start       = Offset(x, halfHeight),
        end         = Offset(x, halfBar),
        strokeWidth = barWidth,
        cap         = StrokeCap.Round
    )

    // bottom half (mirrored)
    drawLine(
        color,
        start       = Offset(x, halfHeight),
        end         = Offset(x, height - halfBar),
        strokeWidth = barWidth,
        cap         = StrokeCap.Round
    )
}
