/*
 * Shows the reward as Compose content in the view the base dialog creates, which the cast requires
 * to be a ComposeView. The view model's state is collected inside composition, so the xp and
 * energy line recomposes when the state's item changes. Until an item is present, both numbers
 * read 0.
 */
package reward

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.reward6.RewardDialogFragmentBase
import app.ui.compose.ThemedContainer.ThemedContent
import colors.AppColors
import com.example.englishapp.feature.grammar.reward.view.RewardViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.letmespeak.R
import typography.AppTypography

/**
 * The reward of a finished word set or dialogue, shown over its screen (dialog_reward, the reward6
 * base): what its view model's reward item holds (xp and energy, from the "arg_word_set_reward"
 * argument's model), closed by its button.
 */
class WordSetRewardDialog : RewardDialogFragmentBase() {

    /**
     * viewModels() scopes the model to this dialog, so it survives configuration changes but ends
     * with the dialog.
     */
    private val viewModel: RewardViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base sets up its view first, and only then is the Compose content attached.
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setContent {
            // Reading value here subscribes this composition to the state, so a new item redraws
            // the texts below.
            val reward = viewModel.collectAsState().value.item
            ThemedContent {
                Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.word_set_reward_title), color = AppColors.textPrimary, style = AppTypography.title)
                    // The format string gets two numbers; with xpIncrease 15 and energyNow 3 it
                    // receives 15 then 3, and with no item both are 0.
                    Text(
                        stringResource(R.string.word_set_reward_values, reward?.xpIncrease ?: 0, reward?.energyNow ?: 0),
                        color = AppColors.textSecondary,
                        style = AppTypography.body,
                    )
                    // Dismissing only closes the dialog; nothing is reported back to the opener.
                    TextButton(onClick = { dismiss() }) { Text(stringResource(R.string.ok), color = AppColors.accent) }
                }
            }
        }
    }
}
