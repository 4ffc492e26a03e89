package seltetra

import app.audio2.GrammarPlayer
import com.example.englishapp.feature.wordset.failure.view.SelteTraViewModel
import org.letmespeak.R

internal class ViewReadyAction(private val model: SelteTraViewModel) {

    /**
     * The sound setting is checked on every run, so a change applies from the next call.
     */
    fun run() {
        val player: GrammarPlayer = model.extractWordSet
        // The failure sound is played only when sound is enabled.
        if (player.isSoundEnabled()) {
            player.playEffect(R.raw.lms_moto_fail)
        }
    }
}
