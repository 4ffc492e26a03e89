/*
 * Inflates the grammar title item layout without attaching it to the parent and checks that both
 * of its text views are present. If either is missing, it throws a NullPointerException that names
 * the first absent id.
 */
package adapters

import viewutil.Preconditions2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.LinearRootBinding2
import org.letmespeak.R

object GrammarTitleInflater : (LayoutInflater, ViewGroup) -> LinearRootBinding2 by inflate@{ inflater, parent ->
    val root = inflater.inflate(R.layout.item_grammar_title, parent, false)

    // Required children are checked in order; the id of the first missing one is reported
    var missingId = R.id.static_word_grammar
    if ((Preconditions2.findChildViewById(R.id.static_word_grammar, root) as TextView?) != null) {
        missingId = R.id.static_words_grammar
        if ((Preconditions2.findChildViewById(R.id.static_words_grammar, root) as TextView?) != null) {
            // The text views are checked but not kept; only the root is passed to the binding.
            return@inflate LinearRootBinding2(root as LinearLayoutCompat)
        }
    }
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
}
