package grammar.reward

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.core.os.bundleOf
import app.prilevik.PrileVikModel
import content.parcel.ContentRef
import grammar.GrammarKit
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reward.WordSetRewardDialog
import welcome.testkit.allNodes
import welcome.testkit.clickNode
import welcome.testkit.composeRoots
import welcome.testkit.text

/**
 * The grammar reward's view model (the grammar RewardViewModel, DI case 64) behind the word-set reward dialog over
 * its Hilt base: opened as the dialogue's reward event opens it, it shows the content's XP and
 * energy, and its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WordSetRewardDialogTest {
    private lateinit var kit: GrammarKit

    @Before
    fun start() {
        kit = GrammarKit()
    }

    @After
    fun stop() = kit.stop()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theRewardShowsTheContentsXpAndEnergyAndCloses() {
        kit.openGrammarTab()
        val content = PrileVikModel().copy(xpIncrease = 15, energyNow = 7, xpStart = 100, xpCurrent = 130, xpNext = 200)
        // As DialogueEffectCoroutine shows it on ShowRewardDialog.
        val reward = WordSetRewardDialog()
        reward.arguments = bundleOf("arg_word_set_reward" to ContentRef(content, 2, "session-1"))
        reward.show(kit.activity.supportFragmentManager, "you_have_reward")
        fun nodes() = reward.dialog?.window?.decorView?.let(::composeRoots).orEmpty()
            .onEach { it.measureAndLayoutForTest() }.flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        kit.waitFor { nodes().any { it.text() == "+15 XP, energy 7" } }
        clickNode(nodes().first { it.text() == "OK" })
        kit.waitFor { kit.activity.supportFragmentManager.findFragmentByTag("you_have_reward") == null }
    }
}
