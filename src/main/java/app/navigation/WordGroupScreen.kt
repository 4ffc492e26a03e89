/*
 * Opens AllWordSetFragment with the WordGroup stored as is under "arg_word_group". The group must
 * be a type bundleOf accepts, or the call throws IllegalArgumentException.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.example.englishapp.model.data.words.WordGroup
import learning.AllWordSetFragment
import router.FragmentFactory

class WordGroupScreen(private val group: WordGroup) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return AllWordSetFragment().apply {
            arguments = bundleOf("arg_word_group" to group)
        }
    }
}
