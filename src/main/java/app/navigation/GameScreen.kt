/*
 * Opens GrammarGameFragment for one GrammarMainData. The data goes into a GameArg with a fixed
 * false flag and PostGameAction.main, stored under "arg_game".
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.game.GameArg
import app.game2.PostGameAction
import app.grammar.coroutines.GrammarGameFragment
import com.example.englishapp.model.data.grammar.GrammarMainData
import router.FragmentFactory

class GameScreen(private val grammar: GrammarMainData) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        val arg = GameArg(grammar, flag, type)
        return GrammarGameFragment().apply {
            arguments = bundleOf("arg_game" to arg)
        }
    }

    /**
     * These are set at construction, so both values are ready before create can read them, even
     * though they are declared after it.
     */
    private val flag = false
    private val type = PostGameAction.main
}
