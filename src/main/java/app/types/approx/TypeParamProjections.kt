/*
 * Pairs a type parameter with the in and out projection types held for it.
 */
package app.types.approx

import descriptors.TypeParameterDescriptor
import types.KotlinType

class TypeParamProjections(val typeParameter: TypeParameterDescriptor, val inProjection: KotlinType, val outProjection: KotlinType)
