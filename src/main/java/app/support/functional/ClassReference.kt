/*
 * Stands for a Java class as a ClassProvider without Kotlin reflection. Two instances are equal
 * exactly when they wrap the same jClass, matching hashCode, and reading members throws
 * UnsupportedOperationException.
 */
package app.support.functional

import kotlin.reflect.KCallable

class ClassReference(override val jClass: Class<*>, name: String) : ClassProvider {

    override val members: Collection<KCallable<*>>
        get() = throw UnsupportedOperationException()

    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return "" + jClass.toString() + " (Kotlin reflection is not available)"
    }
}
