/*
 * Plain holder that GrammarItemAdapter creates for every item layout.
 */
package grammar.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GrammarTextViewHolder(view: View): RecyclerView.ViewHolder(view)
