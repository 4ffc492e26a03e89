package com.example.englishapp.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * A text view whose text shrinks (down to 10sp) so that it fits its bounds.
 */
class AutoResizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    init {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 10, 17, 1, android.util.TypedValue.COMPLEX_UNIT_SP)
    }
}
