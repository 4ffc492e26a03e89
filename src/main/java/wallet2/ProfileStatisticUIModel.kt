package wallet2

import java.math.BigDecimal

/**
 * Each statistic has display text plus a raw value; nothing keeps the pair consistent. lstar is
 * BigDecimal, wins is Int, the other counts are Long.
 */
data class ProfileStatisticUIModel(
    val lstarText: String,
    val lstar: BigDecimal,
    val cupsText: String,
    val cups: Long,
    val energyText: String,
    val energy: Long,
    val wordsText: String,
    val words: Long,
    val phrasesText: String,
    val phrases: Long,
    val rulesText: String,
    val rules: Long,
    val gamesText: String,
    val games: Long,
    val winsText: String,
    val wins: Int,
)
