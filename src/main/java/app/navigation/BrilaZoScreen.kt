/*
 * Builds the fragment shown after a word training: the constructor values are packed into one
 * WordSessionState and stored in a new NewBrilaZoFragment's arguments under "arg_end_training".
 * The fragment is then returned, and each create call makes a fresh one.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.brilazo.ui.NewBrilaZoFragment
import app.session2.WordSessionState
import app.training.result.BrilaZoResult
import com.example.englishapp.feature.security.data.response.CaptchaModel
import com.example.englishapp.model.data.grammar.CupResponse
import com.example.englishapp.model.data.words.Word
import router.FragmentFactory

class BrilaZoScreen(
    private val level: Int,
    private val score: Int,
    private val captcha: CaptchaModel?,
    private val cup: CupResponse?,

    // BrilaZoResult
    private val stats: BrilaZoResult,

    private val title: String,
    private val subject: String,
    private val words: List<Word>,

    private val passed: Boolean
) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // WordSessionState takes these positionally; stats is split into word ids, total and error
        // counts.
        val arg = WordSessionState(
            title,
            score,
            subject,
            stats.wordsIds,
            stats.total,
            stats.error,
            words,
            passed,
            cup,
            level,
            captcha,
        )
        return NewBrilaZoFragment().apply {
            // bundleOf accepts only values a Bundle can hold, such as Parcelable or Serializable
            // types. A WordSessionState of any other kind makes it throw IllegalArgumentException.
            arguments = bundleOf("arg_end_training" to arg)
        }
    }
}
