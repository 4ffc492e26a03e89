/*
 * Tells DiffUtil that language items are the same only when fully equal, and that their contents
 * match when their codes match.
 */
package language

import androidx.recyclerview.widget.DiffUtil
import language2.LanguageItem

class LanguageDiffCallback : DiffUtil.ItemCallback<LanguageItem>() {

    override fun areItemsTheSame(p1: LanguageItem, p2: LanguageItem): Boolean {
        return p1 == p2
    }

    override fun areContentsTheSame(p1: LanguageItem, p2: LanguageItem): Boolean {
        return p1.code == p2.code
    }
}
