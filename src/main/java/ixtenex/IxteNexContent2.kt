/*
 * Lays out the character screen as one scrolling, centered column: a header drawn with
 * drawColoredText, a daily reward card, a character info card, four skill values and three stat
 * values, separated by fixed spacers. IxteNexContent2 holds every value as a field and draws them
 * when it is invoked with the scaffold's padding. IxteNexContent builds it from named screen
 * values and calls it at once. The two take their parameters in different orders, so a field's
 * content here is set by which IxteNexContent argument lands in that position, not by the field's
 * name.
 */
package ixtenex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.characterinfo.CharacterInfoCard
import app.characterinfo.ProfileSkills
import app.characterinfo.ProfileStats
import currency.Currency
import typography.AppTypography
import app.compose.wrappers.DailyRewardCard
import app.compose.wrappers.drawColoredText

/** Outer Column, spacers, header, card, skills, stats. */
internal class IxteNexContent2(
    private val image: Any?,
    private val imageSize: Int,
    private val title: String,
    private val subtitle: String,
    private val label: Int,
    private val description: String?,
    private val score: Int,
    private val maxScore: Int,
    private val progress: Float,
    private val level: Int,
    private val levelMax: Int,
    private val badge: Int?,
    private val highlighted: Boolean,
    private val stat1: Int,
    private val stat2: Int,
    private val stat3: Int,
    private val stat4: Int,
    private val stat5: Int,
    private val stat6: Int,
    private val stat7: Int,
) : @Composable (PaddingValues) -> Unit {

    /**
     * The scaffold padding is applied before the 16 dp horizontal inset, and verticalScroll comes
     * last, so the whole column scrolls inside both paddings.
     */
    @Composable override fun invoke(paddingValues: PaddingValues) = Column(
        modifier =
            Modifier.fillMaxSize().padding(paddingValues).padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(24.dp))
        // Through IxteNexContent, imageSize receives rarity and title receives rarityTitle, which
        // is empty when rarityTitle is null.
        drawColoredText(image, imageSize, title, Modifier, 120.dp)
        Spacer(Modifier.height(24.dp))
        // Through IxteNexContent, subtitle carries dailyEarning, and the card shows it against the
        // fixed Currency.LSTAR.
        DailyRewardCard(subtitle, Currency.LSTAR, Modifier, AppTypography.primaryTextStyle,
            AppTypography.secondaryTextStyle, Alignment.CenterHorizontally)
        Spacer(Modifier.height(32.dp))
        // Through IxteNexContent, these positions hold energy, energyTimer, level, xpLeft,
        // xpProgress, visaUsed, visaDays and badge, and highlighted receives hideVisa.
        CharacterInfoCard(label, description, score, maxScore, progress, level,
            levelMax, badge, Modifier, highlighted)
        Spacer(Modifier.height(32.dp))
        // Through IxteNexContent, stat1 to stat4 are vocabulary, grammar, listening and
        // pronouncing, while ProfileStats below gets talent, learningSpeed and usdcStars, with
        // hideVisa again as its flag.
        ProfileSkills(stat1, stat2, stat3, stat4)
        Spacer(Modifier.height(32.dp))
        ProfileStats(stat5, stat6, stat7, Modifier, highlighted)
        Spacer(Modifier.height(32.dp))
    }
}

/** The screen's content by its values: [IxteNexContent2] in the order the content takes them. */
@Composable
fun IxteNexContent(
    image: Any?, rarity: Int, rarityTitle: String?, level: Int, xpLeft: Int, xpProgress: Float, energy: Int,
    usdcStars: Int, visaDays: Int, visaUsed: Int, badge: Int?, dailyEarning: String, energyTimer: String?,
    vocabulary: Int, grammar: Int, listening: Int, pronouncing: Int, talent: Int, learningSpeed: Int,
    hideVisa: Boolean, paddingValues: PaddingValues = PaddingValues(),
) = IxteNexContent2(image, rarity, rarityTitle ?: "", dailyEarning, energy, energyTimer, level, xpLeft, xpProgress,
    visaUsed, visaDays, badge, hideVisa, vocabulary, grammar, listening, pronouncing, talent, learningSpeed, usdcStars)(paddingValues)
