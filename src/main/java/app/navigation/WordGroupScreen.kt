package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.y_2
import com.example.englishapp.model.data.words.WordGroup
import learning.AllWordSetFragment
import router.FragmentFactory

class WordGroupScreen(private val group: WordGroup) : FragmentFactory {

    override fun create(it: y_2): Any {
        return AllWordSetFragment().apply {
            // bundleOf throws IllegalArgumentException if WordGroup is not a type a Bundle can
            // hold.
            arguments = bundleOf("arg_word_group" to group)
        }
    }
}
