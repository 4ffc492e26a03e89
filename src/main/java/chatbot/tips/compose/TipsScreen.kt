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
import diagnostics.m2_2
import diagnostics.y1_2
import composestate.collectState
import com.example.englishapp.feature.chatbot.tips.view.ChatBotTipsViewModel
import org.letmespeak.R
import severity.Severity
import colors.AppColors
import tip.Tip

@Composable
fun TipsScreen(viewModel: ChatBotTipsViewModel) {
    val state by viewModel.collectState()
    TipsContent(state.tips, state.rightPhrasesCount, viewModel::exit)
}

@Composable
fun TipsContent(
    tips: List<Tip>,
    rightPhrasesCount: Int,
    onBack: () -> Unit,
) {

    // System back goes through the same onBack as the top bar's navigation action, so both leave
    // via exit.
    BackHandler(onBack = onBack)

    Scaffold(
        m2_2.a(m2_2.d(m2_2.c(Modifier))),
        topBar = {
            TitledTopBar(
                title = stringResource(R.string.chatbot_dialogue_tips_title),
                containerColor = AppColors.background,
                customColor = AppColors.topBarContent,
                navigationAction = onBack,
            )
        },
        backgroundColor = AppColors.background,
    ) { paddingValues ->

        LazyColumn(
            y1_2.f(Modifier)
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {

            // Rows are keyed by position only, so reordering tips rebinds rows by index.
            items(tips.size) { index ->
                val tip = tips[index]
                // A tip with no severity is shown as Regular.
                PhraseComparison(
                    before = tip.before,
                    beforeErrorFrom = tip.beforeErrorFrom,
                    beforeErrorTo = tip.beforeErrorTo,
                    after = tip.after,
                    severity = tip.severity ?: Severity.Regular,
                    modifier = y1_2.g(Modifier),
                )
            }

            // The right phrases summary goes after the tips
            if (rightPhrasesCount > 0) {
                // Omitted when the count is zero or below, so an empty state shows no summary.
                item {
                    RightPhrases(rightPhrasesCount, modifier = y1_2.g(Modifier))
                }
            }
        }
    }
}
