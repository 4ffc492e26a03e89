/*
 * Converts a statistics response into the profile statistics UI model, pairing each raw number
 * with its formatted text. Any missing section or field falls back to zero, so a response that is
 * not explicitly marked as unformed always yields a model. Lstar earned is truncated to a whole
 * number and every count is formatted with no decimals. The win rate becomes a whole percentage,
 * rendered through a string resource.
 */
package statistic

import com.example.englishapp.feature.statistic.data.model.response.StatisticResponseModel
import formatting.AmountFormatter
import org.letmespeak.R
import app.platform.StringResources
import decimal.round
import wallet2.ProfileStatisticUIModel
import java.math.BigDecimal
import java.math.RoundingMode

class StatisticMapperImpl(
    private val amountFormatter: AmountFormatter,
    private val resourceService: StringResources
) : StatisticMapper {

    override fun map(statistic: StatisticResponseModel): ProfileStatisticUIModel? {
        // A statistic that is explicitly not formed has nothing to show
        if (statistic.formed == false) {
            return null
        }

        // Example: 12.9 earned becomes 12, and a missing section or value becomes zero.
        val lstarReward = statistic.rewards?.lstarEarned?.let { lstarEarned ->
            lstarEarned.round(0, RoundingMode.DOWN)
        } ?: BigDecimal.ZERO

        // The conversion to Int drops the fraction, so a 66.7 win rate shows as 66.
        val percentReward = statistic.competitions?.winRate?.toInt() ?: 0
        val cupReward = statistic.rewards?.totalCups ?: 0L
        val energyConsumption = statistic.rewards?.energySpent ?: 0L

        val wordsCount = statistic.learning?.wordsStudied ?: 0L
        val phrasesCount = statistic.learning?.phrasesSpoken ?: 0L
        val rulesCount = statistic.learning?.rulesLearned ?: 0L

        // The games count comes from the competitions section, not from learning.
        val questionsCount = statistic.competitions?.gamesPlayed ?: 0L

        return ProfileStatisticUIModel(
            lstarText = amountFormatter.format(lstarReward, 0),
            lstar = lstarReward,
            cupsText = amountFormatter.format(cupReward.toBigDecimal(), 0),
            cups = cupReward,
            energyText = amountFormatter.format(energyConsumption.toBigDecimal(), 0),
            energy = energyConsumption,
            wordsText = amountFormatter.format(wordsCount.toBigDecimal(), 0),
            words = wordsCount,
            phrasesText = amountFormatter.format(phrasesCount.toBigDecimal(), 0),
            phrases = phrasesCount,
            rulesText = amountFormatter.format(rulesCount.toBigDecimal(), 0),
            rules = rulesCount,
            gamesText = amountFormatter.format(questionsCount.toBigDecimal(), 0),
            games = questionsCount,
            winsText = resourceService.getStringFormatted(R.string.percent, percentReward),
            wins = percentReward
        )
    }
}
