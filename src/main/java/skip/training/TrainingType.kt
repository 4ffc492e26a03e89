package skip.training

/**
 * Which welcome training the skip dialog skips: the word training (vocabulary check and word
 * cards) or the grammar level test.
 */
enum class TrainingType {
    Words,
    Grammar,
}
