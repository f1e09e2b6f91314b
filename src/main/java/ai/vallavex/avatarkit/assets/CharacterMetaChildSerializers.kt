/*
 * Exposes the serializer for a list of strings as a no-argument function object, wrapping
 * String.serializer() in ListSerializer on each call.
 */
package ai.vallavex.avatarkit.assets

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

// Supplies the string list serializer for CharacterMeta
internal object CharacterMetaChildSerializers : () -> KSerializer<List<String>> {
    override fun invoke(): KSerializer<List<String>> {
        return ListSerializer(String.serializer())
    }
}
