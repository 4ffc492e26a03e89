package app.task2

/**
 * Whether an answer to a dialogue task was right.
 */
enum class AnswerResult { Correct, Incorrect }
