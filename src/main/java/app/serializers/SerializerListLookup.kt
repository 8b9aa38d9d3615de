/*
 * Resolves a serializer for a generic KClass from a list of type arguments. Argument serializers
 * are resolved against the empty module and then combined into a parametrized serializer. Kind 1
 * wraps a non-null result as nullable, and both kinds return null when no parametrized serializer
 * is found.
 */
package app.serializers

import kotlin.reflect.KClass
import lambdas.TwoArgFunction
import lookup.SerializerExtensions
import lookup.SerializerResolution
import modules.EmptyModule

class SerializerListLookup(@JvmField val kind: Int) : TwoArgFunction {

    override fun invoke(clazz: Any?, types: Any?): Any? {
        val type = clazz as KClass<*>
        val typeList = types as List<*>
        when (kind) {
            0 -> {
                // If resolution returns null, the !! throws NullPointerException here.
                val typeArguments = SerializerResolution.serializersForParameters(EmptyModule.INSTANCE, typeList, true)!!
                return SerializerResolution.parametrizedSerializerOrNull(type, typeArguments, TypeClassifierLambda(typeList, 0))
            }
            else -> {
                val typeArguments = SerializerResolution.serializersForParameters(EmptyModule.INSTANCE, typeList, true)!!
                val serializer = SerializerResolution.parametrizedSerializerOrNull(type, typeArguments, TypeClassifierLambda(typeList, 1))
                return if (serializer != null) SerializerExtensions.nullable(serializer) else null
            }
        }
    }
}
