/*
 * Keeps a name-keyed registry of Vulkan buffers that are created and destroyed through JNI calls,
 * using the native handle that VulkanCore exposes. initialize must succeed first: it checks the
 * core and creates the default uniform buffer, and splat uploads are refused until it has. Splat
 * float arrays go straight to native code, which returns a vertex buffer handle; that handle is
 * recorded together with its byte size. Uniform updates pack matrices, screen size and radius into
 * little-endian bytes and write them into an already registered buffer. destroyBuffer, cleanup and
 * finalize release the native handles and drop the registry entries.
 */
package ai.vallavex.avatarkit.vulkan

import ai.vallavex.avatarkit.SPLogger
import ai.vallavex.avatarkit.avatar.AvatarSplatPoint
import java.util.concurrent.ConcurrentHashMap

/**
 * Vulkan缓冲区管理器 - 基于原生VulkanCore桥接
 */
class VulkanBufferManager(private val vulkanCore: VulkanCore) {

  companion object {
    private const val TAG = "VulkanBufferManager"

    // 缓冲区类型常量
    const val BUFFER_TYPE_VERTEX = 130
    const val BUFFER_TYPE_UNIFORM = 16
    const val BUFFER_TYPE_STAGING = 3

    // 内存属性常量
    const val MEMORY_PROPERTY_DEVICE_LOCAL = 1
    /**
     * Used as a bit flag: createUniformBuffer ORs it with HOST_COHERENT, so 2 or 4 = 6.
     */
    const val MEMORY_PROPERTY_HOST_VISIBLE = 2
    const val MEMORY_PROPERTY_HOST_COHERENT = 4

    // Splat 数据格式常量 - 每个 splat 13 个 float
    private const val FLOATS_PER_SPLAT = 13
    /**
     * 13 floats × 4 bytes gives 52 bytes per splat.
     */
    private const val BYTES_PER_SPLAT = FLOATS_PER_SPLAT * 4 // 每个float 4字节

    // MVP 统一缓冲区大小
    private const val UNIFORM_BUFFER_SIZE = 144

    // 排序数组池
    private var pairArrayPool: Array<Pair<AvatarSplatPoint, Float>>? = null
    private var poolSize = 0

    init {
      try {
        // Runs once, when the class is first initialized, so the external methods below are linked
        // before any instance calls them; a load failure is ignored here.
        System.loadLibrary("androidsdk")
      } catch (e: UnsatisfiedLinkError) {
        // 忽略加载失败
      }
    }
  }

  /**
   * Set only by a successful initialize and reset by cleanup; it gates splat uploads and the
   * cleanup done in finalize.
   */
  private var isInitialized = false
  /**
   * Concurrent map keyed by buffer name; registering a second buffer under the same name replaces
   * the earlier entry.
   */
  private val managedBuffers: MutableMap<String, BufferInfo> = ConcurrentHashMap()

  /**
   * 初始化缓冲区管理器
   */
  fun initialize(): Boolean {
    if (!vulkanCore.isVulkanInitialized()) {
      SPLogger.e(TAG, "VulkanCore not initialized")
      return false
    }

    SPLogger.i(TAG, "🔄 Initializing Vulkan buffer manager...")

    // If creating the 144-byte mvp_uniform buffer fails or throws, isInitialized stays false, so
    // later splat uploads are rejected.
    try {
      // 创建默认的uniform buffer
      if (!createUniformBuffer("mvp_uniform", UNIFORM_BUFFER_SIZE.toLong())) {
        SPLogger.e(TAG, "Failed to create uniform buffer")
        return false
      }

      isInitialized = true
      return true
    } catch (e: Exception) {
      SPLogger.e(TAG, "Exception initializing buffer manager", e)
      return false
    }
  }

  /**
   * 直接从 FloatArray 上传 Splat 数据
   */
  fun uploadSplatDataFromFloatArray(
    splatData: FloatArray,
          pointCount: Int,
          bufferName: String = "splat_data",
          cameraPosition: FloatArray,
          cameraForward: FloatArray
  ): Boolean {
    if (!isInitialized) {
      SPLogger.e(TAG, "BufferManager not initialized")
      return false
    }

    val core = vulkanCore.getNativeHandle()
    // A zero native handle means there is no usable core, so the method returns before any native
    // call.
    if (core == 0L) return false

    try {
      // Example: 1000 points need exactly 13000 floats; any other array length is rejected before
      // native code sees it.
      val expectedLength = pointCount * FLOATS_PER_SPLAT
      if (splatData.size != expectedLength) {
        SPLogger.e(TAG, "Invalid splat data length: ${splatData.size}, expected $expectedLength for $pointCount points")
        return false
      }

      // 调用 native 方法创建顶点缓冲区并上传数据
      val bufferHandle = nativeUploadSplatDataFromFloatArray(core, splatData, pointCount, cameraPosition, cameraForward)

      // Native code signals failure with a zero handle, and in that case nothing is registered.
      if (bufferHandle == 0L) {
        SPLogger.e(TAG, "Failed to create vertex buffer in native")
        return false
      }

      // 注册缓冲区
      val bufferInfo = BufferInfo(
        handle = bufferHandle,
        size = splatData.size * 4L,
        usage = BufferUsage.VERTEX_BUFFER,
        memoryProperties = MemoryProperties.DEVICE_LOCAL,
        name = bufferName
      )
      // The recorded size is floats × 4, so 13000 floats give 52000 bytes.
      managedBuffers[bufferName] = bufferInfo

      return true
    } catch (e: Exception) {
      SPLogger.e(TAG, "Exception uploading splat data from float array", e)
      return false
    }
  }

  /**
   * 更新 uniform buffer 数据 - 包含 splatRadius 参数
   */
  fun updateUniformBuffer(
    bufferName: String,
          viewMatrix: FloatArray,
          projectionMatrix: FloatArray,
          screenSize: FloatArray,
          splatRadius: Float = 2.5f
  ): Boolean {
    // There is no isInitialized check here; the buffer only has to be present in the registry.
    val bufferInfo = managedBuffers[bufferName] ?: run {
      SPLogger.e(TAG, "Uniform buffer ${bufferName} not found")
      return false
    }

    val core = vulkanCore.getNativeHandle()
    if (core == 0L) return false

    try {
      // 合并所有矩阵和参数数据
      val combinedData = FloatArray(36)
      System.arraycopy(viewMatrix, 0, combinedData, 0, 16)
      System.arraycopy(projectionMatrix, 0, combinedData, 16, 16)
      System.arraycopy(screenSize, 0, combinedData, 32, 2)
      combinedData[34] = splatRadius

      // 转换为字节数组
      val byteArray = combinedData.toByteArray()

      if (!nativeUploadBufferData(core, bufferInfo.handle, byteArray, byteArray.size.toLong())) {
        SPLogger.e(TAG, "Failed to update uniform buffer ${bufferName}")
        return false
      }

      return true
    } catch (e: Exception) {
      SPLogger.e(TAG, "Exception updating uniform buffer", e)
      return false
    }
  }

  /**
   * 创建uniform buffer
   */
  private fun createUniformBuffer(name: String, size: Long): Boolean {
    val core = vulkanCore.getNativeHandle()
    if (core == 0L) return false

    // The memory flags are ORed into one int (2 or 4 = 6), giving host-visible, coherent memory
    // that nativeUploadBufferData can write into.
    val bufferHandle = nativeCreateBuffer(
      core,
              size,
              BUFFER_TYPE_UNIFORM,
              MEMORY_PROPERTY_HOST_VISIBLE or MEMORY_PROPERTY_HOST_COHERENT
    )

    if (bufferHandle == 0L) {
      SPLogger.e(TAG, "Failed to create uniform buffer: ${name}")
      return false
    }

    val bufferInfo = BufferInfo(
      handle = bufferHandle,
      size = size,
      usage = BufferUsage.UNIFORM_BUFFER,
      memoryProperties = MemoryProperties.HOST_VISIBLE_COHERENT,
      name = name
    )
    managedBuffers[name] = bufferInfo

    SPLogger.d(TAG, "✅ Created uniform buffer: ${name} ($size bytes)")
    return true
  }

  /**
   * 获取缓冲区句柄
   */
  fun getBufferHandle(name: String): Long {
    // Unknown names return 0L, the same sentinel native creation uses for failure.
    return managedBuffers[name]?.handle ?: 0L
  }

  /**
   * 获取缓冲区信息
   */
  fun getBufferInfo(name: String): BufferInfo? {
    return managedBuffers[name]
  }

  /**
   * 销毁缓冲区
   */
  fun destroyBuffer(name: String): Boolean {
    val bufferInfo = managedBuffers[name] ?: run {
      SPLogger.w(TAG, "Buffer ${name} not found")
      return false
    }

    val core = vulkanCore.getNativeHandle()
    if (core == 0L) return false

    try {
      // The entry is removed only if the native call returns; if it throws, the buffer stays
      // registered.
      nativeDestroyBuffer(core, bufferInfo.handle)
      managedBuffers.remove(name)
      return true
    } catch (e: Exception) {
      SPLogger.e(TAG, "Error destroying buffer ${name}", e)
      return false
    }
  }

  /**
   * 获取缓冲区统计信息
   */
  fun getBufferStats(): String {
    val totalCount = managedBuffers.size
    val totalSize = managedBuffers.values.sumOf { it.size }

    // Integer division truncates, so the 144-byte uniform buffer alone reports 0KB.
    return "Buffers: $totalCount, Total size: ${totalSize / 1024}KB"
  }

  // 辅助方法：将 FloatArray 转换为 ByteArray（小端序）
  private fun FloatArray.toByteArray(): ByteArray {
    // Each float becomes 4 bytes, low byte first; for example, 1.0f has bits 0x3F800000 and
    // becomes 00 00 80 3F.
    val byteArray = ByteArray(size * 4)
    var index = 0
    for (value in this) {
      val bits = value.toBits()
      byteArray[index++] = (bits and 0xFF).toByte()
      byteArray[index++] = ((bits shr 8) and 0xFF).toByte()
      byteArray[index++] = ((bits shr 16) and 0xFF).toByte()
      byteArray[index++] = ((bits shr 24) and 0xFF).toByte()
    }
    return byteArray
  }

  /**
   * 清理所有缓冲区资源
   */
  fun cleanup() {
    SPLogger.i(TAG, "🔄 Cleaning up buffer resources...")

    val core = vulkanCore.getNativeHandle()
    // With a zero core handle, no native destroy is attempted, but the registry is still cleared
    // and the flag reset below.
    if (core != 0L) {
      // A failure on one buffer is logged and the loop goes on to the rest.
      for ((name, bufferInfo) in managedBuffers) {
        try {
          nativeDestroyBuffer(core, bufferInfo.handle)
          SPLogger.d(TAG, "Destroyed buffer: $name")
        } catch (e: Exception) {
          SPLogger.e(TAG, "Error destroying buffer $name", e)
        }
      }
    }

    managedBuffers.clear()
    isInitialized = false

    // 清理排序数组池
    pairArrayPool = null
    poolSize = 0

  }

  /**
   * 数据类定义
   */
  data class BufferInfo(
    val handle: Long,
          val size: Long,
          val usage: BufferUsage,
          val memoryProperties: MemoryProperties,
          val name: String
  )

  enum class BufferUsage {
    VERTEX_BUFFER,
    UNIFORM_BUFFER,
    STAGING_BUFFER
  }

  enum class MemoryProperties {
    DEVICE_LOCAL,
    HOST_VISIBLE,
    HOST_VISIBLE_COHERENT
  }

  data class CovarianceMatrix(
    val xx: Float, val xy: Float, val xz: Float,
          val yy: Float, val yz: Float, val zz: Float
  )

  data class BufferNativeInfo(
    val size: Long,
          val usage: Int,
          val memoryType: Int
  )

  /**
   * 自定义异常
   */
  class BufferException(message: String, cause: Throwable? = null) : Exception(message, cause)

  // === JNI方法声明 ===

  private external fun nativeCreateBuffer(core: Long, size: Long, bufferType: Int, memoryProps: Int): Long
  private external fun nativeDestroyBuffer(core: Long, bufferHandle: Long)
  private external fun nativeMapBufferMemory(core: Long, bufferHandle: Long): Long
  private external fun nativeUnmapBufferMemory(core: Long, bufferHandle: Long)
  private external fun nativeUploadBufferData(core: Long, bufferHandle: Long, data: ByteArray, size: Long): Boolean

  // Splat 数据上传 JNI 方法，返回顶点缓冲区句柄
  private external fun nativeUploadSplatDataFromFloatArray(
    core: Long,
    splatData: FloatArray,
    pointCount: Int,
    cameraPosition: FloatArray,
    cameraForward: FloatArray
  ): Long

  protected fun finalize() {
    // Only managers that are still initialized are cleaned here; cleanup resets the flag, so an
    // earlier explicit cleanup prevents a second destroy pass.
    if (isInitialized) {
      SPLogger.w(TAG, "⚠️ VulkanBufferManager was not properly cleaned up, auto-cleaning...")
      cleanup()
    }
  }
}
