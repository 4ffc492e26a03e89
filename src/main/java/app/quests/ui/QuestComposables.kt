package app.quests.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import currency.Currency
import app.currency.ui.currencyIcon
import app.icons.InstagramTaskIcons
import org.letmespeak.R

internal object QuestComposables {
	/**
	 * The String argument is ignored. Every call draws the LSTAR currency icon filling its space.
	 */
	val starIconContent: @Composable (String) -> Unit = {
		Image(
			painterResource(currencyIcon(Currency.LSTAR)),
			null,
			Modifier.fillMaxSize()
		)
	}

	val subscribeCard: @Composable () -> Unit = {
		InstagramTaskIcons.InstagramTaskIcon(null, isDone = true)
	}

	/**
	 * The reward amount "50" is fixed here, and the button does nothing when pressed.
	 */
	val subscribeInstagramCard: @Composable () -> Unit = {
		QuestSheet(
			title = stringResource(
				R.string.quest_rewards_get_lstars,
				"50"
			),
			description = stringResource(R.string.quest_subscribe_instagram_description),
			buttonTextRes = R.string.quest_subscribe_instagram_button,
			icon = subscribeCard,
			onButtonClick = NoOpAction,
		)
	}
}
