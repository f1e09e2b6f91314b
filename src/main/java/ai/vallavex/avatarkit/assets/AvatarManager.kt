package ai.vallavex.avatarkit.assets

import ai.vallavex.avatarkit.AnimationType
import ai.vallavex.avatarkit.Avatar
import ai.vallavex.avatarkit.AvatarError
import ai.vallavex.avatarkit.AvatarKitException
import ai.vallavex.avatarkit.LogLevel
import ai.vallavex.avatarkit.OtelLogger.LogValue
import ai.vallavex.avatarkit.OtelTrace
import ai.vallavex.avatarkit.RegionResolver
import ai.vallavex.avatarkit.SPLogger
import ai.vallavex.avatarkit.telemetryCode
import ai.vallavex.avatarkit.avatar.AvatarCharacterData
import ai.vallavex.avatarkit.avatar.AvatarCore
import ai.vallavex.avatarkit.network.HttpClientProvider
import android.content.Context
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import android.content.res.AssetManager
import java.io.InputStream

/**
 * Any failure to open yields null rather than propagating, missing assets included.
 */
internal fun AssetManager.tryOpen(path: String): InputStream? = try {
    open(path)
} catch (e: Exception) { null }

/**
 * Avatar Manager - Singleton class for loading and caching Avatar resources
 *
 * Features:
 * - Async download and load Avatar resources
 * - Disk LRU cache (128 MB limit, auto eviction)
 * - Memory cache (WeakReference, automatic GC)
 * - Concurrency control (Coroutine Mutex)
 * - Atomic operations (temp file + rename)
 * - Support cancellable downloads
 *
 * Thread-safety: All cache operations are protected by Coroutine Mutex
 *
 * Usage:
 * ```
 * // Initialize (call in Application)
 * AvatarManager.initialize(context)
 *
 * // Load Avatar (default: standard .ply model)
 * val avatar = AvatarManager.load("avatar_id") { progress ->
 *     when (progress) {
 *         is LoadProgress.Downloading -> { }
 *         is LoadProgress.Completed -> { }
 *         is LoadProgress.Failed -> { }
 *     }
 * }
 *
 * // Load Avatar with compressed model (.ply.gz)
 * val avatarPly = AvatarManager.load("avatar_id", useCompressedModel = false) //default - using standard .ply model (lossless)
 * val avatarGz = AvatarManager.load("avatar_id", useCompressedModel = true)// using compressed .ply.gz model (smaller download size)
 *
 * ```
 */

object AvatarManager {

    private const val TAG = "Manager"

    // File name constants
    private const val META_FILE_NAME = "metadata.json"
    private const val MANIFEST_FILE_NAME = "manifest.json"
    /**
     * A manifest with another version is handled as absent. Changing this value makes every cached
     * avatar re-download on its next load.
     */
    private const val MANIFEST_VERSION = 1
    private const val SHAPE_FILE_NAME = "shape.pb"
    private const val IDLE_FILE_NAME = "idle.pb"
    private const val GS_HIGH_FILE_NAME = "hd.ply"
    private const val GS_STANDARD_FILE_NAME = "sd.ply"         // Standard .ply model - lossless but larger download size (default)
    private const val GS_COMPRESSED_FILE_NAME = "sd.ply.gz"    // Compressed .ply.gz model - smaller download size but may lose some detail
    private const val GS_ULTRA_FILE_NAME = "uhd.ply"
    private const val FALLBACK_FILE_NAME = "fallback.pb"
    private const val CAMERA_FILE_NAME = "camera.json"
    private val localMetaJsonDecoder = HttpClientProvider.defaultJsonConfig

    /// Maximum disk cache size, 128 MB
    private const val MAX_CACHE_SIZE_MB = 128L

    /**
     * null until initialize; load and derive check it. cacheDir is lateinit, so retrieve or the
     * cache methods called before initialize throw UninitializedPropertyAccessException.
     */
    private var context: Context? = null
    private lateinit var cacheDir: File

    // ==================== Disk Cache Management (LRU) ====================

    /// Disk cache LRU: metadata stored in memory for fast access
    /// LinkedHashMap with accessOrder=true: automatically orders by access
    private val diskLruCache = LinkedHashMap<String, Long>(16, 0.75f, true)

    /// Mutex for disk LRU cache operations
    private val diskCacheMutex = Mutex()

    // ==================== Download Task Management ====================

    /// Download task cache: prevent duplicate downloads and support cancellation
    /// Key: avatar ID, Value: download task (Deferred)
    /// ConcurrentHashMap: thread-safe without external lock for read/write operations
    internal val downloadTaskCache = ConcurrentHashMap<String, Deferred<Avatar>>()

    /// Mutex for download task operations
    internal val downloadTaskMutex = Mutex()

    // ==================== Reference Tracking ====================

    private val referenceQueue = ReferenceQueue<Avatar>()
    private val referenceSet = ConcurrentHashMap<AvatarReference, Boolean>()

    // ==================== Memory Cache ====================

    /// Use ConcurrentHashMap supporting multi-thread concurrent access
    private val memoryCache: ConcurrentHashMap<String, WeakReference<Avatar?>> =
        object : ConcurrentHashMap<String, WeakReference<Avatar?>>() {
            // The indexed assignment memoryCache[key] = ... goes through this put, so every avatar
            // cached that way is tracked.
            override fun put(key: String, value: WeakReference<Avatar?>): WeakReference<Avatar?>? {
                // This is the only call site of checkReferenceQueue. Released avatars are
                // untracked and logged only when something new is cached.
                checkReferenceQueue()
                // Track the avatar so its release shows up in the reference queue
                val avatar = value.get()
                // referenceSet keeps each AvatarReference strongly reachable. A reference object
                // that is itself collected is never enqueued, so its avatar's release would go
                // unreported.
                if (avatar != null) referenceSet.put(AvatarReference(avatar, referenceQueue), true)
                SPLogger.i(TAG, "Avatar $key cached into memory")
                return super.put(key, value)
            }
        }

    /**
     * Progress callback for load operation
     *
     * Callbacks run on the main dispatcher so they are always safe to use for UI updates
     * (error alerts, state toggles, button labels). Sealed so `when` is exhaustive — handle
     * [Failed] explicitly rather than step on the load exception.
     */
    sealed class LoadProgress {
        /**
         * progress is a fraction: 0 at start, at most 1 when all files are done.
         */
        data class Downloading(val progress: Float) : LoadProgress()
        object Completed : LoadProgress()
        data class Failed(val error: Throwable) : LoadProgress()
    }

    // ==================== Reference Tracking Methods ====================

    /**
     * Drain garbage collected Avatars from the reference queue
     */
    private fun checkReferenceQueue() {
        while (true) {
            referenceQueue.poll()?.also {
                when(it) {
                    is AvatarReference -> {
                        referenceSet.remove(it)
                        SPLogger.i(TAG, "Avatar ${it.id} released from reference queue")
                    }
                    else -> SPLogger.w(TAG, "Got a ref from reference queue that is not an AvatarReference, $it")
                }
            } ?: break
        }
    }

    /**
     * Initialize AvatarManager
     *
     * Must be called before using load()
     *
     * @param context Android context (recommended: use Application context)
     */
    fun initialize(context: Context) {
        // Only the application context is kept, since this object lives for the whole process and
        // would otherwise hold an Activity.
        this.context = context.applicationContext

        // Clean up old cache directory (remove old "avatars" directory)
        val oldCacheDir = File(context.cacheDir, "avatars")
        // Any directory named "avatars" under cacheDir is deleted on every initialize; only
        // "avatars_v2" is used.
        if (oldCacheDir.exists()) {
            oldCacheDir.deleteRecursively()
        }

        // Initialize new cache directory
        cacheDir = File(context.cacheDir, "avatars_v2")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        SPLogger.i(TAG, "AvatarManager initialized, cache dir: ${cacheDir.absolutePath}")

        // Restore LRU metadata from disk on app startup
        restoreCacheStateFromDisk()
    }

    /**
     * Restore disk cache LRU state from persisted directory metadata on app startup
     */
    private fun restoreCacheStateFromDisk() {
        try {
            val cacheDirs = cacheDir.listFiles { file ->
                file.isDirectory && !file.name.endsWith("_temp")
            } ?: emptyArray()

            SPLogger.i(TAG, "Found ${cacheDirs.size} cached avatars on disk")

            // Sort directories by last modified time (oldest first)
            cacheDirs.sortedBy { it.lastModified() }
                .forEach { dir ->
                    val avatarId = dir.name
                    val metaFile = File(dir, META_FILE_NAME)

                    // A directory without metadata.json is deleted and never enters the LRU.
                    if (metaFile.exists()) {
                        // Restore LRU metadata
                        diskLruCache[avatarId] = dir.lastModified()
                        SPLogger.d(TAG, "Restored cache entry: $avatarId (last modified: ${dir.lastModified()})")
                    } else {
                        // Invalid cache entry (no meta.json), delete it
                        SPLogger.w(TAG, "Invalid cache entry (no meta.json): $avatarId, deleting...")
                        dir.deleteRecursively()
                    }
                }

            SPLogger.i(TAG, "Disk LRU cache restored: ${diskLruCache.size} entries")

            // Check cache size and cleanup if needed
            cleanupOldCachesOnInit()

        } catch (e: Exception) {
            SPLogger.e(TAG, "Failed to restore cache state from disk", e)
        }
    }

    /**
     * Clean up old caches on app initialization if cache size exceeded
     */
    private fun cleanupOldCachesOnInit() {
        val currentSize = calculateCacheSize()
        // 128 * 1024 * 1024 = 134,217,728 bytes. This runs during initialize without
        // diskCacheMutex.
        val maxSizeBytes = MAX_CACHE_SIZE_MB * 1024 * 1024

        if (currentSize > maxSizeBytes) {
            SPLogger.i(TAG, "Cache size exceeded on init (${currentSize / 1024 / 1024}MB), cleaning up...")

            var size = currentSize
            val keysToDelete = mutableListOf<String>()

            // Delete from oldest (oldest first)
            for (avatarId in diskLruCache.keys) {
                if (size <= maxSizeBytes) break

                val avatarDir = File(cacheDir, avatarId)
                val avatarSize = calculateDirSize(avatarDir)

                deleteCacheDir(avatarId)
                size -= avatarSize
                keysToDelete.add(avatarId)
            }

            // Remove deleted entries from LRU cache
            for (key in keysToDelete) {
                // Removed after the loop for the same reason as in cleanupOldCaches: removing
                // inside it would throw ConcurrentModificationException.
                diskLruCache.remove(key)
            }

            SPLogger.i(TAG, "Cache cleaned up on init, new size: ${size / 1024 / 1024}MB")
        }
    }

    /**
     * Turns a plain callback into a suspend one that switches to Dispatchers.Main for each call.
     * null stays null, so callers can skip progress work entirely.
     */
    private fun <T> mainThreadProgressCallback(callback: ((t: T) -> Unit)?): (suspend (t: T) -> Unit)? =
        callback?.let { callback ->
            {
                withContext(Dispatchers.Main) {
                    callback(it)
                }
            }
        }

    /**
     * Load bundled local Avatar from app assets
     *
     * Reads `metadata.json` from the asset directory, then loads character, animation and
     * custom-animation blobs from `assets/Avatars/<assetPath>/`.
     *
     * @param assetPath Relative path under `assets/Avatars/` (e.g. "Avatar-01/Character")
     */
    @Throws(AvatarKitException::class, AssetMissingException::class)
    fun derive(assetPath: String): Avatar {
        val currentContext = context ?: throw IllegalStateException("AvatarManager not initialized. Call initialize(context) first.")

        // Check if already cached in memory
        val memoryCacheKey = "asset:$assetPath"
        // The "asset:" prefix keeps bundled avatars apart from downloaded ones with the same id in
        // memoryCache.
        memoryCache[memoryCacheKey]?.get()?.let { return it }

        fun makeFullPath(fileName: String): String = "Avatars/$assetPath/$fileName"

        val metaJson = currentContext.assets.tryOpen(makeFullPath(META_FILE_NAME))?.use {
            String(it.readBytes())
        } ?: throw AssetMissingException(makeFullPath(META_FILE_NAME), "Avatar metadata")

        // "Avatar-01/Character" gives "Character". A path ending in '/' has an empty tail, so the
        // whole path is used.
        val fallbackName = assetPath.substringAfterLast('/').ifEmpty { assetPath }
        val meta = try {
            AvatarAssetMapper.fromJson(metaJson, fallbackName)
        } catch (e: Exception) {
            SPLogger.e(TAG, "Failed to derive avatar from $assetPath — incompatible asset format/version: ${e.message}")
            throw AvatarKitException(AvatarError.IncompatibleAvatarAsset).also { it.initCause(e) }
        }
        val internalId = meta.characterId
        SPLogger.i(TAG, "Deriving avatar from asset path: $assetPath for ID: $internalId")

        SPLogger.d(TAG, "Loading character data from assets...")

        val shapePath = makeFullPath(SHAPE_FILE_NAME)
        val shapeBytes = currentContext.assets.tryOpen(shapePath)?.use { it.readBytes() }
            ?: throw AssetMissingException(shapePath, "Shape file")

        // Load .ply.gz if available, otherwise load .ply
        val gsCompressedPath = makeFullPath(GS_COMPRESSED_FILE_NAME)
        // The compressed asset is opened only to test that it exists, then closed at once. Its
        // path is used if present, otherwise the .ply path, whose absence is reported below.
        val gsPlyPath =
            currentContext.assets.tryOpen(gsCompressedPath)?.use { gsCompressedPath }
                ?: makeFullPath(GS_STANDARD_FILE_NAME)

        val gsBytes = currentContext.assets.tryOpen(gsPlyPath)?.use { it.readBytes() }
            ?: throw AssetMissingException(gsPlyPath, "GS points file")

        val character = AvatarCharacterData(shapeBytes, gsBytes, meta.compatibilityFlags)
        // Checked before any animation is read, so an incompatible character fails without loading
        // clips.
        checkRenderable(character.compatibilityFlags)
        SPLogger.d(TAG, "Loading animation data from assets...")

        val idlePath = makeFullPath(IDLE_FILE_NAME)
        val idleBytes = currentContext.assets.tryOpen(idlePath)?.use { it.readBytes() }
            ?: throw AssetMissingException(idlePath, "Animation file")

        // Load optional animation clips stored as .pb files
        val optionalAnimations = mutableMapOf<AnimationType, ByteArray>()
        // Clip types missing from the assets are skipped without a warning.
        for (type in AnimationType.entries) {
            val path = makeFullPath(type.fileName)
            currentContext.assets.tryOpen(path)?.use { it.readBytes() }?.let { animBytes ->
                optionalAnimations[type] = animBytes
                SPLogger.d(TAG, "Loaded ${type.name} animation: ${animBytes.size} bytes")
            }
        }

        // Load custom animations in declared order.
        val customAnimations = mutableMapOf<String, ByteArray>()
        // Custom clips are stored by position (custom_0.pb, custom_1.pb, ...) and keyed by name,
        // so a repeated name keeps the later clip.
        meta.animations.customAnimations.forEachIndexed { index, entry ->
            val path = makeFullPath(customAnimationFileName(index))
            currentContext.assets.tryOpen(path)?.use { it.readBytes() }?.let {
                customAnimations[entry.name] = it
            } ?: SPLogger.w(TAG, "Custom animation \"${entry.name}\" missing in assets, skipped")
        }

        // isFromCache is always false for bundled assets.
        return Avatar(meta.characterId, false, meta, character, idleBytes, optionalAnimations, customAnimations).also {
            memoryCache[memoryCacheKey] = WeakReference(it)
            SPLogger.i(TAG, "Avatar derived successfully: $internalId")
        }
    }

    /**
     * Retrieve existing local Avatar from cache
     *
     * Check memory cache and disk cache
     *
     * @param id Avatar ID
     * @return Avatar if existing, null otherwise
     */
    fun retrieve(id: String): Avatar? {
        // 1. Check memory cache first
        memoryCache[id]?.get()?.let { return it }

        // A memory hit returns before any trace is started.
        val retrieveStart = System.currentTimeMillis()
        val retrieveTrace = OtelTrace.startLoadTrace(id, retrieveStart, mapOf("source" to "cache"))
        val prepareEnd = System.currentTimeMillis()
        retrieveTrace.span("prepare", retrieveStart, prepareEnd)

        fun finish(result: String, cacheHit: Boolean) {
            retrieveTrace.end(true, System.currentTimeMillis(), mapOf("result" to result, "cache_hit" to cacheHit))
        }

        // 2. Check disk cache
        val avatarDir = File(cacheDir, id)
        val metaFile = File(avatarDir, META_FILE_NAME)
        // A corrupt or undecodable metadata.json is treated the same as a missing one.
        val meta = if (metaFile.exists()) readLocalMeta(metaFile) else null

        if (meta == null) {
            retrieveTrace.span("fetch_metadata", prepareEnd, System.currentTimeMillis(),
                mapOf("source" to "disk", "found" to false))
            finish("miss_metadata", false)
            return null
        }
        val metaEnd = System.currentTimeMillis()
        retrieveTrace.span("fetch_metadata", prepareEnd, metaEnd, mapOf("source" to "disk", "found" to true))

        // 3. Load Avatar from cache
        val avatar = tryLoadAvatarFromCache(id, avatarDir, meta)
        retrieveTrace.span("load_assets", metaEnd, System.currentTimeMillis(),
            mapOf("source" to "disk", "cache_hit" to (avatar != null)))
        finish(if (avatar != null) "hit_disk" else "miss_assets", avatar != null)
        return avatar
    }


    /**
     * Load Avatar
     *
     * Download all resources when loading Avatar (including animations)
     * Files are saved to cache
     *
     * @param id Avatar ID
     * @param useCompressedModel If true, load compressed .ply.gz model; if false (default), load standard .ply model
     * @param onProgress Progress callback, called on the mainThread
     * @return Avatar object
     * @throws Exception When loading fails
     */
    suspend fun load(
        id: String,
        useCompressedModel: Boolean = false,
        onProgress: ((LoadProgress) -> Unit)? = null
    ): Avatar {
        if (context == null) throw IllegalStateException("AvatarManager not initialized. Call initialize(context) first.")

        val onProgressMainThread = mainThreadProgressCallback(onProgress)
        val loadStart = System.currentTimeMillis()
        val loadTrace = OtelTrace.startLoadTrace(id, loadStart,
            mapOf("use_compressed_model" to useCompressedModel, "source" to "network"))

        RegionResolver.awaitReady()
        val metaStart = System.currentTimeMillis()
        loadTrace.span("prepare", loadStart, metaStart)

        // Metadata is fetched before the memory cache is consulted, because a memory hit is reused
        // only when its updatedAt and model type match the remote copy. load therefore always
        // makes this request.
        val (remoteMeta, metaTraceId) = try {
            fetchCharacterMeta(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val resultCode = (e as? AvatarKitException)?.error?.let { it.telemetryCode() } ?: "network_error"
            val metaLatencyMs = (System.currentTimeMillis() - metaStart).toDouble()
            SPLogger.logMetric("fetch_avatar_metadata_latency", metaLatencyMs, mapOf(
                "result" to LogValue.Str(resultCode),
            ))
            SPLogger.logMetricDetail("fetch_avatar_metadata_latency", metaLatencyMs, mapOf(
                "result" to LogValue.Str(resultCode),
                "avatar_id" to LogValue.Str(id),
                "description" to LogValue.Str(e.message ?: e::class.java.simpleName),
            ))
            val loadLatencyMs = (System.currentTimeMillis() - loadStart).toDouble()
            SPLogger.logMetric("fetch_avatar_latency", loadLatencyMs, mapOf(
                "resolution" to LogValue.Str("default"),
                "use_compressed_model" to LogValue.Bool(useCompressedModel),
                "cache_hit" to LogValue.Bool(false),
                "result" to LogValue.Str(resultCode),
            ))
            SPLogger.logMetricDetail("fetch_avatar_latency", loadLatencyMs, mapOf(
                "resolution" to LogValue.Str("default"),
                "use_compressed_model" to LogValue.Bool(useCompressedModel),
                "cache_hit" to LogValue.Bool(false),
                "result" to LogValue.Str(resultCode),
                "avatar_id" to LogValue.Str(id),
                "description" to LogValue.Str(e.message ?: e::class.java.simpleName),
            ))
            loadTrace.end(false, System.currentTimeMillis(), mapOf("error" to (e.message ?: e::class.java.simpleName)))
            throw e
        }
        val metaEnd = System.currentTimeMillis()
        loadTrace.span("fetch_metadata", metaStart, metaEnd)
        val metaLatencyMs = (System.currentTimeMillis() - metaStart).toDouble()
        SPLogger.logMetric("fetch_avatar_metadata_latency", metaLatencyMs, mapOf(
            "result" to LogValue.Str("success"),
        ))
        SPLogger.logMetricDetail("fetch_avatar_metadata_latency", metaLatencyMs, mapOf(
            "result" to LogValue.Str("success"),
            "avatar_id" to LogValue.Str(id),
            "trace_id" to LogValue.Str(metaTraceId),
        ))

        val requestedModelType = if (useCompressedModel) "compressed" else "standard"

        // Check if already cached in memory
        val cached = memoryCache[id]?.get()?.let { cachedAvatar ->
            SPLogger.i(TAG, "Avatar $id found in memory cache")

            // Check if version changed
            if (cachedAvatar.meta.updatedAt != remoteMeta.updatedAt) {
                memoryCache.remove(id)
                SPLogger.i(TAG, "Avatar $id version changed (${cachedAvatar.meta.updatedAt} -> ${remoteMeta.updatedAt}), reloading")
                return@let null
            }

            // Check if model type changed
            val cachedModelType = cachedAvatar.meta._cachedModelType ?: "standard"
            if (cachedModelType != requestedModelType) {
                memoryCache.remove(id)
                SPLogger.i(TAG, "Avatar $id model type changed ($cachedModelType -> $requestedModelType), reloading")
                return@let null
            }

            // Update metadata in memory/disk if changed (ignoring the cached model type)
            if (cachedAvatar.meta.copy(_cachedModelType = null) != remoteMeta.copy(_cachedModelType = null)) {
                cachedAvatar.updateMeta(remoteMeta.copy(_cachedModelType = requestedModelType))
                SPLogger.i(TAG, "Avatar $id meta updated in memory cache")

                // Also update disk cache
                diskCacheMutex.withLock {
                    val avatarDir = File(cacheDir, id)
                    val metaFile = File(avatarDir, META_FILE_NAME)
                    writeMetaAtomically(metaFile, remoteMeta.copy(_cachedModelType = requestedModelType))
                }
            }

            return@let cachedAvatar
        }

        if (cached != null) {
            // A memory hit reports only Completed, with no Downloading steps.
            onProgressMainThread?.invoke(LoadProgress.Completed)
            val prepStart = metaEnd
            val prepEnd = System.currentTimeMillis()
            loadTrace.span("prepare_assets", prepStart, prepEnd, mapOf("cache_hit" to true))
            loadTrace.end(true, prepEnd, mapOf("cache_hit" to true))
            val loadLatencyMs = (System.currentTimeMillis() - loadStart).toDouble()
            SPLogger.logMetric("fetch_avatar_latency", loadLatencyMs, mapOf(
                "resolution" to LogValue.Str("default"),
                "use_compressed_model" to LogValue.Bool(useCompressedModel),
                "cache_hit" to LogValue.Bool(true),
                "result" to LogValue.Str("success"),
            ))
            SPLogger.logMetricDetail("fetch_avatar_latency", loadLatencyMs, mapOf(
                "resolution" to LogValue.Str("default"),
                "use_compressed_model" to LogValue.Bool(useCompressedModel),
                "cache_hit" to LogValue.Bool(true),
                "result" to LogValue.Str("success"),
                "avatar_id" to LogValue.Str(id),
            ))
            return cached
        }

        // Reuse an in-flight load of the same avatar, if any
        return coroutineScope {
            // getOrPut is a check-then-insert. Holding downloadTaskMutex around it means at most
            // one deferred per id is ever inserted.
            val deferred = downloadTaskMutex.withLock {
                downloadTaskCache.getOrPut(id) {
                    // The task is created LAZY, so it starts only when the first caller awaits it
                    // and runs inside that caller's coroutineScope. Its parameters and progress
                    // callback come from the call that created it. Later callers for the same id
                    // share its result but get no progress of their own.
                    async(start = CoroutineStart.LAZY) {
                        doLoad(
                            id = id,
                            onProgress = onProgressMainThread,
                            remoteMeta,
                            useCompressedModel,
                            metaTraceId,
                            loadStart,
                            metaEnd,
                            loadTrace,
                        )
                    }
                }
            }
            try {
                deferred.await()
            } finally {
                // The two-argument remove drops the entry only while it still maps to this
                // deferred. A newer task registered for the same id after a cancel is left alone.
                // Every awaiting caller runs this, on success or failure.
                downloadTaskCache.remove(id, deferred)
            }
        }
    }

    /// Perform the actual load operation (internal helper)
    ///
    /// Runs inside the deduplicated download task created by load()
    internal suspend fun doLoad(
        id: String,
        onProgress: (suspend (LoadProgress) -> Unit)?,
        remoteMeta: CharacterMeta,
        useCompressedModel: Boolean,
        metaTraceId: String,
        loadStart: Long,
        metaEnd: Long,
        loadTrace: OtelTrace.PlaybackTrace,
    ): Avatar {
        try {
            SPLogger.i(TAG, "Loading avatar: $id")
            onProgress?.invoke(LoadProgress.Downloading(0f))

            val meta = remoteMeta
            val avatarDir = File(cacheDir, id)
            val metaFile = File(avatarDir, META_FILE_NAME)

            if (onProgress != null) {
                // The +1 counts the metadata step already done, so the first report is 1/(n+1).
                // With 5 resources that is 1/6 ≈ 0.17. Per-file reports later use completed/n.
                val resourceCount = collectResources(meta, useCompressedModel).size + 1
                onProgress(LoadProgress.Downloading(1f / resourceCount))
            }

            val requestedModelType = if (useCompressedModel) "compressed" else "standard"

            val needsDownload = diskCacheMutex.withLock {
                if (!metaFile.exists()) {
                    SPLogger.i(TAG, "Avatar $id not found in disk cache")
                    return@withLock true
                }

                val localMeta = readLocalMeta(metaFile)
                if (localMeta == null) {
                    SPLogger.w(TAG, "Avatar $id asset-cache invalid (metadata_corrupt, $META_FILE_NAME), re-downloading")
                    SPLogger.track(LogLevel.WARNING, "avatar_cache_invalid", "avatar_id" to id, "reason" to "metadata_corrupt", "file" to META_FILE_NAME)
                    return@withLock true
                }

                // Version and variant are compared first; a mismatch in either forces a download.
                val metaChanged = localMeta.updatedAt != meta.updatedAt
                val cachedModelType = localMeta._cachedModelType ?: "standard"
                val modelTypeChanged = cachedModelType != requestedModelType

                // Manifest/files are consulted only once version+variant say the remote snapshot is
                // current — a stale cache re-downloads regardless, so there's no point paying to scan
                // its (possibly large) files.
                val invalid = if (!metaChanged && !modelTypeChanged) verifyAssetCache(avatarDir, meta, useCompressedModel) else null
                if (invalid is AssetCacheCheck.Invalid) {
                    SPLogger.w(TAG, "Avatar $id asset-cache invalid (${invalid.reason}, ${invalid.file ?: "-"}), re-downloading")
                    SPLogger.track(LogLevel.WARNING, "avatar_cache_invalid", "avatar_id" to id, "reason" to invalid.reason, "file" to (invalid.file ?: ""))
                }

                // Any one of these conditions triggers a full download into a fresh directory.
                if (metaChanged || modelTypeChanged || invalid is AssetCacheCheck.Invalid) {
                    SPLogger.i(TAG, "Avatar $id needs update (local: ${localMeta.updatedAt}, remote: ${meta.updatedAt}, cachedModel: $cachedModelType, requested: $requestedModelType, cacheCheck: $invalid)")
                    return@withLock true
                }

                // Assets are current but the metadata differs, so only metadata.json is rewritten.
                if (meta != localMeta) {
                    writeMetaAtomically(metaFile, meta.copy(_cachedModelType = requestedModelType))
                    SPLogger.i(TAG, "Avatar $id is up to date, update meta data only.")
                } else {
                    SPLogger.i(TAG, "Avatar $id is up to date")
                }
                return@withLock false
            }

            val prepAssetsEnd = System.currentTimeMillis()
            loadTrace.span("prepare_assets", metaEnd, prepAssetsEnd, mapOf("needs_download" to needsDownload))

            if (!needsDownload) {
                // The download path updates LRU access itself after its rename, so it is done here
                // only when nothing was downloaded.
                updateDiskLruAccess(id)
            } else {
                downloadAvatar(id, meta, avatarDir, onProgress, useCompressedModel)
            }

            // The requested model type is recorded on the loaded avatar so a later memory-cache
            // hit can compare it.
            val avatar = loadAvatarFromCache(id, avatarDir, meta.copy(_cachedModelType = requestedModelType), isFromCache = !needsDownload)

            val loadAssetsEnd = System.currentTimeMillis()
            loadTrace.span("load_assets", prepAssetsEnd, loadAssetsEnd, mapOf("needs_download" to needsDownload))
            // cache_hit is true only when no download was needed.
            loadTrace.end(true, loadAssetsEnd, mapOf("cache_hit" to needsDownload.not()))
            SPLogger.i(TAG, "Avatar $id loaded successfully")
            val loadLatencyMs = (System.currentTimeMillis() - loadStart).toDouble()
            SPLogger.logMetric("fetch_avatar_latency", loadLatencyMs, mapOf(
                "resolution" to LogValue.Str("default"),
                "use_compressed_model" to LogValue.Bool(useCompressedModel),
                "cache_hit" to LogValue.Bool(!needsDownload),
                "result" to LogValue.Str("success"),
            ))
            SPLogger.logMetricDetail("fetch_avatar_latency", loadLatencyMs, mapOf(
                "resolution" to LogValue.Str("default"),
                "use_compressed_model" to LogValue.Bool(useCompressedModel),
                "cache_hit" to LogValue.Bool(!needsDownload),
                "result" to LogValue.Str("success"),
                "avatar_id" to LogValue.Str(id),
            ))
            onProgress?.invoke(LoadProgress.Completed)
            return avatar
        } catch (e: Exception) {
            SPLogger.e(TAG, "Failed to load avatar: $id", e)
            loadTrace.end(false, System.currentTimeMillis(), mapOf("error" to (e.message ?: e::class.java.simpleName)))
            // Cancellation still ends the trace as failed but is kept out of the latency metric.
            if(e !is CancellationException) {
                val loadLatencyMs = (System.currentTimeMillis() - loadStart).toDouble()
                val resultCode = (e as? AvatarKitException)?.error?.let { it.telemetryCode() } ?: "unknown_error"
                SPLogger.logMetric("fetch_avatar_latency", loadLatencyMs, mapOf(
                    "resolution" to LogValue.Str("default"),
                    "use_compressed_model" to LogValue.Bool(useCompressedModel),
                    "cache_hit" to LogValue.Bool(false),
                    "result" to LogValue.Str(resultCode),
                ))
                SPLogger.logMetricDetail("fetch_avatar_latency", loadLatencyMs, mapOf(
                    "resolution" to LogValue.Str("default"),
                    "use_compressed_model" to LogValue.Bool(useCompressedModel),
                    "cache_hit" to LogValue.Bool(false),
                    "result" to LogValue.Str(resultCode),
                    "avatar_id" to LogValue.Str(id),
                    "description" to LogValue.Str(e.message ?: e::class.java.simpleName),
                ))
            }
            // When onProgress is set, Failed is reported and the next line rethrows. When it is
            // null, the elvis branch rethrows directly. Either way the exception always reaches
            // the caller.
            onProgress?.invoke(LoadProgress.Failed(e)) ?: throw e
            throw e
        }
    }

    private suspend fun fetchCharacterMeta(id: String): Pair<CharacterMeta, String> = withContext(Dispatchers.IO) {
        CharacterMetaFetcher.fetch(id)
    }

    /**
     * Download all Avatar resources to temporary directory, then atomically rename
     */
    private suspend fun downloadAvatar(
        id: String,
        meta: CharacterMeta,
        avatarDir: File,
        onProgress: (suspend (LoadProgress) -> Unit)? = null,
        useCompressedModel: Boolean
    ) {
        SPLogger.i(TAG, "Downloading avatar: $id")

        // Use temporary directory for atomic operation
        val tempDir = File(cacheDir, "${id}_temp")

        // Clean up existing directories (within mutex)
        diskCacheMutex.withLock {
            // Files left by an earlier interrupted download are removed so they are not moved into
            // avatarDir with the new ones.
            if (tempDir.exists()) {
                tempDir.deleteRecursively()
            }

            tempDir.mkdirs()
        }

        try {
            val modelType = if (useCompressedModel) "compressed" else "standard"
            val tempMeta = meta.copy(_cachedModelType = modelType)
            // The model type is stored with the metadata so later loads can tell which variant is
            // on disk.
            writeMetaAtomically(File(tempDir, META_FILE_NAME), tempMeta)

            // Collect files to download.
            val filesToDownload = collectResources(meta, useCompressedModel)

            SPLogger.i(TAG, "Total files to download: ${filesToDownload.size}")

            // Download each file with progress tracking
            val downloadStart = System.currentTimeMillis()
            val completedCount = AtomicInteger(0)
            val outcomes = AssetOutcomeCollector()
            try {
                filesToDownload.map { (relativePath, url) ->
                    coroutineScope {
                        async {
                            val targetFile = File(tempDir, relativePath)
                            downloadFile(url, targetFile, outcomes)
                            val completed = completedCount.incrementAndGet()
                            // Reports follow completion order, and when every file succeeds the
                            // last one reports 1.0. Example: 3 of 6 done gives 0.5.
                            onProgress?.invoke(LoadProgress.Downloading(completed / filesToDownload.size.toFloat()))
                        }
                    }
                }.awaitAll()
            } catch (e: Exception) {
                // Outcomes are reported on failure too, covering the files recorded before the
                // error.
                outcomes.report((System.currentTimeMillis() - downloadStart).toDouble())
                if (e !is CancellationException) {
                    val failedLatencyMs = (System.currentTimeMillis() - downloadStart).toDouble()
                    val failedAttributes = mapOf(
                        "resolution" to LogValue.Str("default"),
                        "use_compressed_model" to LogValue.Bool(useCompressedModel),
                        "file_count" to LogValue.Lng(filesToDownload.size.toLong()),
                        "cache_hit" to LogValue.Bool(false),
                        "cache_type" to LogValue.Str("none"),
                        "result" to LogValue.Str((e as? AvatarKitException)?.error?.let { it.telemetryCode() } ?: "download_failed"),
                    )
                    SPLogger.logMetric("download_avatar_assets_latency", failedLatencyMs, failedAttributes)
                    SPLogger.logMetricDetail("download_avatar_assets_latency", failedLatencyMs, failedAttributes + mapOf(
                        "avatar_id" to LogValue.Str(id),
                        "description" to LogValue.Str(e.message ?: e::class.java.simpleName),
                    ))
                }
                throw e
            }
            outcomes.report((System.currentTimeMillis() - downloadStart).toDouble())
            val downloadLatencyMs = (System.currentTimeMillis() - downloadStart).toDouble()
            SPLogger.logMetric("download_avatar_assets_latency", downloadLatencyMs, mapOf(
                "resolution" to LogValue.Str("default"),
                "use_compressed_model" to LogValue.Bool(useCompressedModel),
                "file_count" to LogValue.Lng(filesToDownload.size.toLong()),
                "cache_hit" to LogValue.Bool(false),
                "cache_type" to LogValue.Str("none"),
                "result" to LogValue.Str("success"),
            ))
            SPLogger.logMetricDetail("download_avatar_assets_latency", downloadLatencyMs, mapOf(
                "resolution" to LogValue.Str("default"),
                "use_compressed_model" to LogValue.Bool(useCompressedModel),
                "file_count" to LogValue.Lng(filesToDownload.size.toLong()),
                "cache_hit" to LogValue.Bool(false),
                "cache_type" to LogValue.Str("none"),
                "result" to LogValue.Str("success"),
                "avatar_id" to LogValue.Str(id),
            ))

            // Record the on-disk sizes so the reuse fast path can skip re-reading files.
            val files = filesToDownload.associate { (relativePath, _) ->
                relativePath to File(tempDir, relativePath).length()
            }
            val manifest = AssetManifest(MANIFEST_VERSION, files)
            // The manifest is the last file written into the temp directory, so it exists only
            // when every download finished. verifyAssetCache treats a missing manifest as an
            // invalid cache. Sizes are taken from the temp files before the rename.
            File(tempDir, MANIFEST_FILE_NAME).writeText(Json.encodeToString(AssetManifest.serializer(), manifest))

            // Atomic rename (within mutex)
            diskCacheMutex.withLock {
                // Deleting the old directory and renaming happen under one lock, so code holding
                // diskCacheMutex never sees a mix of old and new files. Any failure before this
                // point leaves the previous avatarDir untouched.
                if (avatarDir.exists()) {
                    avatarDir.deleteRecursively()
                }
                if (!tempDir.renameTo(avatarDir)) {
                    throw IOException("Failed to move downloaded assets into ${avatarDir.absolutePath}")
                }
            }

            // Update LRU cache last access (with its own lock)
            updateDiskLruAccess(id)

            // Check and cleanup old caches (with its own lock)
            cleanupOldCaches()

            SPLogger.i(TAG, "Avatar $id downloaded successfully")

        } catch (e: CancellationException) {
            diskCacheMutex.withLock {
                tempDir.deleteRecursively()
            }

            SPLogger.i(TAG, "Download avatar $id assets cancelled")
            SPLogger.track(LogLevel.ALL, "download_avatar_assets_cancelled", "avatar_id" to id)

            throw e
        } catch (e: Exception) {
            diskCacheMutex.withLock {
                tempDir.deleteRecursively()
            }

            SPLogger.track(LogLevel.ERROR, "download_avatar_assets_failed", "avatar_id" to id, "description" to e.toString())

            throw e
        }
    }

    // ==================== Helper Methods ====================

    private fun customAnimationFileName(index: Int): String = "custom_$index.pb"

    /** Read the cached metadata, or null if it's missing, unreadable or fails to decode (e.g. a torn write). */
    private fun readLocalMeta(metaFile: File): CharacterMeta? {
        return try {
            localMetaJsonDecoder.decodeFromString(CharacterMeta.serializer(), metaFile.readText())
        } catch (e: Exception) {
            SPLogger.w(TAG, "Unreadable ${metaFile.absolutePath} (${metaFile.length()} bytes): ${e.message}")
            null
        }
    }

    /** Atomically replace `metadata.json` (temp + fsync + rename) so a crash or full disk can't leave it truncated. */
    private fun writeMetaAtomically(metaFile: File, meta: CharacterMeta) {
        // Writes to a sibling .tmp file, fsyncs it, then renames it over the target, so readers
        // see either the old or the complete new metadata.json. If the rename fails, the temp file
        // is deleted and the original stays as it was.
        val tempMetaFile = File(metaFile.parentFile, "${metaFile.name}.tmp")
        tempMetaFile.outputStream().use {
            it.write(Json.encodeToString(CharacterMeta.serializer(), meta).toByteArray())
            it.fd.sync()
        }
        if (!tempMetaFile.renameTo(metaFile)) {
            tempMetaFile.delete()
            throw IOException("Failed to replace ${metaFile.absolutePath}")
        }
    }

    /** Is the cache complete for [meta]? Checks every resource file is listed in the manifest and exists on disk at its recorded size. */
    private fun verifyAssetCache(avatarDir: File, meta: CharacterMeta, useCompressedModel: Boolean): AssetCacheCheck {
        val manifest = try {
            val manifestFile = File(avatarDir, MANIFEST_FILE_NAME)
            localMetaJsonDecoder.decodeFromString(AssetManifest.serializer(), manifestFile.readText())
        } catch (_: Exception) {
            null
        }
        if (manifest == null || manifest.version != MANIFEST_VERSION) return AssetCacheCheck.Invalid("no_manifest", null)

        // Only the resources for the requested variant are checked. Extra files in the directory
        // are ignored.
        for ((relativePath, _) in collectResources(meta, useCompressedModel)) {
            val recorded = manifest.files[relativePath]
            if (recorded == null) return AssetCacheCheck.Invalid("not_in_manifest", relativePath)
            val file = File(avatarDir, relativePath)
            if (!file.isFile) return AssetCacheCheck.Invalid("file_missing", relativePath)
            // Only lengths are compared; a file of the recorded size is accepted without reading
            // its contents.
            if (file.length() != recorded) return AssetCacheCheck.Invalid("size_mismatch", relativePath)
        }
        return AssetCacheCheck.Valid
    }

    /** The remote assets for [meta] that [useCompressedModel] selects (optional resources omitted when absent). */
    private fun collectResources(meta: CharacterMeta, useCompressedModel: Boolean): List<Pair<String, String>> {
        val resources = mutableListOf<Pair<String, String>>()
        meta.camera?.resource?.remote?.let { resources.add(CAMERA_FILE_NAME to it) }
        resources.add(SHAPE_FILE_NAME to meta.models.shape.resource.remote)
        val gsUrl = if (useCompressedModel) {
            meta.models.gsStandard.xrResource?.remote ?: meta.models.gsStandard.resource.remote
        } else {
            meta.models.gsStandard.resource.remote
        }
        // The local name follows the URL actually chosen. The compressed model is stored as
        // sd.ply.gz only when xrResource exists. Otherwise the standard URL is saved as sd.ply,
        // even when compression was requested.
        resources.add((if (useCompressedModel && meta.models.gsStandard.xrResource != null) GS_COMPRESSED_FILE_NAME else GS_STANDARD_FILE_NAME) to gsUrl)
        resources.add(IDLE_FILE_NAME to meta.animations.frameIdle.resource.remote)
        meta.animations.frameFallback?.resource?.remote?.let { resources.add(FALLBACK_FILE_NAME to it) }
        meta.animations.customAnimations.forEachIndexed { index, entry ->
            resources.add(customAnimationFileName(index) to entry.resource.remote)
        }
        return resources
    }

    /** Download file using streaming to avoid holding full content in memory. */
    internal suspend fun downloadFile(url: String, targetFile: File, outcomes: AssetOutcomeCollector? = null) = withContext(Dispatchers.IO) {
        FileDownloader.download(url, targetFile, outcomes)
    }

    /** Load Avatar from cache if its asset cache is valid, otherwise return null */
    private fun tryLoadAvatarFromCache(
        id: String,
        avatarDir: File,
        meta: CharacterMeta
    ): Avatar? {
        try {
            // The variant to verify comes from the model type recorded in metadata. Anything other
            // than "compressed", including null, checks the standard file.
            val cacheCheck = verifyAssetCache(avatarDir, meta, meta._cachedModelType == "compressed")
            if (cacheCheck is AssetCacheCheck.Invalid) {
                SPLogger.i(TAG, "Cannot retrieve avatar $id, invalid asset-cache: $cacheCheck")
                return null
            }

            return loadAvatarFromCache(id, avatarDir, meta, isFromCache = true)
        } catch (e: AvatarKitException) {
            // An incompatible asset propagates to the caller of retrieve. Every other failure is
            // reported as a cache miss (null).
            if (e.error == AvatarError.IncompatibleAvatarAsset) throw e
            return null
        } catch (e: Exception) {
            return null
        }
    }

    /** Refuse to render a Character this SDK can't safely render; throws [AvatarError.IncompatibleAvatarAsset]. */
    @Throws(AvatarKitException::class)
    private fun checkRenderable(flags: List<String>) {
        if (!AvatarCore.canRenderFlags(flags)) {
            SPLogger.e(TAG, "Avatar incompatible: unsupported compatibility_flags=$flags")
            throw AvatarKitException(AvatarError.IncompatibleAvatarAsset)
        }
    }

    /** Load Avatar from cache */
    private fun loadAvatarFromCache(
        id: String,
        avatarDir: File,
        meta: CharacterMeta,
        isFromCache: Boolean
    ): Avatar {
        SPLogger.i(TAG, "Loading avatar from cache: $id")

        SPLogger.d(TAG, "Loading character data from cache...")

        val shapePath = File(avatarDir, SHAPE_FILE_NAME)
        // Try .ply.gz first, then .ply
        val gsPlyPath = File(avatarDir, GS_COMPRESSED_FILE_NAME).takeIf { it.exists() }
            ?: File(avatarDir, GS_STANDARD_FILE_NAME)

        if (!shapePath.exists()) throw AssetMissingException(shapePath.absolutePath, "Shape file")
        if (!gsPlyPath.exists()) throw AssetMissingException(gsPlyPath.absolutePath, "GS points file")

        val shapeBytes = shapePath.readBytes()
        val gsBytes = gsPlyPath.readBytes()

        val character = AvatarCharacterData(shapeBytes, gsBytes, meta.compatibilityFlags)
        checkRenderable(character.compatibilityFlags)
        SPLogger.d(TAG, "Loading animation data from cache...")

        val animFile = File(avatarDir, IDLE_FILE_NAME)
        if (!animFile.exists()) throw AssetMissingException(animFile.absolutePath, "Animation file")

        val idleBytes = animFile.readBytes()

        // Load optional animation clips from cache
        val optionalAnimations = mutableMapOf<AnimationType, ByteArray>()
        for (type in AnimationType.entries) {
            val file = File(avatarDir, type.fileName)
            if (file.exists()) {
                optionalAnimations[type] = file.readBytes()
                SPLogger.d(TAG, "Loaded ${type.name} animation from cache: ${file.length()} bytes")
            }
        }

        // Load custom animations from cache.
        val customAnimations = mutableMapOf<String, ByteArray>()
        // Same positional file names as the download; a repeated name keeps the later clip.
        meta.animations.customAnimations.forEachIndexed { index, entry ->
            val file = File(avatarDir, customAnimationFileName(index))
            if (file.exists()) {
                customAnimations[entry.name] = file.readBytes()
                SPLogger.d(TAG, "Loaded custom animation \"${entry.name}\" from cache: ${file.length()} bytes")
            } else {
                SPLogger.w(TAG, "Custom animation \"${entry.name}\" missing in cache, skipped")
            }
        }

        return Avatar(id, isFromCache, meta, character, idleBytes, optionalAnimations, customAnimations).also {
            memoryCache[id] = WeakReference(it)
            // Counts only entries whose avatar is still reachable; cleared weak entries stay in
            // the map until overwritten or removed.
            val memoryCacheSize = memoryCache.values.count { it.get() != null }
            SPLogger.i(TAG, "Avatar $id added to memory cache. Current size: $memoryCacheSize")
            SPLogger.i(TAG, "Avatar created successfully: $id")
        }
    }

    /// Update the disk cache's last access
    private suspend fun updateDiskLruAccess(id: String) {
        diskCacheMutex.withLock {
            val now = System.currentTimeMillis()

            diskLruCache[id] = now

            // Update the last access time of the folder to avoid data loss after a restart
            try {
                val avatarDir = File(cacheDir, id)

                if (avatarDir.exists()) {
                    // The directory timestamp is the only recency that survives a restart;
                    // restoreCacheStateFromDisk sorts by it.
                    avatarDir.setLastModified(now)
                }
            } catch (e: Exception) {
                SPLogger.w(TAG, "Failed to update directory timestamp for $id", e)
            }
        }
    }

    private suspend fun cleanupOldCaches() {
        diskCacheMutex.withLock {
            val currentSize = calculateCacheSize()
            val maxSizeBytes = MAX_CACHE_SIZE_MB * 1024 * 1024

            if (currentSize > maxSizeBytes) {
                SPLogger.i(TAG, "Cache size exceeded (${currentSize / 1024 / 1024}MB), cleaning up...")

                var size = currentSize
                val keysToDelete = mutableListOf<String>()

                // Delete from oldest (oldest first)
                for (avatarId in diskLruCache.keys) {
                    // Stops as soon as the running total fits. Example: 150 MB measured against
                    // the 134,217,728-byte limit with a 30 MB oldest entry. One deletion leaves
                    // 120 MB and the loop ends.
                    if (size <= maxSizeBytes) break

                    val avatarDir = File(cacheDir, avatarId)
                    val avatarSize = calculateDirSize(avatarDir)

                    deleteCacheDir(avatarId)
                    size -= avatarSize
                    keysToDelete.add(avatarId)
                }

                // Remove deleted entries from LRU cache
                for (key in keysToDelete) {
                    // Keys are removed only after the loop, because removing from the map while
                    // iterating its key set would throw ConcurrentModificationException.
                    diskLruCache.remove(key)
                }

                SPLogger.i(TAG, "Cache cleaned up, new size: ${size / 1024 / 1024}MB")
            }
        }
    }

    /// Calculate the total disk usage of all files in an avatar directory
    private fun calculateDirSize(dir: File): Long {
        // Every file in the directory is counted, including sd.ply.gz and the .pb files, so the
        // LRU limit is checked against the full size on disk.
        return dir.walkTopDown()
            .filter { it.isFile }
            .map { it.length() }
            .sum()
    }

    /**
     * Touches diskLruCache, so the caller holds diskCacheMutex.
     */
    private fun deleteCacheEntry(id: String) {
        deleteCacheDir(id)

        diskLruCache.remove(id)
    }

    private fun deleteCacheDir(id: String) {
        val avatarDir = File(cacheDir, id)

        if (avatarDir.exists()) {
            avatarDir.deleteRecursively()
            SPLogger.d(TAG, "Deleted cache entry: $id")
        }
    }

    private fun calculateCacheSize(): Long {
        // Same file filter as calculateDirSize, applied to the whole cache directory, including
        // any "_temp" directory present at the time.
        return cacheDir.walkTopDown()
            .filter { it.isFile }
            .map { it.length() }
            .sum()
    }

    // ==================== Public Utility Methods ====================
    /// Disk stats
    internal suspend fun getCacheStats(): CacheStats {
        return diskCacheMutex.withLock {
            CacheStats(
                totalEntries = diskLruCache.size,
                totalSizeMB = calculateCacheSize() / 1024 / 1024,
                maxSizeMB = MAX_CACHE_SIZE_MB
            )
        }
    }

    /** Disk LRU data */
    data class CacheStats(
        val totalEntries: Int,
        val totalSizeMB: Long,
        val maxSizeMB: Long
    )

    /** Clear cache for specific Avatar */
    suspend fun clear(id: String) {
        diskCacheMutex.withLock {
            deleteCacheEntry(id)
            SPLogger.i(TAG, "Cleared cache for avatar: $id")
        }
    }

    /** Clear all caches */
    suspend fun clearAll() {
        diskCacheMutex.withLock {
            // Only disk state is cleared; avatars still in memoryCache and in-flight tasks are
            // untouched.
            cacheDir.deleteRecursively()
            cacheDir.mkdirs()
            diskLruCache.clear()
            SPLogger.i(TAG, "All cache cleared")
        }
    }

    /** Get the cache size of a specific Avatar */
    suspend fun getCacheSize(id: String): Long {
        return diskCacheMutex.withLock {
            val avatarDir = File(cacheDir, id)
            if (avatarDir.exists() && avatarDir.isDirectory) {
                calculateDirSize(avatarDir)
            } else {
                0L
            }
        }
    }

    /// Get the total cache size of all Avatars
    suspend fun getAllCacheSize(): Long {
        return diskCacheMutex.withLock {
            calculateCacheSize()
        }
    }

    /// Cancel the loading of a specific Avatar
    fun cancelLoading(id: String) {
        // The entry is removed before cancelling, so a following load for the same id creates a
        // fresh task instead of awaiting the cancelled one.
        val task = downloadTaskCache.remove(id)
        task?.cancel(CancellationException("Canceled by user."))
    }

    /// Cancel all loading Avatar tasks
    fun cancelAllLoading() {
        // keys is a live, weakly consistent view of the ConcurrentHashMap, so removing entries
        // while iterating it does not throw.
        val keys = downloadTaskCache.keys

        for (key in keys) {
            cancelLoading(key)
        }
    }

}
