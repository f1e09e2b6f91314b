package ai.vallavex.avatarkit.vulkan

import ai.vallavex.avatarkit.SPLogger
import android.view.Surface

/**
 * Vulkan Swapchain Management
 * 
 * Handles Vulkan swapchain creation and management for Android Surface integration.
 */
class VulkanSwapchain(private val vulkanCore: VulkanCore) {
    
    companion object {
        private const val TAG = "VulkanSwapchain"
        
        /**
         * A load failure is swallowed, so the first native call throws UnsatisfiedLinkError
         * instead. That is an Error, not an Exception, so the catch blocks below do not handle it.
         */
        init {
            try {
                // Load the native library
                System.loadLibrary("androidsdk")
            } catch (e: UnsatisfiedLinkError) {
                // Loading failures are ignored here
            }
        }
    }
    
    // Swapchain state
    private var isSwapchainCreated = false
    private var currentSurface: Surface? = null
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    
    /**
     * Create swapchain from Android Surface
     */
    fun createSwapchain(surface: Surface, width: Int, height: Int): Boolean {
        if (!vulkanCore.isInstanceInitialized()) {
            SPLogger.e(TAG, "Vulkan instance not initialized")
            return false
        }
        
        val handle = vulkanCore.getNativeHandle()
        if (handle == 0L) {
            SPLogger.e(TAG, "Invalid native handle")
            return false
        }
        
        SPLogger.i(TAG, "🔄 Creating Vulkan swapchain ($width x $height)...")
        
        try {
            // Create Android Surface in Vulkan
            val surfaceCreated = nativeCreateSurface(handle, surface)
            if (!surfaceCreated) {
                SPLogger.e(TAG, "❌ Failed to create Vulkan surface")
                return false
            }
            
            // This is recorded right after the surface exists, so an exception from swapchain
            // creation lets cleanup() destroy the surface as well.
            currentSurface = surface
            SPLogger.i(TAG, "✅ Vulkan surface created")
            
            // Create swapchain
            val swapchainCreated = nativeCreateSwapchain(handle, width, height)
            if (!swapchainCreated) {
                SPLogger.e(TAG, "❌ Failed to create swapchain")
                // The surface is torn down here so a failed attempt leaves no surface without a
                // swapchain. Clearing currentSurface keeps cleanup() from destroying it a second
                // time.
                nativeDestroySurface(handle)
                currentSurface = null
                return false
            }
            
            surfaceWidth = width
            surfaceHeight = height
            // This flag is set before the image count and format are queried, so if either query
            // throws, cleanup() also releases the new swapchain.
            isSwapchainCreated = true
            
            val imageCount = nativeGetSwapchainImageCount(handle)
            val format = nativeGetSwapchainFormat(handle)
            
            SPLogger.i(TAG, "✅ Swapchain created successfully:")
            SPLogger.i(TAG, "  - Size: ${width}x${height}")
            SPLogger.i(TAG, "  - Images: $imageCount")
            SPLogger.i(TAG, "  - Format: $format")
            
            return true
            
        } catch (e: Exception) {
            SPLogger.e(TAG, "Exception creating swapchain", e)
            // cleanup() releases only what the flags and currentSurface say exist, so it is
            // correct at any point of a partial creation.
            cleanup()
            return false
        }
    }
    
    /**
     * Recreate swapchain with new dimensions; [force] rebuilds it even at the current size.
     */
    fun recreateSwapchain(width: Int, height: Int, force: Boolean = false): Boolean {
        if (!isSwapchainCreated) {
            SPLogger.e(TAG, "Swapchain not created")
            return false
        }
        
        val handle = vulkanCore.getNativeHandle()
        if (handle == 0L) return false
        
        // A matching size returns true with no native call. handleSwapchainInvalidation() goes
        // through here too and forces a rebuild even at the current size.
        if (!force && width == surfaceWidth && height == surfaceHeight) {
            SPLogger.d(TAG, "Swapchain size unchanged, skipping recreation")
            return true
        }
        
        SPLogger.i(TAG, "🔄 Recreating swapchain from ${surfaceWidth}x${surfaceHeight} to ${width}x${height}")
        
        try {
            val recreated = nativeRecreateSwapchain(handle, width, height)
            if (!recreated) {
                SPLogger.e(TAG, "❌ Failed to recreate swapchain")
                return false
            }
            
            // The stored extent changes only after a successful native recreate, so on failure it
            // still reports the previous size.
            surfaceWidth = width
            surfaceHeight = height
            
            val imageCount = nativeGetSwapchainImageCount(handle)
            SPLogger.i(TAG, "✅ Swapchain recreated successfully: ${width}x${height}, $imageCount images")
            return true
            
        } catch (e: Exception) {
            SPLogger.e(TAG, "Exception recreating swapchain", e)
            return false
        }
    }
    
    /**
     * Check if swapchain is ready for rendering
     */
    fun isSwapchainReady(): Boolean = isSwapchainCreated
    
    /**
     * Get current swapchain extent
     */
    fun getSwapchainExtent(): Pair<Int, Int> = Pair(surfaceWidth, surfaceHeight)
    
    /**
     * Get swapchain information for debugging
     */
    fun getSwapchainInfo(): SwapchainInfo {
        val handle = vulkanCore.getNativeHandle()
        // Image count and format read as 0 when there is no swapchain or no native handle, and no
        // native call is made.
        return SwapchainInfo(
            width = surfaceWidth,
            height = surfaceHeight,
            imageCount = if (isSwapchainCreated && handle != 0L) nativeGetSwapchainImageCount(handle) else 0,
            format = if (isSwapchainCreated && handle != 0L) nativeGetSwapchainFormat(handle) else 0,
            ready = isSwapchainCreated
        )
    }
    
    /**
     * Get swapchain statistics
     */
    fun getSwapchainStats(): String {
        return if (isSwapchainCreated) {
            val info = getSwapchainInfo()
            "Swapchain: ${info.width}x${info.height}, ${info.imageCount} images, format ${info.format}"
        } else {
            "Swapchain not created"
        }
    }
    
    /**
     * Handle swapchain invalidation by recreating it with the given size
     */
    fun handleSwapchainInvalidation(width: Int, height: Int): Boolean {
        SPLogger.i(TAG, "Handling swapchain invalidation...")
        return recreateSwapchain(width, height, force = true)
    }
    
    /**
     * Clean up swapchain resources
     */
    fun cleanup() {
        SPLogger.i(TAG, "🔄 Cleaning up swapchain resources...")
        
        val handle = vulkanCore.getNativeHandle()
        // With no native handle, nothing is released and the flags, surface and extent keep their
        // current values.
        if (handle == 0L) {
            return
        }
        
        try {
            // The swapchain is released before its surface because Vulkan requires a swapchain to
            // be destroyed before the surface it was created from.
            if (isSwapchainCreated) {
                // Clean up swapchain first
                nativeCleanupSwapchain(handle)
                isSwapchainCreated = false
            }
            
            // Destroy surface
            if (currentSurface != null) {
                nativeDestroySurface(handle)
                currentSurface = null
            }
            
            surfaceWidth = 0
            surfaceHeight = 0
            
            SPLogger.i(TAG, "✅ Swapchain cleanup completed")
            
        } catch (e: Exception) {
            SPLogger.e(TAG, "Error during swapchain cleanup", e)
        }
    }
    
    /**
     * Clean up if the swapchain was not released before collection
     */
    protected fun finalize() {
        // This runs on the finalizer thread and only when a swapchain exists. A surface left
        // without a swapchain is not released here.
        if (isSwapchainCreated) {
            SPLogger.w(TAG, "⚠️ VulkanSwapchain was not properly cleaned up, auto-cleaning...")
            cleanup()
        }
    }
    
    // Native method declarations
    
    /**
     * Create Android Surface in Vulkan
     */
    private external fun nativeCreateSurface(handle: Long, surface: Surface): Boolean
    
    /**
     * Create Vulkan swapchain
     */
    private external fun nativeCreateSwapchain(handle: Long, width: Int, height: Int): Boolean
    
    /**
     * Recreate swapchain with new dimensions
     */
    private external fun nativeRecreateSwapchain(handle: Long, width: Int, height: Int): Boolean
    
    /**
     * Get swapchain image count
     */
    private external fun nativeGetSwapchainImageCount(handle: Long): Int
    
    /**
     * Get swapchain format
     */
    private external fun nativeGetSwapchainFormat(handle: Long): Int
    
    /**
     * Clean up swapchain resources
     */
    private external fun nativeCleanupSwapchain(handle: Long)
    
    /**
     * Destroy Vulkan surface
     */
    private external fun nativeDestroySurface(handle: Long)
    
    /**
     * Data class for swapchain information
     */
    data class SwapchainInfo(
        val width: Int,
        val height: Int,
        val imageCount: Int,
        val format: Int,
        val ready: Boolean
    ) {
        // This replaces the generated data class string with a compact form like
        // "SwapchainInfo(1080x1920, 3 images, format=44, ready=true)".
        override fun toString(): String {
            return "SwapchainInfo(${width}x${height}, $imageCount images, format=$format, ready=$ready)"
        }
    }
    
    /**
     * Custom exception for swapchain operations
     */
    class SwapchainException(message: String, cause: Throwable? = null) : 
        Exception(message, cause)
}
