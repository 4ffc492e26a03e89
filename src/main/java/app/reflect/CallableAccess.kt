/*
 * Inspects or switches on Java accessibility flags for the JVM field, getter, setter, method or
 * constructor behind a Kotlin callable, via the JavaMembers lookups and kotlin-reflect internals
 * allowed by the file's suppression. In isAllAccessible a missing Java element counts as
 * accessible, because null != false is true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl

/** Returns true if all Java elements that correspond to the given property are accessible. */
internal fun isAllAccessible(callable: KProperty<*>): Boolean =
    callable.javaField()?.isAccessible != false &&
        callable.javaGetter()?.isAccessible != false &&
        (callable as? KMutableProperty<*>)?.let { it.setter.javaMethod()?.isAccessible != false } ?: true

/** Sets all Java elements that correspond to the given callable to accessible. */
internal fun makeAccessible(callable: KCallable<*>) {
    // Branch order matters: a mutable property is also a KProperty, and getters and setters are
    // also KFunctions, so the more specific cases must come first or setters and backing fields
    // would be skipped.
    when (callable) {
        is KMutableProperty<*> -> {
            callable.javaField()?.apply { isAccessible = true }
            callable.javaGetter()?.apply { isAccessible = true }
            callable.setter.javaMethod()?.apply { isAccessible = true }
        }
        is KProperty<*> -> {
            callable.javaField()?.apply { isAccessible = true }
            callable.javaGetter()?.apply { isAccessible = true }
        }
        is KProperty.Getter<*> -> {
            callable.property.javaField()?.apply { isAccessible = true }
            callable.javaMethod()?.apply { isAccessible = true }
        }
        is KMutableProperty.Setter<*> -> {
            callable.property.javaField()?.apply { isAccessible = true }
            callable.javaMethod()?.apply { isAccessible = true }
        }
        is KFunction<*> -> {
            // javaMethod and javaConstructor cast the same caller member, so at most one of them
            // yields an object here.
            callable.javaMethod()?.apply { isAccessible = true }
            (callable.asKCallableImpl()?.defaultCaller?.member as? AccessibleObject)?.apply { isAccessible = true }
            javaConstructor(callable)?.apply { isAccessible = true }
        }
        else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable::class.java})")
    }
}
