/*
 * Reports whether a type's constructor is a captured type constructor.
 */
package app.types.approx

import captured.CapturedTypeConstructor
import types.TypeWrapper

object SpecialTypePredicate : (TypeWrapper) -> Boolean {
    override fun invoke(type: TypeWrapper): Boolean = type.typeConstructor() is CapturedTypeConstructor
}
