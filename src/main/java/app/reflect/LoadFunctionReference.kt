package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

/**
 * Exposes MemberDeserializer.loadFunction as a plain function value that callers invoke with the
 * deserializer as the first argument.
 */
internal object LoadFunctionReference {
    /** Loads a function descriptor from its serialized proto with the given deserializer. */
    val loadFunction: (MemberDeserializer, ProtoBuf.Function) -> SimpleFunctionDescriptor =
        MemberDeserializer::loadFunction
}
