/*
 * FrameLayout that inflates a layout holding one title text view, wraps it in a ViewTextBinding
 * and configures both from XML attributes in the constructor. The frame gets the back background,
 * and the title gets the front background, text, color and vertical padding. Enabled state and
 * click listeners are forwarded to the title view, and the text property writes straight into it.
 */
package com.example.englishapp.feature.core.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBindings
import app.binding.ViewTextBinding
import com.google.android.material.textview.MaterialTextView
import kotlin.math.roundToInt
import org.letmespeak.R

class CustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context,
    attrs,
    DEFAULT_VALUE
) {

    private val binding: ViewTextBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_custom_button,
                this)

        // Construction fails, naming the resource, if the inflated layout has no tvTitle view.
        val tvTitle = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.tvTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.tvTitle))
            )

        binding = ViewTextBinding(
            this,
            tvTitle
        )

        // This is a fallback background. The index 3 attribute below replaces it, and if that
        // attribute is absent this same drawable is applied again.
        setBackgroundResource(R.drawable.bg_button_yellow_back_selector)

        // Indices are positions in R.styleable.CustomButton (enabled, textColor, text, cb_back,
        // cb_front, cb_padding). binding must already be assigned, because the setters below use it.
        with(context.obtainStyledAttributes(attrs,
            R.styleable.CustomButton,
            DEFAULT_VALUE,
            DEFAULT_VALUE)) {
            setBackBackground(getResourceId(R.styleable.CustomButton_cb_back,
                R.drawable.bg_button_yellow_back_selector))
            // With no cb_front the id is 0, and setting resource 0 removes any background the
            // layout gave the title.
            setFrontBackground(getResourceId(R.styleable.CustomButton_cb_front,
                DEFAULT_VALUE))
            // This assignment goes through the overridden setEnabled, so the title view is enabled
            // or disabled too.
            isEnabled = getBoolean(R.styleable.CustomButton_android_enabled,
                true)
            getString(R.styleable.CustomButton_android_text)?.let(::setTextValue)
            // A color of 0, whether absent or fully transparent, leaves the layout's text color
            // unchanged.
            setTextColor(getInt(R.styleable.CustomButton_android_textColor,
                DEFAULT_VALUE))
            // The dimension is in pixels and is rounded, so 12.6 gives 13 px top and bottom. An
            // absent value means 0, which clears the title's vertical padding.
            setTextSize(getDimension(R.styleable.CustomButton_cb_padding,
                DEFAULT_VALUE.toFloat()))

            // Returns the TypedArray to its pool; it must come after every read above.
            recycle()
        }
    }

    /**
     * Reading returns only values assigned through this property. Text from android:text goes
     * through setTextValue and leaves this field null.
     */
    var text: String? = null
        set(value) {
            binding.tvTitle.text = value
            field = value
        }

    private fun setBackBackground(@DrawableRes resId: Int) {
        setBackgroundResource(resId)
    }

    private fun setFrontBackground(@DrawableRes resId: Int) {
        binding.tvTitle.setBackgroundResource(resId)
    }

    private fun setTextColor(@ColorInt color: Int) {
        if (color != DEFAULT_VALUE)
            binding.tvTitle.setTextColor(color)
    }

    private fun setTextSize(size: Float) {
        val wideSize = size.roundToInt()
        binding.tvTitle.setPadding(
            binding.tvTitle.paddingLeft,
            wideSize,
            binding.tvTitle.paddingRight,
            wideSize
        )
    }

    private fun setTextValue(text: String?) {
        binding.tvTitle.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.tvTitle.isEnabled = enabled
    }

    /**
     * Taps are handled by the title view, not the frame, and the title delivers none while it is
     * disabled.
     */
    fun setOnClickListener(listener: () -> Unit) {
        binding.tvTitle.setOnClickListener {
            listener.invoke()
        }
    }

    private companion object {
        /**
         * Zero serves as the default style attribute and resource, the missing-resource id, the
         * no-color marker and the default padding.
         */
        const val DEFAULT_VALUE = 0
    }
}
