/*
 * Holds reusable composable lambdas for quest screens: a currency star image, an Instagram task
 * icon, and a quest sheet that uses that icon.
 */
package app.quests.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import currency.Currency
import app.ui.icons.currencyIconRes as currencyIcon
import app.icons.InstagramTaskIcon
import org.letmespeak.R

internal object QuestComposables {
	/**
	 * The String argument is ignored. The image fills its parent and has no content description.
	 */
	val starIconContent: @Composable (String) -> Unit = {
		Image(
			painterResource(currencyIcon(Currency.LSTAR)),
			null,
			Modifier.fillMaxSize()
		)
	}

	val subscribeCard: @Composable () -> Unit = {
		InstagramTaskIcon(true)
	}

	/**
	 * The title is formatted with a fixed "50", and the button click does nothing.
	 */
	val subscribeInstagramCard: @Composable () -> Unit = {
		QuestSheet(
			titleText = stringResource(
				R.string.quest_rewards_get_lstars,
				"50"
			),
			descriptionText = stringResource(R.string.quest_subscribe_instagram_description),
			buttonTextRes = R.string.quest_subscribe_instagram_button,
			icon = subscribeCard,
			onActionClick = NoOpAction,
		)
	}
}
