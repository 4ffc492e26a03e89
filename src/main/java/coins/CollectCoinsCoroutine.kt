package coins

/**
 * The text form in which WalletRequest parcels its step: the decimal digits of the number.
 */
object CollectCoinsCoroutine {
    fun encode(value: Int): String = value.toString()

    fun decode(text: String): Int = text.toInt()
}
