/*
 * Resolves a serializer for a KClass argument according to kind. Both kinds try registered
 * resolution first and fall back to a PolymorphicSerializer only when the class is an interface;
 * kind 1 also wraps any result as nullable.
 */
package app.serializers

import kotlin.reflect.KClass
import lambdas.OneArgFunction
import lookup.SerializerExtensions
import lookup.SerializerResolution
import platform.PlatformSupport

class ClassSerializerLookup(@JvmField val kind: Int) : OneArgFunction {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val type = arg as KClass<*>
                var serializer: KSerializer<*>? = SerializerResolution.serializerOrNull(type)
                if (serializer == null) {
                    // A non-interface class with no resolved serializer stays null here, so the
                    // call returns null instead of throwing.
                    serializer = if (PlatformSupport.isInterface(type)) PolymorphicSerializer(type) else null
                }
                return serializer
            }
            1 -> {
                val type = arg as KClass<*>
                var serializer: KSerializer<*>? = SerializerResolution.serializerOrNull(type)
                if (serializer == null) {
                    serializer = if (PlatformSupport.isInterface(type)) PolymorphicSerializer(type) else null
                }
                return if (serializer == null) null else SerializerExtensions.nullable(serializer)
            }
            else -> {
                // Kinds other than 0 and 1 return Unit, not a serializer.
                return Unit
            }
        }
    }
}
