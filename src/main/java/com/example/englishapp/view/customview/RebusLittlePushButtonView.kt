/*
 * Builds a pressable text button. It inflates its layout, checks that the text, back and top views
 * exist, and fails fast if any is absent. It then attaches the layout and hands the views and XML
 * attributes to the GrammarBackgroundCity base.
 */
package com.example.englishapp.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.letmespeak.R
import touch.GrammarBackgroundCity
import views.Preconditions2

class RebusLittlePushButtonView(context: Context, attrs: AttributeSet?) :
    GrammarBackgroundCity(context, attrs, 0) {

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.custom_view_rebus_little_button, null, false)

        val textView = Preconditions2.findChildViewById(R.id.text_view, root) as TextView?
        val viewBack = Preconditions2.findChildViewById(R.id.view_back, root) as FrameLayout?
        val viewTop = Preconditions2.findChildViewById(R.id.view_top, root) as FrameLayout?

        if (textView == null || viewBack == null || viewTop == null) {
            // Only the first missing view is reported, checked in the order text, back, top. If
            // both back and top are absent, view_back is named.
            var missingId: Int = when {
                textView == null -> R.id.text_view
                viewBack == null -> R.id.view_back
                else -> R.id.view_top
            }
            val name = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The layout is attached before the setters and applyAttributes run. Root is cast to
        // ConstraintLayout, so a layout with another root type throws ClassCastException.
        addView(root)
        setRoot(root as ConstraintLayout)
        setViewTop(viewTop)
        setViewBack(viewBack)
        setTextView(textView)
        applyAttributes(attrs)
    }
}
