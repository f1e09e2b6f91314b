package ai.vallavex.avatarkit.vulkan

import ai.vallavex.avatarkit.SPLogger

/**
 * Kotlin wrapper for Vulkan core.
 * Provides separated initialization methods.
 * 
 * The initialization sequence is:
 * 1. initializeInstance() - Create Vulkan instance
 * 2. selectPhysicalDevice() - Select GPU
 * 3. createLogicalDevice() - Create device
 */
class VulkanCore {
    
    companion object {
        private const val TAG = "VulkanCore"
        
        // Load native library
        init {
            try {
                // Runs once, on first use of the class. Rethrowing makes class initialization
                // fail, so no instance can exist without the library loaded.
                System.loadLibrary("androidsdk")
                SPLogger.i(TAG, "✅ Native library loaded successfully")
            } catch (e: UnsatisfiedLinkError) {
                SPLogger.e(TAG, "❌ Failed to load native library", e)
                throw e
            }
        }
    }
    
    /**
     * 0L means no native instance exists; every native call is guarded on this value so a zero
     * handle never reaches the JNI side.
     */
    private var nativeHandle: Long = 0L
    private var isInitialized = false
    private var deviceSelected = false
    private var logicalDeviceCreated = false
    
    /**
     * Step 1: Initialize Vulkan instance only.
     * 
     * @return true if successful, false otherwise
     */
    fun initializeInstance(): Boolean {
        // isInitialized turns true only after createLogicalDevice succeeds or setInitialized(true)
        // is called; an existing handle also returns early, so a second native instance is never
        // created.
        if (isInitialized || nativeHandle != 0L) {
            SPLogger.w(TAG, "Vulkan instance already initialized")
            return true
        }
        
        SPLogger.i(TAG, "🔄 Initializing Vulkan instance...")
        
        return try {
            nativeHandle = nativeInitializeVulkan()
            
            if (nativeHandle == 0L) {
                SPLogger.e(TAG, "❌ Failed to initialize Vulkan instance")
                // Returning here leaves nativeHandle at 0, so a later call tries again.
                return false
            }
            
            SPLogger.i(TAG, "✅ Vulkan instance created, handle: $nativeHandle")
            true
        } catch (e: Exception) {
            SPLogger.e(TAG, "Exception during Vulkan instance initialization", e)
            false
        }
    }
    
    /**
     * Step 2: Select physical device.
     * Initializes the instance first if it does not exist yet.
     * 
     * @return true if successful, false otherwise
     */
    fun selectPhysicalDevice(): Boolean {
        // Ensure instance is initialized
        if (nativeHandle == 0L && (!initializeInstance() || nativeHandle == 0L)) {
            // Reached only when no handle existed and creating the instance on demand did not
            // produce one.
            SPLogger.e(TAG, "❌ Vulkan instance not initialized")
            return false
        }
        
        if (deviceSelected) {
            SPLogger.w(TAG, "Physical device already selected")
            return true
        }
        
        SPLogger.i(TAG, "🔄 Selecting physical device...")
        
        return try {
            val success = nativeSelectPhysicalDevice(nativeHandle)
            
            if (!success) {
                SPLogger.e(TAG, "❌ Failed to select physical device")
                return false
            }
            
            // Set only after native success, so a failed selection can be retried.
            deviceSelected = true
            SPLogger.i(TAG, "✅ Physical device selected")
            true
        } catch (e: Exception) {
            SPLogger.e(TAG, "Exception during physical device selection", e)
            false
        }
    }
    
    /**
     * Step 3: Create logical device.
     * This must be called after physical device selection.
     * 
     * @return true if successful, false otherwise
     */
    fun createLogicalDevice(): Boolean {
        // Ensure physical device is selected
        if (!deviceSelected) {
            SPLogger.e(TAG, "❌ Physical device not selected")
            return false
        }
        
        if (logicalDeviceCreated) {
            SPLogger.w(TAG, "Logical device already created")
            return true
        }
        
        SPLogger.i(TAG, "🔄 Creating logical device...")
        
        return try {
            val success = nativeCreateLogicalDevice(nativeHandle)
            
            if (!success) {
                SPLogger.e(TAG, "❌ Failed to create logical device")
                return false
            }
            
            // The isInitialized assignment below makes later initializeInstance calls return early
            // and enables getDeviceInfo.
            logicalDeviceCreated = true
            SPLogger.i(TAG, "✅ Logical device created")
            
            // Mark as fully initialized
            isInitialized = true
            
            SPLogger.i(TAG, "🎉 Vulkan initialization completed successfully!")
            
            // Log device info
            val deviceInfo = nativeGetDeviceInfo(nativeHandle)
            // An Exception from nativeGetDeviceInfo above is caught below, so the method then
            // returns false while logicalDeviceCreated and isInitialized stay true.
            SPLogger.i(TAG, "Device Info: $deviceInfo")
            
            true
        } catch (e: Exception) {
            SPLogger.e(TAG, "Exception during logical device creation", e)
            false
        }
    }
    
    /**
     * Legacy initialize method running all three steps.
     * Cleans up if a later step fails.
     * 
     * @return true if successful, false otherwise
     */
    fun initialize(): Boolean {
        SPLogger.w(TAG, "⚠️ Using legacy initialize() - ensure surface is created first!")
        
        // Step 1: Initialize instance
        if (!initializeInstance()) {
            // A failed step 1 leaves nativeHandle at 0, so there is nothing to release.
            return false
        }
        
        // Step 2: Select physical device
        if (!selectPhysicalDevice()) {
            // Releases the instance from step 1 and resets every step flag.
            cleanup()
            return false
        }
        
        // Step 3: Create logical device
        if (!createLogicalDevice()) {
            cleanup()
            return false
        }
        
        return true
    }
    
    /**
     * Check if Vulkan instance is initialized
     */
    fun isInstanceInitialized(): Boolean {
        return try {
            // Short-circuits so the native check never sees a zero handle.
            nativeHandle != 0L && nativeIsInstanceInitialized(nativeHandle)
        } catch (e: Exception) {
            SPLogger.e(TAG, "Error checking instance initialization", e)
            false
        }
    }
    
    /**
     * Check if Vulkan is fully initialized
     * Simply return the initialization state
     */
    fun isVulkanInitialized(): Boolean {
        return isInitialized
    }
    
    /**
     * Set the initialized state
     * Used when initialization is done outside this class
     */
    fun setInitialized(initialized: Boolean) {
        // setInitialized(false) leaves deviceSelected and logicalDeviceCreated untouched.
        isInitialized = initialized
        if (initialized) {
            // Also update the step-by-step states from the native side
            deviceSelected = isDeviceSelected()
            logicalDeviceCreated = isLogicalDeviceCreated()
            SPLogger.i(TAG, "VulkanCore state synchronized - deviceSelected: $deviceSelected, logicalDeviceCreated: $logicalDeviceCreated")
        }
    }
    
    
    /**
     * Check if physical device is selected
     */
    fun isDeviceSelected(): Boolean {
        return try {
            nativeHandle != 0L && nativeIsDeviceSelected(nativeHandle)
        } catch (e: Exception) {
            SPLogger.e(TAG, "Error checking device selection", e)
            false
        }
    }
    
    /**
     * Check if logical device is created
     */
    fun isLogicalDeviceCreated(): Boolean {
        return try {
            nativeHandle != 0L && nativeIsLogicalDeviceCreated(nativeHandle)
        } catch (e: Exception) {
            SPLogger.e(TAG, "Error checking logical device creation", e)
            false
        }
    }
    
    /**
     * Get native handle
     */
    fun getNativeHandle(): Long = nativeHandle
    
    /**
     * Get device information
     */
    fun getDeviceInfo(): String {
        // Device info is read only after full initialization.
        return if (isInitialized && nativeHandle != 0L) {
            nativeGetDeviceInfo(nativeHandle)
        } else {
            "Vulkan not initialized"
        }
    }
    
    /**
     * Check if Vulkan is supported on this device
     * by creating and releasing a temporary instance
     */
    fun checkVulkanSupport(): Boolean {
        return try {
            // Uses a separate object so this instance's handle and flags are not changed.
            val testCore = VulkanCore()
            val success = testCore.initializeInstance()
            if (success) {
                // Cleanup is needed only on success; a failed initializeInstance leaves the handle
                // at 0.
                testCore.cleanup()
            }
            success
        } catch (e: Exception) {
            SPLogger.e(TAG, "Error checking Vulkan support", e)
            false
        }
    }
    
    /**
     * Get Vulkan capabilities information
     */
    fun getVulkanCapabilities(): VulkanCapabilities {
        // A snapshot of the Kotlin-side flags, not a fresh native query.
        return VulkanCapabilities(
            vulkanAvailable = isInitialized,
            deviceSelected = deviceSelected,
            logicalDeviceCreated = logicalDeviceCreated,
            deviceInfo = if (isInitialized && nativeHandle != 0L) {
                nativeGetDeviceInfo(nativeHandle)
            } else {
                "N/A"
            }
        )
    }
    
    /**
     * Cleanup Vulkan resources
     */
    fun cleanup() {
        if (nativeHandle != 0L) {
            SPLogger.i(TAG, "🔄 Cleaning up Vulkan resources...")
            
            try {
                nativeCleanup(nativeHandle)
            } catch (e: Exception) {
                SPLogger.e(TAG, "Error during Vulkan cleanup", e)
            }
            
            // The handle is cleared even if nativeCleanup threw, so the same handle is never
            // passed to native code twice.
            nativeHandle = 0L
            isInitialized = false
            deviceSelected = false
            logicalDeviceCreated = false
            
            SPLogger.i(TAG, "✅ Vulkan cleanup completed")
        }
    }
    
    /**
     * Finalize - ensure cleanup
     */
    protected fun finalize() {
        // After an explicit cleanup() the handle is 0 and this does nothing; otherwise cleanup
        // runs on the finalizer thread.
        if (nativeHandle != 0L) {
            SPLogger.w(TAG, "⚠️ VulkanCore was not properly cleaned up, auto-cleaning...")
            cleanup()
        }
    }
    
    // JNI methods
    private external fun nativeInitializeVulkan(): Long
    private external fun nativeSelectPhysicalDevice(handle: Long): Boolean
    private external fun nativeCreateLogicalDevice(handle: Long): Boolean
    private external fun nativeIsInstanceInitialized(handle: Long): Boolean
    private external fun nativeIsDeviceSelected(handle: Long): Boolean
    private external fun nativeIsLogicalDeviceCreated(handle: Long): Boolean
    private external fun nativeGetDeviceInfo(handle: Long): String
    private external fun nativeCleanup(handle: Long)
    
    /**
     * Exception class for Vulkan-related errors
     */
    class VulkanException(message: String, cause: Throwable? = null) : Exception(message, cause)
    
    /**
     * Vulkan capabilities data class
     */
    data class VulkanCapabilities(
        val vulkanAvailable: Boolean,
        val deviceSelected: Boolean,
        val logicalDeviceCreated: Boolean,
        val deviceInfo: String
    ) {
        /**
         * Check if Vulkan is fully ready for use
         */
        fun isFullyInitialized(): Boolean = vulkanAvailable && deviceSelected && logicalDeviceCreated
        
        // Quotes the device string so empty or space-containing values stay visible.
        override fun toString(): String {
            return "VulkanCapabilities(" +
                "available=$vulkanAvailable, " +
                "deviceSelected=$deviceSelected, " +
                "logicalDevice=$logicalDeviceCreated, " +
                "device='$deviceInfo'" +
                ")"
        }
    }
}
