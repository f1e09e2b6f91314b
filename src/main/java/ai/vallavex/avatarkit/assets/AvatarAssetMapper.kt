/*
 * Turns a JSON avatar payload into a CharacterMeta in two stages: parseAvatarAsset checks the
 * required keys and builds an AvatarAsset message with builders, then the map helpers read that
 * message into CharacterMeta parts. The body text is parsed as JSON twice, once for the message
 * and once for updatedAt. Missing optional values become empty strings, zero floats, a scale of
 * 1.0, placeholder resources or null settings. Missing structure throws IllegalArgumentException,
 * and text that is not valid JSON throws JSONException.
 */
package ai.vallavex.avatarkit.assets

import ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations
import ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset
import ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera
import ai.vallavex.avatarkit.model.driveningress.v2.AvatarCustomAnimation
import ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels
import ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform
import ai.vallavex.avatarkit.model.driveningress.v2.ModelResourceHolder
import ai.vallavex.avatarkit.model.driveningress.v2.Resource
import ai.vallavex.avatarkit.model.driveningress.v2.ResourceHolder

import org.json.JSONException
import org.json.JSONObject

/**
 * Maps `AvatarAsset` JSON payloads to the SDK's `CharacterMeta` model.
 *
 * The JSON is decoded field by field with `org.json` into the `AvatarAsset` protobuf messages.
 */
object AvatarAssetMapper {

    /** Parses [bodyText] as an `AvatarAsset` and maps it to `CharacterMeta`. */
    @Throws(JSONException::class)
    fun fromJson(bodyText: String, avatarId: String): CharacterMeta {
        val asset = parseAvatarAsset(bodyText)
        // updatedAt is not carried by the AvatarAsset message, so it is read from a second parse
        // of the same text, and it becomes an empty string when the key is absent.
        val updatedAt = JSONObject(bodyText).optString("updatedAt", "")
        return CharacterMeta(
            characterId = avatarId,
            version = asset.version,
            updatedAt = updatedAt,
            models = mapModels(asset.models),
            animations = mapAnimations(asset),
            characterSettings = mapSettings(asset),
            compatibilityFlags = asset.compatibilityFlagsList.toList(),
        )
    }

    @Throws(JSONException::class)
    private fun parseAvatarAsset(bodyText: String): AvatarAsset {
        val root = JSONObject(bodyText)
        // Each check throws IllegalArgumentException rather than the declared JSONException, so
        // callers must handle both. The checks run in order, so a payload missing both models and
        // camera reports only models.
        val modelsJson = root.optJSONObject("models") ?: throw IllegalArgumentException("Not an AvatarAsset: missing 'models'")
        if (!modelsJson.has("gs")) throw IllegalArgumentException("Not an AvatarAsset: missing 'models.gs' (legacy or unsupported format)")
        if (!modelsJson.has("shape")) throw IllegalArgumentException("Invalid AvatarAsset: missing 'models.shape'")

        val animationsJson = root.optJSONObject("animations")
        if (animationsJson == null) {
            throw IllegalArgumentException("Invalid AvatarAsset: missing 'animations'")
        }
        if (!animationsJson.has("frameIdle")) throw IllegalArgumentException("Invalid AvatarAsset: missing 'animations.frameIdle'")
        if (!root.has("camera")) throw IllegalArgumentException("Invalid AvatarAsset: missing 'camera'")
        if (!root.has("transform")) throw IllegalArgumentException("Invalid AvatarAsset: missing 'transform'")

        val b = AvatarAsset.newBuilder()
        // An absent or empty version leaves the builder's version unset.
        root.optString("version", "").takeIf { it.isNotEmpty() }?.let(b::setVersion)

        root.optJSONArray("compatibilityFlags")?.let { arr ->
            for (i in 0 until arr.length()) b.addCompatibilityFlags(arr.getString(i))
        }

        // The checks above ensure models and animations are JSON objects, so these two blocks
        // always run. Inner values that are not objects, such as a string under gs, pass has() but
        // are skipped here.
        root.optJSONObject("models")?.let { m ->
            val mb = AvatarModels.newBuilder()
            m.optJSONObject("shape")?.let { mb.setShape(resourceHolder(it)) }
            m.optJSONObject("gs")?.let { mb.setGs(modelResourceHolder(it)) }
            b.setModels(mb.build())
        }
        root.optJSONObject("animations")?.let { a ->
            val ab = AvatarAnimations.newBuilder()
            a.optJSONObject("frameIdle")?.let { ab.setFrameIdle(resourceHolder(it)) }
            a.optJSONObject("frameFallback")?.let { ab.setFrameFallback(resourceHolder(it)) }
            a.optJSONArray("customAnimations")?.let { arr ->
                for (i in 0 until arr.length()) {
                    // Array elements that are not objects are dropped. An element with no name is
                    // still added with an empty name, and mapAnimations filters it out later.
                    val c = arr.optJSONObject(i) ?: continue
                    val cb = AvatarCustomAnimation.newBuilder().setName(c.optString("name", ""))
                    c.optJSONObject("resource")?.let { cb.setResource(resource(it)) }
                    ab.addCustomAnimations(cb.build())
                }
            }
            b.setAnimations(ab.build())
        }
        // camera passed only a has() check, so a non-object value skips this block and leaves the
        // camera unset. Absent keys become 0.0, and each double is narrowed to Float.
        root.optJSONObject("camera")?.let { c ->
            b.setCamera(
                AvatarCamera.newBuilder()
                    .setFovXRadians(c.optDouble("fovXRadians", 0.0).toFloat())
                    .setFovYRadians(c.optDouble("fovYRadians", 0.0).toFloat())
                    .setRotation(c.optDouble("rotation", 0.0).toFloat())
                    .setTranslationX(c.optDouble("translationX", 0.0).toFloat())
                    .setTranslationY(c.optDouble("translationY", 0.0).toFloat())
                    .setTranslationZ(c.optDouble("translationZ", 0.0).toFloat())
                    .build(),
            )
        }
        // scale defaults to 1.0, so an absent scale keeps the size unchanged. For example, {"x":2}
        // gives scale 1, x 2 and y 0.
        root.optJSONObject("transform")?.let { t ->
            b.setTransform(
                AvatarTransform.newBuilder()
                    .setScale(t.optDouble("scale", 1.0).toFloat())
                    .setX(t.optDouble("x", 0.0).toFloat())
                    .setY(t.optDouble("y", 0.0).toFloat())
                    .build(),
            )
        }
        return b.build()
    }

    /**
     * Without a resource key the holder has no resource. A later read of that field returns the
     * protobuf default instance, which maps to three empty strings.
     */
    private fun resourceHolder(o: JSONObject): ResourceHolder {
        val b = ResourceHolder.newBuilder()
        o.optJSONObject("resource")?.let { b.setResource(resource(it)) }
        return b.build()
    }

    private fun modelResourceHolder(o: JSONObject): ModelResourceHolder {
        val b = ModelResourceHolder.newBuilder()
        o.optJSONObject("resource")?.let { b.setResource(resource(it)) }
        o.optJSONObject("xrResource")?.let { b.setXrResource(resource(it)) }
        return b.build()
    }

    /**
     * Each absent string key becomes an empty string.
     */
    private fun resource(o: JSONObject): Resource =
        Resource.newBuilder()
            .setType(o.optString("type", ""))
            .setLocal(o.optString("local", ""))
            .setRemote(o.optString("remote", ""))
            .build()

    /**
     * An absent shape or gs is replaced by a resource whose type, local and remote are all empty,
     * so the returned Models never has a null resource.
     */
    private fun mapModels(models: AvatarModels): CharacterMeta.Models {
        val placeholderResource = CharacterMeta.Resource(type = "", local = "", remote = "")
        val shape =
            if (models.hasShape()) mapResource(models.shape.resource) else placeholderResource
        // xrResource stays null unless the gs holder carries one.
        val gs = if (models.hasGs()) {
            CharacterMeta.ModelResource(
                resource = mapResource(models.gs.resource),
                xrResource = if (models.gs.hasXrResource()) mapResource(models.gs.xrResource) else null,
            )
        } else {
            CharacterMeta.ModelResource(placeholderResource)
        }
        return CharacterMeta.Models(shape = CharacterMeta.ModelResource(shape), gsStandard = gs)
    }

    /**
     * frameIdle always gets a value and falls back to an all-empty resource, while frameFallback
     * is null when absent.
     */
    private fun mapAnimations(asset: AvatarAsset): CharacterMeta.Animations {
        val anims = asset.animations
        val idle = if (anims.hasFrameIdle()) {
            CharacterMeta.AnimationResource(mapResource(anims.frameIdle.resource))
        } else {
            CharacterMeta.AnimationResource(CharacterMeta.Resource(type = "", local = "", remote = ""))
        }
        val fallback = if (anims.hasFrameFallback()) {
            CharacterMeta.AnimationResource(mapResource(anims.frameFallback.resource))
        } else null

        // Only entries with a non-empty name, a set resource and a non-empty remote survive. For
        // example, [{name:"wave", resource:{remote:""}}, {name:"nod", resource:{remote:"r"}}]
        // keeps only "nod".
        val customs = anims.customAnimationsList
            .filter { it.name.isNotEmpty() && it.hasResource() && it.resource.remote.isNotEmpty() }
            .map { CharacterMeta.CustomAnimationResource(it.name, mapResource(it.resource)) }

        return CharacterMeta.Animations(
            frameIdle = idle,
            frameFallback = fallback,
            customAnimations = customs,
        )
    }

    /**
     * Camera or transform settings are null only when the JSON value passed the has() check but
     * was not an object.
     */
    private fun mapSettings(asset: AvatarAsset): CharacterMeta.CharacterSettings {
        val cameraSettings = if (asset.hasCamera()) {
            asset.camera.let {
                CameraSettings(
                    rotation = it.rotation,
                    fovXRadians = it.fovXRadians,
                    fovYRadians = it.fovYRadians,
                    translationX = it.translationX,
                    translationY = it.translationY,
                    translationZ = it.translationZ,
                )
            }
        } else {
            null
        }

        val transformSettings = if (asset.hasTransform()) {
            // TransformSettings takes x, y and scale in that order, which differs from the builder
            // order above.
            asset.transform.let { CharacterMeta.TransformSettings(it.x, it.y, it.scale) }
        } else {
            null
        }

        return CharacterMeta.CharacterSettings(
            camera = cameraSettings,
            transform = transformSettings,
        )
    }

    /**
     * Copies the three strings field by field, so empty values pass through unchanged.
     */
    private fun mapResource(r: Resource): CharacterMeta.Resource =
        CharacterMeta.Resource(
            type = r.type,
            local = r.local,
            remote = r.remote,
        )
}
