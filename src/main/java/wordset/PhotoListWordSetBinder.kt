/*
 * Inflates the photo list row, whose root must itself be a TrainingCollageView; that one view
 * fills both slots of TrainingCollageBinding, so no child lookup is needed.
 */
package wordset

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TrainingCollageBinding
import com.example.englishapp.view.customview.TrainingCollageView
import org.letmespeak.R

object PhotoListWordSetBinder :
    Function2<LayoutInflater, ViewGroup, TrainingCollageBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        inflater.inflate(R.layout.item_photo_list_word_set, parent, false).run {
            if (this == null) {
                throw NullPointerException("rootView")
            }
            (this as TrainingCollageView).run {
                TrainingCollageBinding(
                    this,
                    this,
                )
            }
        }
}
