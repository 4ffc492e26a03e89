package enums

/** Positions of the rule sheet types (1 = known rules, 2 = rules to learn) in their order. */
object IntHasher {
    fun ordinal(type: Int): Int = type - 1

    fun stateKind(type: Int): Int = ordinal(type)
}
