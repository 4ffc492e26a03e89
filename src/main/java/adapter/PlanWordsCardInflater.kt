package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.PlanWordsCardBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import org.letmespeak.R

object PlanWordsCardInflater : (LayoutInflater, ViewGroup) -> PlanWordsCardBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): PlanWordsCardBinding {
        val view = inflater.inflate(R.layout.item_plan_words_card, root, false)
        // missingId advances with each check so the error names the first absent child. icon and
        // title are looked up with com.selnodex.R IDs, not this app's R.
        var missingId = R.id.background
        val background = a3.e_2.k(R.id.background, view) as ImageView?
        if (background != null) {
            missingId = com.selnodex.R.id.icon
            val icon = a3.e_2.k(com.selnodex.R.id.icon, view) as ImageView?
            if (icon != null) {
                missingId = com.selnodex.R.id.title
                val title = a3.e_2.k(com.selnodex.R.id.title, view) as MaterialTextView?
                if (title != null) {
                    missingId = R.id.wordsCount
                    val wordsCount = a3.e_2.k(R.id.wordsCount, view) as MaterialTextView?
                    if (wordsCount != null) {
                        // The root of item_plan_words_card must be a MaterialCardView, or this
                        // cast throws ClassCastException.
                        return PlanWordsCardBinding(view as MaterialCardView, background, icon, title, wordsCount)
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
