package grammar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.game.GameArg
import app.game2.PostGameAction
import app.grammar.list.GrammarListFragment
import app.host.startup.MainHostFragment
import backend.BackendServer
import backend.Profile
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import com.example.englishapp.feature.main.view.MainActivity
import com.example.englishapp.model.data.grammar.GrammarMainData
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.letmespeak.R
import welcome.testkit.allNodes
import welcome.testkit.clickText
import welcome.testkit.composeRoots
import welcome.testkit.composeTexts
import welcome.testkit.textLayout
import welcome.testkit.touch
import welcome.testkit.launchSignedIn
import welcome.testkit.newUser
import welcome.testkit.restartComposeDispatcher
import welcome.testkit.layOut
import welcome.testkit.startBackend
import welcome.testkit.text
import welcome.testkit.stopBackend

/** The grammar tests' way in: a signed-in learner on the backend stand-in, the main host, its grammar tab. */
class GrammarKit {
    val backend: BackendServer = startBackend()
    lateinit var activity: MainActivity
    lateinit var profile: Profile

    init {
        restartComposeDispatcher()
    }

    fun stop() {
        stopBackend(backend)
        restartComposeDispatcher()
    }

    /** Starts the app signed in and opens the grammar tab of the main host. */
    fun openGrammarTab() {
        profile = backend.state.newUser()
        activity = launchSignedIn(backend.state, profile)
        waitFor { current() is MainHostFragment && current()!!.view != null }
        current()!!.requireView().findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.tab_grammar
    }

    fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** The grammar game of the topic Past Simple (rule 2) on the current screen, made with the arguments the topic list gives it. */
    fun pastSimpleGame(): GrammarGameViewModel {
        val owner = current()!!
        val topic = GrammarMainData(true, "2", false, "${backend.url}/lms/wb2/grammar/rule/2", "Finished actions", false, "Past Simple", 0, 0,
            emptyList(), 5, "A2", null)
        val extras = MutableCreationExtras(owner.defaultViewModelCreationExtras)
        extras[DEFAULT_ARGS_KEY] = bundleOf("arg_game" to GameArg(topic, false, PostGameAction.main))
        return ViewModelProvider.create(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)[GrammarGameViewModel::class]
    }

    fun texts() = composeTexts(activity)

    /** The text views under [view] that are shown, with their texts. */
    fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isShown }

    /** Starts the app signed in, opens the grammar tab and from its training panel the topic list. */
    fun openTopicList() {
        openGrammarTab()
        val training = activity.getString(R.string.grammar_training_panel_title)
        waitFor { training in texts() }
        clickText(activity, training)
        waitFor { current() is GrammarListFragment && textViews(current()!!.requireView()).any { it.text == "Present Simple" } }
    }

    /**
     * Taps [word] of the Compose text [text] at a point its layout gives to the word (a touch: a text's words have no click action).
     * Robolectric's text layout maps a point only to a text's ends: only a first word can be hit. */
    fun tapWord(text: String, word: String) {
        val (root, node) = composeRoots(activity.window.decorView).firstNotNullOf { root ->
            allNodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.text() == text }?.let { root to it } }
        val layout = node.textLayout()
        val start = text.indexOf(word)
        val y = layout.size.height / 2f
        val x = (0..layout.size.width * 4).map { it / 4f }.first { layout.getOffsetForPosition(Offset(it, y)) in start until start + word.length }
        touch(root, node.positionInRoot + Offset(x, y))
    }

    fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor { layOut(activity); condition() }
}
