package statistic

import com.example.englishapp.feature.statistic.data.model.response.StatisticResponseModel
import formatting.AmountFormatter
import org.letmespeak.R
import platform.StringResources
import rounding.DecimalRounding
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

        // A null formed flag still reaches this point; only false stops early. Stars are cut to
        // scale 0 with RoundingMode.DOWN, e.g. 12.9 becomes 12. Missing rewards count as zero.
        val lstarReward = statistic.rewards?.lstarEarned?.let { lstarEarned ->
            DecimalRounding(lstarEarned, 0, RoundingMode.DOWN)
        } ?: BigDecimal.ZERO

        // The win rate becomes a whole percent, and an absent rate shows as 0.
        val percentReward = statistic.competitions?.winRate?.toInt() ?: 0
        // Every missing section or field falls back to zero, so a model is always built unless
        // formed is false.
        val cupReward = statistic.rewards?.totalCups ?: 0L
        val energyConsumption = statistic.rewards?.energySpent ?: 0L

        val wordsCount = statistic.learning?.wordsStudied ?: 0L
        val phrasesCount = statistic.learning?.phrasesSpoken ?: 0L
        val rulesCount = statistic.learning?.rulesLearned ?: 0L

        val questionsCount = statistic.competitions?.gamesPlayed ?: 0L

        // Each figure is passed twice, once formatted for display and once as the raw value.
        return ProfileStatisticUIModel(
            earnedLstar = amountFormatter.format(lstarReward),
            earnedLstarValue = lstarReward,
            earnedCups = amountFormatter.format(cupReward),
            earnedCupsValue = cupReward,
            earnedEnergy = amountFormatter.format(energyConsumption),
            earnedEnergyValue = energyConsumption,
            learndedWords = amountFormatter.format(wordsCount),
            learndedWordsValue = wordsCount,
            pronouncedPhrases = amountFormatter.format(phrasesCount),
            pronouncedPhrasesValue = phrasesCount,
            wroteRules = amountFormatter.format(rulesCount),
            wroteRulesValue = rulesCount,
            answeredQuestions = amountFormatter.format(questionsCount),
            answeredQuestionsValue = questionsCount,
            victoriesPercent = resourceService.getStringFormatted(R.string.percent, percentReward),
            victoriesPercentValue = percentReward
        )
    }
}
