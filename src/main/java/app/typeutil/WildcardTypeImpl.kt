/*
 * Builds a reflection WildcardType from one optional upper and one optional lower bound; equals
 * and hashCode compare bound arrays, so it matches any WildcardType with equal bounds.
 */
package app.typeutil

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays

internal class WildcardTypeImpl(
    private val upperBound: Type?,
    private val lowerBound: Type?
) : WildcardType, Type {
    /**
     * A null upper bound reports Object, so this array always holds one element.
     */
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)

    override fun getLowerBounds(): Array<Type> =
        if (lowerBound == null) arrayOf() else arrayOf(this.lowerBound)

    override fun getTypeName(): String {
        return when {
            // The lower bound wins: if set, the result is "? super X" even when an upper bound
            // exists.
            lowerBound != null -> "? super ${Labels.typeName(lowerBound)}"
            upperBound == null || upperBound == Any::class.java -> "?"
            else -> "? extends ${Labels.typeName(upperBound)}"
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is WildcardType &&
                this.upperBounds contentEquals other.upperBounds &&
                this.lowerBounds contentEquals other.lowerBounds
    }

    override fun hashCode(): Int = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString(): String = typeName

    companion object {
        /**
         * Unbounded "?": upper bounds [Object], lower bounds empty.
         */
        val STAR = WildcardTypeImpl(null, null)
    }
}
