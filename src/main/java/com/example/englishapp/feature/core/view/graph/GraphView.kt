/*
 * Custom ConstraintLayout that inflates the graph layout, collects its child views into a
 * DividedListBinding, and then fills and animates them once, in the constructor. Month labels are
 * set from the current month, and a ValueAnimator drives a ClipDrawable through
 * GraphAnimationListener over two seconds. The graph image is mirrored for right-to-left layouts,
 * either at once or after the first layout pass. Callers then set the two titles and word counts
 * through the public setters, which write into the binding.
 */
package com.example.englishapp.feature.core.view.graph

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import app.binding.DividedListBinding
import com.google.android.material.textview.MaterialTextView
import app.graph.GraphAnimationListener
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import org.letmespeak.R

class GraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context,
    attrs
) {

    /**
     * Holds the root plus twenty child views passed by position, so the argument order must match
     * the DividedListBinding constructor.
     */
    internal val binding: DividedListBinding


    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_graph,
                this)

        // Each lookup throws with the resource name if the inflated layout lacks that id, so a
        // layout mismatch fails at construction.
        val flFuture = ViewBindings.findChildViewById<LinearLayoutCompat>(this, R.id.flFuture)
            ?: throw missingView(R.id.flFuture)
        val flNow = ViewBindings.findChildViewById<LinearLayoutCompat>(this, R.id.flNow)
            ?: throw missingView(R.id.flNow)
        val ivGraph = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ivGraph)
            ?: throw missingView(R.id.ivGraph)
        val tvFuture = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvFuture)
            ?: throw missingView(R.id.tvFuture)
        val tvFutureCount = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvFutureCount)
            ?: throw missingView(R.id.tvFutureCount)
        val tvHere = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvHere)
            ?: throw missingView(R.id.tvHere)
        val tvMonth1 = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvMonth1)
            ?: throw missingView(R.id.tvMonth1)
        val tvMonth2 = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvMonth2)
            ?: throw missingView(R.id.tvMonth2)
        val tvMonth3 = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvMonth3)
            ?: throw missingView(R.id.tvMonth3)
        val tvMonth4 = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvMonth4)
            ?: throw missingView(R.id.tvMonth4)
        val tvMonth5 = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvMonth5)
            ?: throw missingView(R.id.tvMonth5)
        val tvNow = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvNow)
            ?: throw missingView(R.id.tvNow)
        val tvNowCount = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvNowCount)
            ?: throw missingView(R.id.tvNowCount)
        val vBottomX = ViewBindings.findChildViewById<View>(this, R.id.vBottomX)
            ?: throw missingView(R.id.vBottomX)
        val vEndY = ViewBindings.findChildViewById<View>(this, R.id.vEndY)
            ?: throw missingView(R.id.vEndY)
        val vFuture = ViewBindings.findChildViewById<View>(this, R.id.vFuture)
            ?: throw missingView(R.id.vFuture)
        val vMiddleX = ViewBindings.findChildViewById<View>(this, R.id.vMiddleX)
            ?: throw missingView(R.id.vMiddleX)
        val vMiddleY = ViewBindings.findChildViewById<View>(this, R.id.vMiddleY)
            ?: throw missingView(R.id.vMiddleY)
        val vNow = ViewBindings.findChildViewById<View>(this, R.id.vNow)
            ?: throw missingView(R.id.vNow)
        val vStartY = ViewBindings.findChildViewById<View>(this, R.id.vStartY)
            ?: throw missingView(R.id.vStartY)
        val vTopX = ViewBindings.findChildViewById<View>(this, R.id.vTopX)
            ?: throw missingView(R.id.vTopX)

        binding = DividedListBinding(
            this,
            flFuture,
            flNow,
            ivGraph,
            tvFuture,
            tvFutureCount,
            tvHere,
            tvMonth1,
            tvMonth2,
            tvMonth3,
            tvMonth4,
            tvMonth5,
            tvNow,
            tvNowCount,
            vBottomX,
            vEndY,
            vFuture,
            vMiddleX,
            vMiddleY,
            vNow,
            vStartY,
            vTopX
        )

        // Animates children that are added, removed or change visibility in this layout.
        layoutTransition = LayoutTransition()

        // Read once from the system clock and default time zone; the labels are not refreshed if
        // the view outlives the month.
        val currentMonth = Month.from(YearMonth.now())

        // Month arithmetic wraps around the year. With November as the current month, the labels
        // read October, November, December, January, February.
        tvMonth1.text = currentMonth.minus(1).formatMonthName()
        tvMonth2.text = currentMonth.formatMonthName()
        tvMonth3.text = currentMonth.plus(1).formatMonthName()
        tvMonth4.text = currentMonth.plus(2).formatMonthName()
        tvMonth5.text = currentMonth.plus(3).formatMonthName()

        // The cast throws ClassCastException unless bg_graph is a clip drawable.
        val clipDrawable = ContextCompat.getDrawable(context,
            R.drawable.bg_graph) as ClipDrawable

        // 0 to 10000 matches the drawable level range, over which a ClipDrawable goes from fully
        // clipped to fully shown.
        val animator = ValueAnimator.ofInt(0,
            10000)

        // With the default accelerate-decelerate interpolator, the value is about 1464 at 500 ms
        // and 5000 at 1000 ms.
        animator.duration = 2000

        val listener = GraphAnimationListener(
            this,
            clipDrawable
        )

        animator.addUpdateListener(listener)

        // Starts at construction, not when the view is attached or shown.
        animator.start()

        // Mirror the graph for right-to-left layouts once the view has been laid out
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {

            // layoutDirection is resolved only once the view is laid out, so the check waits for
            // the first layout pass.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed first, so the mirroring runs on one layout pass only.
                    v.removeOnLayoutChangeListener(this)

                    if (v.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        // A scaleX of -1 mirrors the image about its pivot, which is its center by
                        // default.
                        binding.iconImage.scaleX = -1f
                    }
                }
            })

        } else {
            // The view is already laid out, so the resolved direction can be read now.
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                binding.iconImage.scaleX = -1f
            }
        }
    }

    /** The current level (tvNow) and its word count (tvNowCount). */
    fun setPrimaryGraphTitle(tier: String, words: Int) {
        binding.fourthText.text = tier
        // words both picks the plural form and fills the number into the string; in English, for
        // example, 1 and 5 select different forms.
        binding.fifthText.text = resources.getQuantityString(R.plurals.plan_count_words, words, words)
    }

    /** The level after the plan (tvFuture) and its word count (tvFutureCount). */
    fun setSecondaryGraphTitle(tier: String, words: Int) {
        binding.firstText.text = tier
        binding.secondText.text = resources.getQuantityString(R.plurals.plan_count_words, words, words)
    }

    /**
     * Builds the exception thrown by every lookup in init, naming the missing resource.
     */
    private fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    private companion object {
        const val DEFAULT_VALUE = 0

        // Returns the short standalone name in the default locale with only a lowercase first
        // letter upper-cased, so French janv. becomes Janv. Names that are already capitalized or
        // empty come back unchanged.
        fun Month.formatMonthName(): String {
            val standaloneName = getDisplayName(
                TextStyle.SHORT_STANDALONE,
                Locale.getDefault()
            )
            return standaloneName.takeIf { it.isNotEmpty() }?.let { name ->
                name[0]
                    .takeIf(Character::isLowerCase)
                    ?.titlecase(Locale.getDefault())
                    ?.plus(name.substring(1))
                    ?: name
            } ?: standaloneName
        }
    }
}
