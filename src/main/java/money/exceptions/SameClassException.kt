/*
 * Every instance equals every other and hashes alike, since only the class is compared.
 */
package money.exceptions

class SameClassException : RuntimeException() {
    override fun equals(other: Any?): Boolean =
        this === other || javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.hashCode()
}
