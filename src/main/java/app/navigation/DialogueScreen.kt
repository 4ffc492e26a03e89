/*
 * Opens DialogueFragment for a StoryDialogModel, which is wrapped in DialogueArg and handed over
 * in the fragment's arguments under "arg_dialogue". Each create call makes a new fragment.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import dialogue.DialogueFragment
import dialogue.args.DialogueArg
import router.FragmentFactory

class DialogueScreen(private val dialogue: StoryDialogModel) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        val arg = DialogueArg(dialogue)
        return DialogueFragment().apply {
            arguments = bundleOf("arg_dialogue" to arg)
        }
    }
}
