package mnemonic

/**
 * Lists the allowed mnemonic word counts. entropyBits is 32 per three words, so COUNT_12 gives
 * 128.
 */
enum class WordCount(val wordCount: Int) {
    COUNT_12(12),
    COUNT_15(15),
    COUNT_18(18),
    COUNT_21(21),
    COUNT_24(24);

    val entropyBits: Int = (32 * (wordCount / 3))
}
