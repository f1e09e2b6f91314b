package ai.vallavex.avatarkit.assets

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

// Supplies the list serializer for the custom animation resources of CharacterMeta.Animations
internal object CharacterMetaAnimationsChildSerializers : () -> KSerializer<List<CharacterMeta.CustomAnimationResource>> {
    override fun invoke(): KSerializer<List<CharacterMeta.CustomAnimationResource>> {
        // Element encoding follows CustomAnimationResource's generated serializer; an empty list
        // encodes as an empty array.
        return ListSerializer(CharacterMeta.CustomAnimationResource.serializer())
    }
}
