package dialogue.args

import android.os.Parcelable
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import kotlinx.parcelize.Parcelize

/**
 * The dialogue the story map opened, under "arg_dialogue" in the fragment's arguments.
 */
@Parcelize
data class DialogueArg(val dialog: StoryDialogModel) : Parcelable
