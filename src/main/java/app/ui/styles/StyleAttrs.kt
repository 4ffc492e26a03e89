/*
 * Combines several unrelated roles in one object: it always reports itself enabled, shuts down
 * with no effect, maps an InstallationsResult by passing it to a Firebase registrar lambda, and
 * builds a new CymeLinDueTrialFragment after checking the context's type. Its companion holds
 * styleable attribute id arrays, a reference counter that never drops below zero, two shared
 * instances and volatile factory and delegate slots. It also has helpers that join a list with
 * commas and fill 4x5 color matrices.
 */
package app.ui.styles

import androidx.fragment.app.y_2
import cymelin.sheet.CymeLinDueTrialFragment
import com.google.firebase.auth.FirebaseAuthRegistrar
import features.FeatureToggle
import components.InstallationsResult
import components.ResultMapper
import lifecycle.Shutdownable
import delegates.Delegate
import delegates.Factory

class StyleAttrs : FeatureToggle, ResultMapper, Shutdownable {

    override fun isEnabled(): Boolean = true

    override fun shutdown() {
    }

    /**
     * Does no work of its own, so the returned value is whatever the registrar lambda yields for
     * source.
     */
    override fun map(source: InstallationsResult): Any? {
        return FirebaseAuthRegistrar.`_lambda$getComponents$0`(source)
    }

    override fun create(context: Any?): Any {
        // The cast throws unless context is a non-null y_2, and the fragment is built without
        // using it, so the cast acts only as a type check.
        context as y_2
        return CymeLinDueTrialFragment()
    }

    companion object {
        /**
         * Each array lists attribute ids in the order in which a TypedArray from
         * obtainStyledAttributes is indexed, so a value sits at the position of its id here and
         * reordering or inserting ids shifts every later index.
         */
        @JvmField
        val recyclerViewAttrs: IntArray = intArrayOf(
            android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, org.letmespeak.R.attr.fastScrollEnabled,
            org.letmespeak.R.attr.fastScrollHorizontalThumbDrawable,
            org.letmespeak.R.attr.fastScrollHorizontalTrackDrawable,
            org.letmespeak.R.attr.fastScrollVerticalThumbDrawable,
            org.letmespeak.R.attr.fastScrollVerticalTrackDrawable, org.letmespeak.R.attr.layoutManager,
            org.letmespeak.R.attr.reverseLayout, org.letmespeak.R.attr.spanCount, org.letmespeak.R.attr.stackFromEnd)
        @JvmField
        public val checkBoxAttrs: IntArray = intArrayOf(
            android.R.attr.enabled, android.R.attr.textColor, android.R.attr.text,
            org.letmespeak.R.attr.cb_back, org.letmespeak.R.attr.cb_front, org.letmespeak.R.attr.cb_padding)
        @JvmField
        public val cardViewAttrs: IntArray = intArrayOf(
            android.R.attr.minWidth, android.R.attr.minHeight,
            org.letmespeak.R.attr.cardBackgroundColor, org.letmespeak.R.attr.cardCornerRadius,
            org.letmespeak.R.attr.cardElevation, org.letmespeak.R.attr.cardMaxElevation,
            org.letmespeak.R.attr.cardPreventCornerOverlap, org.letmespeak.R.attr.cardUseCompatPadding,
            org.letmespeak.R.attr.contentPadding, org.letmespeak.R.attr.contentPaddingBottom,
            org.letmespeak.R.attr.contentPaddingLeft, org.letmespeak.R.attr.contentPaddingRight,
            org.letmespeak.R.attr.contentPaddingTop)
        @JvmField
        public val textAttrs: IntArray = intArrayOf(
            org.letmespeak.R.attr.center, org.letmespeak.R.attr.chipSpaceLength,
            org.letmespeak.R.attr.textGravity, org.letmespeak.R.attr.textStyle)
        @JvmField
        public val speedAttrs: IntArray = intArrayOf(org.letmespeak.R.attr.source, org.letmespeak.R.attr.speed)
        @JvmField
        public val lineProgressAttrs: IntArray = intArrayOf(
            org.letmespeak.R.attr.activeLine, org.letmespeak.R.attr.inActiveLine,
            org.letmespeak.R.attr.learning_progress, com.appsflyer.R.attr.lineHeight, org.letmespeak.R.attr.linesCount,
            org.letmespeak.R.attr.spaceLength)
        @JvmField
        public val starRatingAttrs: IntArray = intArrayOf(
            org.letmespeak.R.attr.activeStar, org.letmespeak.R.attr.inActiveStar,
            org.letmespeak.R.attr.starLineHeight, org.letmespeak.R.attr.starSpaceLength,
            org.letmespeak.R.attr.star_learning_progress, org.letmespeak.R.attr.starsCount)

        /**
         * Counter lowered by decrementRefCount, which stops at zero.
         */
        @JvmField var refCount: Int = 0
        @JvmField @Volatile var factory: Factory? = null
        @JvmField val instance0: StyleAttrs = StyleAttrs()
        @JvmField @Volatile var delegate: Delegate? = null
        @JvmField val instance1: StyleAttrs = StyleAttrs()

        // 4x5 identity color matrix
        @JvmStatic
        fun identityColorMatrix(): FloatArray = floatArrayOf(
                1f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 1f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f)

        @JvmStatic
        fun decrementRefCount() {
            var count = refCount
            // The guard keeps the count at zero or above, so 2 becomes 1 while 0 stays 0 instead
            // of going to -1.
            if (count > 0) {
                count--
                refCount = count
            }
        }

        // Joins the elements with "," the way joinToString does
        @JvmStatic
        fun joinWithCommas(list: List<*>): String {
            val builder = StringBuilder()
            builder.append("")
            val size = list.size
            var count = 0
            for (index in 0 until size) {
                val element = list[index]
                // Incrementing before the test puts a comma before every element except the first,
                // so [a, null, 3] gives "a,null,3" and an empty list gives an empty string.
                if (++count > 1) {
                    builder.append(",")
                }
                when (element) {
                    // A null element goes through append(CharSequence?), which writes the text
                    // null.
                    null, is CharSequence -> builder.append(element as CharSequence?)
                    is Char -> builder.append(element)
                    else -> builder.append(element.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }

        // Fills the 4x5 color matrix with a fully desaturated (grayscale) transform
        @JvmStatic
        fun applyGrayscaleMatrix(matrix: FloatArray) {
            // Zeroing the whole array first clears any earlier contents, and the matrix needs at
            // least 19 slots or the writes throw IndexOutOfBoundsException.
            matrix.fill(0f, 0, matrix.size)
            matrix[0] = 1f
            matrix[12] = 1f
            matrix[6] = 1f
            matrix[18] = 1f
            // Saturation is zero here, so the factor is 1 and the weights are the plain luminance
            // coefficients, which sum to 1.0 so white stays white.
            val inverseSaturation = (1.toFloat() - 0f)
            val redWeight = 0.213f * inverseSaturation
            val greenWeight = 0.715f * inverseSaturation
            val blueWeight = inverseSaturation * 0.072f
            // The red, green and blue rows all get the same weights, so an input of pure red (1,
            // 0, 0) yields 0.213 in every color channel. The alpha row keeps its 1 at index 18,
            // and all offsets stay 0.
            matrix[0] = redWeight + 0f
            matrix[1] = greenWeight
            matrix[2] = blueWeight
            matrix[5] = redWeight
            matrix[6] = greenWeight + 0f
            matrix[7] = blueWeight
            matrix[10] = redWeight
            matrix[11] = greenWeight
            matrix[12] = blueWeight + 0f
        }
    }

}
