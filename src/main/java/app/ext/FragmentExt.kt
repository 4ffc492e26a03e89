package app.ext

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(requireContext(), id)

/** Opens [url] in the browser. */
fun Fragment.openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** Selected text is highlighted in the field's own text colour, made translucent. */
fun EditText.applyEffectColor() {
    highlightColor = currentTextColor and 0x00FFFFFF or 0x55000000
}
