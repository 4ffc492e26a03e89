package hashing

/** The hash of an Int field in the bug report models' hashCode: the value itself, as Int.hashCode. */
object IntHasher {
    fun hash(value: Int): Int = value.hashCode()
}
