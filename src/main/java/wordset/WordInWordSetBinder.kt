/*
 * Inflates a word row without attaching it to its parent, and builds an ArcProgressBinding from
 * its ConstraintLayout root and seven child views. The lookups run in a fixed nested order, from
 * audio first to tvLeftHours last. The id is moved forward before each lookup, so a failure can
 * name the view that was missing.
 */
package wordset

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ArcProgressBinding
import com.example.englishapp.view.customview.ArcProgressBar
import org.letmespeak.R
import org.letmespeak.R.id as ViewIds

object WordInWordSetBinder :
    Function2<LayoutInflater, ViewGroup, ArcProgressBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        inflater.inflate(R.layout.word_in_word_set_item, parent, false).run {
            // id of the view that is checked last, reported when it is missing
            var id = ViewIds.audio
            // The audio image must exist, but only its presence is checked; it is not passed into
            // the binding.
            if (findViewById<ImageView>(id) != null) {
                id = ViewIds.goTV
                val goTV = findViewById<TextView>(id)
                if (goTV != null) {
                    id = ViewIds.iv_done
                    val ivDone = findViewById<ImageView>(id)
                    if (ivDone != null) {
                        id = ViewIds.originalWordTV
                        val originalWordTV = findViewById<TextView>(id)
                        if (originalWordTV != null) {
                            id = ViewIds.seekArc1
                            val seekArc = findViewById<ArcProgressBar>(id)
                            if (seekArc != null) {
                                // tooltipAnchor is looked up as a plain View, so a view of any
                                // type with that id passes.
                                id = ViewIds.tooltipAnchor
                                val tooltipAnchor = findViewById<View>(id)
                                if (tooltipAnchor != null) {
                                    id = ViewIds.translationWordTv
                                    val translationWordTv = findViewById<TextView>(id)
                                    if (translationWordTv != null) {
                                        id = ViewIds.tvLeftHours
                                        val tvLeftHours = findViewById<TextView>(id)
                                        if (tvLeftHours != null) {
                                            // The arguments follow the ArcProgressBinding
                                            // constructor order, root first; swapping two of the
                                            // TextViews would still compile but would swap their
                                            // roles.
                                            return@run ArcProgressBinding(
                                                this as ConstraintLayout,
                                                goTV,
                                                ivDone,
                                                originalWordTV,
                                                seekArc,
                                                tooltipAnchor,
                                                translationWordTv,
                                                tvLeftHours
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, and the lookups after it never ran; for
            // example, if seekArc1 is missing, the message names seekArc1 and tooltipAnchor is not
            // checked.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
}
