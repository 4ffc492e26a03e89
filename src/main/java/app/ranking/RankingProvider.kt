package app.ranking

/** Builds and updates the match's player rows (RankingBuilder). */
interface RankingProvider
