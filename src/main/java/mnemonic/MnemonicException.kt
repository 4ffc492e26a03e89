/*
 * A sealed family of mnemonic errors, so a when over them can be exhaustive. Each subtype puts the
 * offending index, count or word into its message. The checksum failure is a single shared object.
 */
package mnemonic

sealed class MnemonicException(override val message: String?) : Exception(message) {
    data class InvalidWordAtIndexException(val index: Int) : MnemonicException("Error: invalid word encountered at index $index.")
    data class WordCountException(val count: Int) : MnemonicException("Error: $count is an invalid word count.")
    data class InvalidWordException(val word: String) : MnemonicException("Error: <$word> was not found in the word list.")
    object ChecksumException : MnemonicException("Error: The checksum failed. Verify that none of the words have been transposed.")
}
