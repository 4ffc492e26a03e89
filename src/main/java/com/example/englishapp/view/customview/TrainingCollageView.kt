/*
 * Shows a collage of up to 14 images loaded from URLs. The constructor inflates the collage layout
 * and fails fast if any of the 14 image views is missing. It then wraps the root in a binding and
 * adds it to this FrameLayout. setImageUrls fills the slots in imageViewIds order and ignores URLs
 * past the fourteenth. Every slot without a URL is reset to the placeholder.
 */
package com.example.englishapp.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import app.binding.ConstraintRootBinding
import org.letmespeak.R
import coil.load
import viewutil.Preconditions2

class TrainingCollageView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

   private var _binding: ConstraintRootBinding? = null

   /**
    * Slot order for setImageUrls: the URL at index i goes to the i-th id here, so index 9 fills
    * imageView10.
    */
   val imageViewIds = listOf(
       R.id.imageView,
       R.id.imageView2,
       R.id.imageView3,
       R.id.imageView4,
       R.id.imageView5,
       R.id.imageView6,
       R.id.imageView7,
       R.id.imageView8,
       R.id.imageView9,
       R.id.imageView10,
       R.id.imageView11,
       R.id.imageView12,
       R.id.imageView13,
       R.id.imageView14)

    // Order in which the inflated layout is checked; the first missing view is reported.
    private val collageIds = listOf(
        R.id.imageView,
        R.id.imageView10,
        R.id.imageView11,
        R.id.imageView12,
        R.id.imageView13,
        R.id.imageView14,
        R.id.imageView2,
        R.id.imageView3,
        R.id.imageView4,
        R.id.imageView5,
        R.id.imageView6,
        R.id.imageView7,
        R.id.imageView8,
        R.id.imageView9)


    init {

        val root = LayoutInflater.from(context).inflate(R.layout.custom_view_collage, null, false)

        // The cast is to a nullable type, so a null lookup selects that id. A view of another type
        // would throw ClassCastException here instead.
        collageIds.firstOrNull { Preconditions2.findChildViewById(it, root) as ShapeableImageView? == null }?.let { missingId ->
            val name = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $name")
        }

        _binding = ConstraintRootBinding(root as ConstraintLayout)
        addView(binding.rootLayout)

    }



    /**
     * Throws NullPointerException if read before init assigns _binding; after construction it is
     * never null.
     */
    val binding: ConstraintRootBinding
        get() = _binding!!

    /**
     * With 3 URLs, slots 0–2 load them and slots 3–13 get the placeholder. With 20 URLs, the last
     * 6 are skipped and no slot is reset.
     */
    fun setImageUrls(urls: List<String>) {

        urls.forEachIndexed { index, url ->

            imageViewIds.getOrNull(index)?.let { viewId ->

                val imageView = binding.rootLayout.findViewById<ImageView>(viewId)

                // Coil shows the placeholder while loading and the same drawable if the load
                // fails.
                imageView.load(url) {
                    placeholder(R.drawable.words_training_placeholder)
                    error(R.drawable.words_training_placeholder)
                }
            }
        }

        // Remaining slots, starting after the last url's index, show the placeholder.
        urls.size
            .coerceAtLeast(0)
            .until(imageViewIds.size)
            .forEach { i ->
                binding
                    .rootLayout
                    .findViewById<ImageView>(imageViewIds[i])
                    .setImageResource(R.drawable.words_training_placeholder)
            }
    }
}
