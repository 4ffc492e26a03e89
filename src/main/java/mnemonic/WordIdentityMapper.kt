package mnemonic

/**
 * Performs no mapping on the input [String]
 */
object WordIdentityMapper : (String) -> String {

    /**
     * Simply returns the input [String]
     */
    override fun invoke(word: String): String = word
}
