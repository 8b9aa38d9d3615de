/*
 * Each invoke computes a value from target, and the type target must have depends on kind: a
 * PolymorphicSerializer for kind 0 and a SerialDescriptorImpl otherwise. A mismatched target and
 * kind throws ClassCastException at the cast.
 */
package app.serializers

import descriptors.ContextDescriptor
import descriptors.PolymorphicKinds
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorImpl
import kotlin.text.p
import lambdas.NoArgFunction
import platform.PlatformSupport

/** Kind 0 builds the polymorphic descriptor of [target]; any other kind computes a descriptor's hash code. */
class PolymorphicSerializerLambda(@JvmField val target: Any?, kind: Int) : NoArgFunction {
    @JvmField
    val kind: Int

    init {
        this.kind = kind
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val serializer = target as PolymorphicSerializer<*>
                // The descriptor gets a fixed polymorphic serial name, the OPEN kind, no element
                // descriptors and a PolymorphicDescriptorBuilder of kind 0 over the same
                // serializer.
                val descriptor = p.l(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.OPEN,
                    emptyArray<SerialDescriptor>(),
                    PolymorphicDescriptorBuilder(serializer, 0)
                )
                // Pairs the built descriptor with the serializer's baseClass.
                return ContextDescriptor(descriptor, serializer.baseClass)
            }
            else -> {
                val descriptor = target as SerialDescriptorImpl
                // The hash covers the descriptor together with its typeParametersDescriptors.
                return PlatformSupport.hashCodeImpl(descriptor, descriptor.typeParametersDescriptors)
            }
        }
    }
}
