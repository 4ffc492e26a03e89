package reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.ui.compose.ThemedContainer.ThemedContent
import colors.AppColors
import content.parcel.ContentRef
import org.letmespeak.R
import typography.AppTypography

/**
 * The reward of a finished word set or dialogue, shown over its screen: what the
 * "arg_word_set_reward" argument's model holds (xp and energy), closed by its button.
 */
class WordSetRewardDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val reward = arguments?.getParcelable<ContentRef>("arg_word_set_reward")?.model
            setContent {
                ThemedContent {
                    Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(stringResource(R.string.word_set_reward_title), color = AppColors.textPrimary, style = AppTypography.title)
                        Text(
                            stringResource(R.string.word_set_reward_values, reward?.xpIncrease ?: 0, reward?.energyNow ?: 0),
                            color = AppColors.textSecondary,
                            style = AppTypography.body,
                        )
                        TextButton(onClick = { dismiss() }) { Text(stringResource(R.string.ok), color = AppColors.accent) }
                    }
                }
            }
        }
}
