/*
 * Holds the views of the grammar test screen around one root constraint layout: a card stack of
 * questions, a known and an unknown button, each with a card, an icon and a counter, plus a title
 * and a cover view.
 */
package databinding

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import com.yuyakaido.android.cardstackview.CardStackView

/** View binding of layout fragment_grammar_test (WsGrammarTestFragment looks the views up). */
class FragmentGrammarTestBinding(
    private val rootView: ConstraintLayout,
    val containerKnown: ConstraintLayout,
    val containerUnknown: ConstraintLayout,
    val csvQuestion: CardStackView,
    val cvKnown: CardView,
    val cvUnknown: CardView,
    val ivKnown: ImageView,
    val ivUnknown: AppCompatImageView,
    val tvKnownCounter: MaterialTextView,
    val tvTitle: MaterialTextView,
    val tvUnknownCounter: MaterialTextView,
    val vCover: View,
) : ViewBinding {
    /**
     * The root is the layout passed in first, which is the view the fragment shows.
     */
    override fun getRoot(): View = rootView
}
