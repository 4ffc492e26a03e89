/*
 * Inflates the grammar shimmer item layout without attaching it to the parent, then wraps it in
 * its binding once every required child view is found. Each lookup is nested inside the previous
 * successful one, and missingId is set just before each lookup, so when the chain stops it still
 * holds the id that failed. In that case the id is turned into its resource name and thrown as a
 * NullPointerException. Shimmer names the holder type that carries this binding.
 */
package adapters

import viewutil.Preconditions2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import binding.ItemGrammarShimmerBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as a_2
import org.letmespeak.R

object GrammarShimmerInflater : (LayoutInflater, ViewGroup) -> ItemGrammarShimmerBinding by inflate@{ inflater, parent ->
    val rootView = inflater.inflate(R.layout.item_grammar_shimmer, parent, false)
    // Required children are checked in order; the id of the first missing one is reported
    var missingId = R.id.llStars
    /**
     * llStars and vChips are only checked for presence; their views are not passed to the binding.
     */
    if ((Preconditions2.findChildViewById(R.id.llStars, rootView) as LinearLayoutCompat?) != null) {
        missingId = R.id.vChips
        if ((Preconditions2.findChildViewById(R.id.vChips, rootView) as LinearLayoutCompat?) != null) {
            missingId = R.id.vDescription
            val vDescription = Preconditions2.findChildViewById(R.id.vDescription, rootView)
            if (vDescription != null) {
                missingId = R.id.vEnergy
                val vEnergy = Preconditions2.findChildViewById(R.id.vEnergy, rootView)
                if (vEnergy != null) {
                    missingId = R.id.vFirst
                    val vFirst = Preconditions2.findChildViewById(R.id.vFirst, rootView)
                    if (vFirst != null) {
                        missingId = R.id.vLast
                        val vLast = Preconditions2.findChildViewById(R.id.vLast, rootView)
                        if (vLast != null) {
                            missingId = R.id.vSecond
                            val vSecond = Preconditions2.findChildViewById(R.id.vSecond, rootView)
                            if (vSecond != null) {
                                missingId = R.id.vTitle
                                val vTitle = Preconditions2.findChildViewById(R.id.vTitle, rootView)
                                if (vTitle != null) {
                                    // Reached only when all eight lookups returned non-null; the
                                    // cast assumes the layout's top view is a FrameLayout.
                                    return@inflate ItemGrammarShimmerBinding(
                                            rootView as FrameLayout,
                                            vDescription,
                                            vEnergy,
                                            vFirst,
                                            vLast,
                                            vSecond,
                                            vTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Example: if vEnergy is absent, missingId was set to vEnergy just before its lookup, so the
     * message names vEnergy.
     */
    val resourceName = rootView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
}

typealias Shimmer = a_2<*, ItemGrammarShimmerBinding>
