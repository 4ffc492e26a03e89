package ruletype

/** The rule sheet type (1 = known rules, 2 = rules to learn) as the name it travels under in a Parcel. */
object RuleTypeCodec {
    private val NAMES = listOf("KNOWN", "TO_LEARN")

    fun toName(type: Int): String = NAMES[type - 1]

    fun fromName(name: String?): Int = NAMES.indexOf(name) + 1
}
