package com.example.englishapp.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import org.letmespeak.R

/** The training's big round sound button: plays the word on a tap. */
class CirclePushButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    init {
        setImageResource(R.drawable.ic_sound_training)
        scaleType = ScaleType.FIT_CENTER
    }
}
