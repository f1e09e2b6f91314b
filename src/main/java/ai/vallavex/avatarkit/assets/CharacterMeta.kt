/*
 * Describes a character's metadata as nested serializable records, where models, animations,
 * background and settings each point at assets through a Resource holding a type plus local and
 * remote strings. Fields with defaults may be missing from decoded input; fields without them must
 * be present or decoding fails.
 */
package ai.vallavex.avatarkit.assets

import kotlinx.serialization.Serializable

@Serializable
data class CharacterMeta(
    val characterId: String,
    val version: String,
    val createdAt: String? = null,
    val updatedAt: String,
    val camera: ModelResource? = null,
    val models: Models,
    val animations: Animations,
    val background: BackgroundResource? = null,
    val characterSettings: CharacterSettings,
    val compatibilityFlags: List<String> = emptyList(),
    val _cachedModelType: String? = null
) {

    @Serializable
    data class ModelResource(
        val resource: Resource,
        val xrResource: Resource? = null,
    )

    @Serializable
    data class BackgroundResource(
        val resource: Resource,
    )

    /**
     * Only shape and gsStandard are required; the higher tiers decode to null when absent.
     */
    @Serializable
    data class Models(
        val shape: ModelResource,
        val gsStandard: ModelResource,
        val gsHigh: ModelResource? = null,
        val gsUltra: ModelResource? = null
    )

    @Serializable
    data class Resource(
        val type: String,
        val local: String,
        val remote: String
    )

    /**
     * customAnimations defaults to an empty list, so a missing key yields no entries rather than
     * null.
     */
    @Serializable
    data class Animations(
        val frameIdle: AnimationResource,
        val frameFallback: AnimationResource? = null,
        val audioFallback: AnimationResource? = null,
        val customAnimations: List<CustomAnimationResource> = emptyList()
    )

    @Serializable
    data class AnimationResource(
        val resource: Resource
    )

    @Serializable
    data class CustomAnimationResource(
        val name: String,
        val resource: Resource
    )

    @Serializable
    data class CharacterSettings(
        val camera: CameraSettings? = null,
        val transform: TransformSettings? = null
    )

    /**
     * Missing fields yield no offset and a scale of 1.
     */
    @Serializable
    data class TransformSettings(
        val x: Float = 0f,
        val y: Float = 0f,
        val scale: Float = 1f
    )
}
