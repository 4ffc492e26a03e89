/*
 * Maps Kotlin reflection objects to their Java counterparts through kotlin-reflect's internal
 * implementation classes; each lookup yields null when the object is not that implementation or
 * its member has another kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.jvm.internal.KTypeBase
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.computeJavaType
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl

internal fun <T> javaConstructor(function: KFunction<T>): Constructor<T>? =
    function.asKCallableImpl()?.caller?.member as? Constructor<T>

internal fun KProperty<*>.javaField(): Field? =
    asKPropertyImpl()?.javaField

internal fun KProperty<*>.javaGetter(): Method? =
    getter.javaMethod()

internal fun KFunction<*>.javaMethod(): Method? =
    asKCallableImpl()?.caller?.member as? Method

/**
 * Falls back through KTypeImpl, then KTypeBase, and only then builds the Java type from the KType
 * itself.
 */
@OptIn(ExperimentalStdlibApi::class)
internal fun KType.javaType(): Type =
    (this as? KTypeImpl)?.javaType
        ?: (this as? KTypeBase)?.javaType
        ?: computeJavaType(false)
