/*
 * Holds the profile screen's state as one immutable data class, which the profile continuations
 * read; for example, the wallet action check reads its wallet field.
 */
package app.profile

import app.reward2.Reward
import app.settings.model.SocialNetwork
import app.wallet.eventbus.TransactionEventModel
import com.example.englishapp.feature.profile.business.model.ProfileModel
import wallet2.CharacterAction
import wallet2.InGameBalanceUIModel
import wallet2.ProfileStatisticUIModel
import wallet2.Wallet

/**
 * Every field has a default, so ProfileState() is an empty profile: nothing loaded, the wallet set
 * to EmptyWallet, no menu items and every flag false; updates come from copying with new values.
 */
data class ProfileState(
    val profile: ProfileModel? = null,
    val inGameBalance: InGameBalanceUIModel? = null,
    val characterDailyReward: String? = null,
    val wallet: Wallet = Wallet.EmptyWallet,
    val walletTransaction: TransactionEventModel? = null,
    val isRefreshing: Boolean = false,
    val profileMenuItems: List<CharacterAction> = emptyList(),
    val energyTimer: String? = null,
    val quests: List<Reward>? = null,
    val canImproveCharacter: Boolean = false,
    val statistic: ProfileStatisticUIModel? = null,
    val isProgress: Boolean = false,
    val hideVisa: Boolean = false,
    val awaitedSocialType: SocialNetwork? = null,
    val isSentMessage: Boolean = false,
    val referralReward: String? = null,
    val isGuest: Boolean = false,
)
