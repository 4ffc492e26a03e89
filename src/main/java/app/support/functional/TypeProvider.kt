/*
 * Extends Kotlin's KType with javaType, the matching Java reflection Type, which may be null.
 */
package app.support.functional

import java.lang.reflect.Type
import kotlin.reflect.KType

interface TypeProvider : KType {
    val javaType: Type?
}
