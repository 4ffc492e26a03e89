package flags

/**
 * Five immutable flags, exposed to Java as fields without getters.
 */
class BooleanFlags(
    @JvmField val flagOne: Boolean,
    @JvmField val flagTwo: Boolean,
    @JvmField val flagThree: Boolean,
    @JvmField val flagFour: Boolean,
    @JvmField val flagFive: Boolean,
)
