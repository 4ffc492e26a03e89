/*
 * Renders the tips screen. TipsScreen collects the view model's state and passes its tips,
 * right-phrase count and exit callback to TipsContent, which draws a themed scaffold with a top
 * bar and a lazy list. The system back press and the top bar's navigation click call the same
 * callback. Each tip becomes a phrase comparison row, and a summary row of right phrases is added
 * only when the count is positive.
 */
package chatbot.tips.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chatbot.tips.PhraseComparison
import app.chatbot.tips.RightPhrases
import app.ui.TitledTopBar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import composestate.collectState
import com.example.englishapp.feature.chatbot.tips.view.ChatBotTipsViewModel
import org.letmespeak.R
import severity.Severity
import colors.AppColors
import tip.Tip

@Composable
internal fun TipsScreen(viewModel: ChatBotTipsViewModel) {
    // The state is read through a delegate, so each emission recomposes this function with the
    // latest tips and count.
    val state by viewModel.collectState()
    TipsContent(state.tips, state.rightPhrasesCount, viewModel::exit)
}

@Composable
fun TipsContent(
    tips: List<Tip>,
    rightPhrasesCount: Int,
    onBack: () -> Unit,
) {

    BackHandler(onBack = onBack)

    Scaffold(
        Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding(),
        topBar = {
            TitledTopBar(
                title = stringResource(R.string.chatbot_dialogue_tips_title),
                primaryColor = AppColors.background,
                secondaryColor = AppColors.topBarContent,
                onNavigationClick = onBack,
            )
        },
        backgroundColor = AppColors.background,
    ) { paddingValues ->

        LazyColumn(
            Modifier.fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {

            // No key is given, so rows are identified by index, and each index reads its tip
            // straight from the list.
            items(tips.size) { index ->
                val tip = tips[index]
                // A tip with a null severity falls back to Severity.Regular.
                PhraseComparison(
                    before = tip.before,
                    beforeErrorFrom = tip.beforeErrorFrom,
                    beforeErrorTo = tip.beforeErrorTo,
                    after = tip.after,
                    severity = tip.severity ?: Severity.Regular,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // The right phrases summary goes after the tips
            if (rightPhrasesCount > 0) {
                // For example, a count of 0 adds no row, while a count of 3 adds one summary row
                // after all the tip rows.
                item {
                    RightPhrases(rightPhrasesCount, modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}
