/*
 * Computes the class a Kotlin type erases to: a class classifier is returned as is, a type
 * parameter is erased through its upper bounds, and anything else fails with
 * KotlinReflectionInternalError.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

/**
 * Example: for <T : U, U : CharSequence>, T's bound U has no class descriptor, so the first bound
 * is erased recursively, giving CharSequence; for bounds Comparable<T> and Number, Number wins
 * because it is not an interface.
 */
internal fun classifierErasure(classifier: KClassifier): KClass<*> =
    when (classifier) {
        is KClass<*> -> classifier
        is KTypeParameter -> {
            // This code finds an upper bound which is a class (neither an interface nor an annotation
            // class), and recursively (depth first) applies type erasure to that type
            classifier.upperBounds
                .firstOrNull { bound ->
                    ((bound as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor)?.let { klass ->
                        klass.kind != ClassKind.INTERFACE && klass.kind != ClassKind.ANNOTATION_CLASS
                    } ?: false
                }
                ?.let(::typeErasure)
                ?: (classifier.upperBounds.firstOrNull()?.let(::typeErasure) ?: Any::class)
        }
        else -> throw KotlinReflectionInternalError(
            "Cannot calculate JVM erasure for type: $classifier"
        )
    }

/**
 * A type without a classifier cannot be erased and throws.
 */
internal fun typeErasure(type: KType): KClass<*> =
    type.classifier
        ?.let(::classifierErasure)
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
