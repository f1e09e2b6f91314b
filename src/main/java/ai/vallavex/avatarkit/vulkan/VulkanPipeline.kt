/*
 * Builds and tears down the Vulkan objects a Gaussian splatting renderer draws with, by calling a
 * native library through JNI, and every call takes the handle from VulkanCore. There are two
 * modes. In direct mode this class creates a render pass in the swapchain color format and builds
 * swapchain framebuffers on it. In offscreen mode createOffscreenResources runs first, the
 * pipeline targets the native offscreen render pass, and a blit pipeline copies that image to the
 * swapchain. Fields hold the handles and flags for what exists, so cleanup, recreatePipeline and
 * the finalizer know what to destroy and in which order.
 */
package ai.vallavex.avatarkit.vulkan

import ai.vallavex.avatarkit.SPLogger

/**
 * Vulkan graphics pipeline manager for Gaussian Splatting rendering
 * Handles render pass, graphics pipeline, and descriptor set layouts
 * 
 * 职责： 
 * ✅ 图形管线：负责 VkRenderPass、VkPipeline、VkDescriptorSetLayout 等的创建和销毁 
 * ✅ 资源绑定：管理描述符集布局、描述符池和描述符集 
 * ✅ 离屏渲染：管理离屏资源和 blit 管线 
 */
class VulkanPipeline(
    private val vulkanCore: VulkanCore,
    private val swapchain: VulkanSwapchain
) {
    
    companion object {
        private const val TAG = "VulkanPipeline"
        
        // Vertex input description for 3DGS
        // Stride = 13 floats * 4 bytes = 52 bytes (position: vec3, color: vec4, covA: vec3, covB: vec3)
        const val POSITION_LOCATION = 0  // vec3 position
        const val COLOR_LOCATION = 1     // vec4 color  
        const val COV_A_LOCATION = 2     // vec3 covariance component A
        const val COV_B_LOCATION = 3     // vec3 covariance component B
        const val BINDING_DESCRIPTION_BINDING = 0
        /**
         * Vertex records are read from binding 0 at this stride. The four attribute slots above
         * add up to 3 + 4 + 3 + 3 = 13 floats, so widening any attribute means changing this value
         * too.
         */
        const val BINDING_DESCRIPTION_STRIDE = 13 * 4  // 52 bytes interleaved
        
        /**
         * Runs once, when the class is first initialized. A missing library is swallowed here, so
         * the class still loads, but any external call below would then fail with
         * UnsatisfiedLinkError at call time.
         */
        init {
            try {
                System.loadLibrary("androidsdk")
            } catch (e: UnsatisfiedLinkError) {
            }
        }
    }
    
    // Pipeline resource handles
    private var currentRenderPass: Long = 0
    private var currentPipelineLayout: Long = 0
    /**
     * Handles hold 0 when nothing has been created. Every create and destroy step tests against 0
     * rather than against a separate flag.
     */
    private var currentGraphicsPipeline: Long = 0
    private var currentDescriptorSetLayout: Long = 0
    /**
     * Set only after every step of a pipeline build succeeds. recreatePipeline clears it while it
     * rebuilds. createDescriptorSets and the finalizer both depend on it.
     */
    private var isPipelineCreated = false
    /**
     * Mirrors the result of the last native offscreen create. It gates
     * create3DGSPipelineForOffscreen and createBlitPipeline, and it tells cleanup whether
     * offscreen resources need destroying.
     */
    private var isOffscreenCreated = false
    private var isBlitPipelineCreated = false
    // True when currentRenderPass belongs to another object and must not be destroyed here.
    private var renderPassOwnedExternally = false
    
    // Pipeline configuration data class
    // 管线配置数据类
    data class PipelineConfig(
        val enableDepthTest: Boolean = true,        // Enable depth testing
        val enableBlending: Boolean = true,         // Enable alpha blending
        val cullMode: CullMode = CullMode.NONE,     // Face culling mode
        val polygonMode: PolygonMode = PolygonMode.FILL,
        val primitiveTopology: PrimitiveTopology = PrimitiveTopology.TRIANGLE_STRIP
    )
    
    enum class CullMode {
        NONE, FRONT, BACK, FRONT_AND_BACK
    }
    
    enum class PolygonMode {
        FILL, LINE, POINT
    }
    
    enum class PrimitiveTopology {
        POINT_LIST, LINE_LIST, LINE_STRIP, TRIANGLE_LIST, TRIANGLE_STRIP, TRIANGLE_FAN
    }
    
    // MARK: - Public Pipeline Management
    
    /**
     * Create complete graphics pipeline for 3D Gaussian Splatting
     * @param shaderProgram Compiled shader program
     * @param config Pipeline configuration
     * @return true if pipeline creation was successful
     
        创建 3D Gaussian Splatting (3DGS) 图形管线的公共 API
        这是创建和配置 Vulkan 图形管线的主要入口点，其中包含多个子步骤
     */
    fun create3DGSPipeline(
        shaderProgram: VulkanShaderManager.VulkanShaderProgram,
        config: PipelineConfig = PipelineConfig()
    ): Boolean {
        // Direct mode: the internal builder creates a new render pass for the swapchain and builds
        // swapchain framebuffers on it. Offscreen sizes are left at 0 because they are ignored in
        // this mode.
        return create3DGSPipelineInternal(shaderProgram, config, useOffscreen = false)
    }
    
    /**
     * Create graphics pipeline for offscreen rendering (renders to RGBA16F)
     */
    fun create3DGSPipelineForOffscreen(
        shaderProgram: VulkanShaderManager.VulkanShaderProgram,
        config: PipelineConfig = PipelineConfig(),
        offscreenWidth: Int = 0,
        offscreenHeight: Int = 0
    ): Boolean {
        // Call order matters: the offscreen render pass this path binds to exists only after
        // createOffscreenResources has succeeded.
        if (!isOffscreenCreated) {
            SPLogger.e(TAG, "Offscreen resources must be created before calling create3DGSPipelineForOffscreen")
            return false
        }
        // Passing 0 for either size makes the viewport fall back to that dimension of the
        // swapchain extent.
        return create3DGSPipelineInternal(shaderProgram, config, useOffscreen = true, offscreenWidth, offscreenHeight)
    }
    
    /**
     * Builds the resources in dependency order: render pass, descriptor set layout, pipeline
     * layout, graphics pipeline, descriptor pool, and framebuffers in direct mode. Each step needs
     * a handle from an earlier one. Any failure after the render pass step calls cleanup, which
     * releases whatever was already made, and returns false.
     */
    private fun create3DGSPipelineInternal(
        shaderProgram: VulkanShaderManager.VulkanShaderProgram,
        config: PipelineConfig,
        useOffscreen: Boolean,
        offscreenWidth: Int = 0,
        offscreenHeight: Int = 0
    ): Boolean {
        if (!vulkanCore.isVulkanInitialized()) {
            SPLogger.e(TAG, "VulkanCore not initialized")
            return false
        }
        
        // This handle identifies the native context that every external call below works on. A
        // value of 0 means no usable context.
        val vkCoreHandle = vulkanCore.getNativeHandle()
        if (vkCoreHandle == 0L) {
            SPLogger.e(TAG, "Invalid native handle")
            return false
        }
        
        // The swapchain must exist first, because its extent and its color format feed the
        // viewport and the render pass.
        if (!swapchain.isSwapchainReady()) {
            SPLogger.e(TAG, "Swapchain not ready")
            return false
        }
        
        SPLogger.i(TAG, "🔄 Creating 3DGS graphics pipeline (offscreen=$useOffscreen)...")
        
        try {
            // 1. 创建/获取渲染通道
            // Offscreen pipelines use the render pass owned by the native offscreen resources.
            if (useOffscreen) {
                // Offscreen mode fetches an existing render pass instead of creating one.
                currentRenderPass = nativeGetOffscreenRenderPass(vkCoreHandle)
                // No resource has been created yet in this call, so it returns without cleaning
                // up.
                if (currentRenderPass == 0L) {
                    SPLogger.e(TAG, "Offscreen render pass not available")
                    return false
                }
                // Marks the render pass as belonging to the native offscreen resources, so cleanup
                // clears the field without destroying that render pass.
                renderPassOwnedExternally = true
                SPLogger.d(TAG, "✅ Using offscreen render pass")
            } else {
                SPLogger.d(TAG, "Creating render pass...")
                // The render pass takes the swapchain color format, the fixed depth format
                // declared at the bottom of the class, and the two config flags that change its
                // attachments.
                currentRenderPass = nativeCreateRenderPass(
                    vkCoreHandle,
                    getSwapchainColorFormat(), // 使用交换链颜色格式
                    depthFormat,
                    config.enableDepthTest,
                    config.enableBlending
                )
                
                if (currentRenderPass == 0L) {
                    SPLogger.e(TAG, "Failed to create render pass")
                    return false
                }
                
                SPLogger.d(TAG, "✅ Render pass created")
            }
            
            // 2. Create descriptor set layout
            SPLogger.d(TAG, "Creating descriptor set layout...")
            // The descriptor set layout must come before the pipeline layout, which is built from
            // it on the next step.
            currentDescriptorSetLayout = nativeCreateDescriptorSetLayout(vkCoreHandle)
            
            if (currentDescriptorSetLayout == 0L) {
                SPLogger.e(TAG, "Failed to create descriptor set layout")
                // At this point cleanup also destroys the render pass created above, unless it is
                // the externally owned offscreen one.
                cleanup()
                return false
            }
            
            SPLogger.d(TAG, "✅ Descriptor set layout created")
            
            // 3. Create pipeline layout  
            SPLogger.d(TAG, "Creating pipeline layout...")
            // The descriptor set layout is the only input from this class. recreatePipeline later
            // reuses this pipeline layout rather than building it again.
            currentPipelineLayout = nativeCreatePipelineLayout(
                vkCoreHandle,
                currentDescriptorSetLayout
            )
            
            if (currentPipelineLayout == 0L) {
                SPLogger.e(TAG, "Failed to create pipeline layout")
                cleanup()
                return false
            }
            
            SPLogger.d(TAG, "✅ Pipeline layout created")
            
            // 4. Create graphics pipeline
            SPLogger.d(TAG, "Creating graphics pipeline...")
            val swapchainExtent = swapchain.getSwapchainExtent()
            // Example: offscreen 1024 by 1024 on a 1080 by 2340 swapchain gives a 1024 by 1024
            // viewport. If offscreenWidth is 0 in that case, the width falls back to 1080. Direct
            // mode always uses the swapchain extent.
            val viewportW = if (useOffscreen && offscreenWidth > 0) offscreenWidth else swapchainExtent.first
            val viewportH = if (useOffscreen && offscreenHeight > 0) offscreenHeight else swapchainExtent.second

            // The viewport size is baked into the pipeline, so a size change needs a new pipeline,
            // which is what recreatePipeline provides.
            currentGraphicsPipeline = nativeCreateGraphicsPipeline(
                vkCoreHandle,
                shaderProgram.vertexShaderModule,
                shaderProgram.fragmentShaderModule,
                currentPipelineLayout,
                currentRenderPass,
                viewportW,
                viewportH
            )
            
            if (currentGraphicsPipeline == 0L) {
                SPLogger.e(TAG, "Failed to create graphics pipeline")
                cleanup()
                return false
            }
            
            SPLogger.d(TAG, "✅ Graphics pipeline created")
            
            // 5. Create descriptor pool
            SPLogger.d(TAG, "Creating descriptor pool...")
            // The pool lives on the native side. Only a success flag comes back, so no handle is
            // kept here, and cleanup has no pool field to release.
            val poolCreated = nativeCreateDescriptorPool(vkCoreHandle)
            
            if (!poolCreated) {
                SPLogger.e(TAG, "Failed to create descriptor pool")
                cleanup()
                return false
            }
            
            SPLogger.d(TAG, "✅ Descriptor pool created")
            
            // 6. Create framebuffers
            if (!useOffscreen) {
                SPLogger.d(TAG, "Creating framebuffers...")
                // Direct mode only. In offscreen mode, swapchain framebuffers are built later
                // against the blit render pass by recreateSwapchainFramebuffersForBlit or
                // recreatePipeline.
                val framebuffersCreated = nativeCreateFramebuffers(
                    vkCoreHandle,
                    currentRenderPass
                )
                
                if (!framebuffersCreated) {
                    SPLogger.e(TAG, "Failed to create framebuffers")
                    cleanup()
                    return false
                }
                
                SPLogger.d(TAG, "✅ Framebuffers created")
            }
            
            // Set only after every step has succeeded, so a partial build never reports itself
            // ready.
            isPipelineCreated = true
            SPLogger.i(TAG, "🎉 3DGS graphics pipeline created successfully!")
            SPLogger.i(TAG, "  Viewport: ${viewportW}x${viewportH}, offscreen=$useOffscreen")
            
            return true
            
        } catch (e: Exception) {
            SPLogger.e(TAG, "Exception creating graphics pipeline", e)
            // Catches exceptions from the native calls or from logging, releases any partial
            // state, and reports failure as false instead of throwing.
            cleanup()
            return false
        }
    }
    
    /**
     * Recreate pipeline for new framebuffer sizes
     */
    fun recreatePipeline(
        shaderProgram: VulkanShaderManager.VulkanShaderProgram,
        blitShaderProgram: VulkanShaderManager.VulkanShaderProgram? = null,
        offscreenWidth: Int = 0,
        offscreenHeight: Int = 0
    ): Boolean {
        // The call goes ahead if the pipeline was built or the pipeline layout still exists. An
        // earlier recreate that failed after clearing the flag keeps the layout, so a later call
        // can retry.
        if (!isPipelineCreated && currentPipelineLayout == 0L) {
            SPLogger.e(TAG, "Pipeline not created")
            return false
        }
        
        val vkCoreHandle = vulkanCore.getNativeHandle()
        if (vkCoreHandle == 0L) return false
        
        SPLogger.i(TAG, "🔄 Recreating graphics pipeline...")

        val swapchainExtent = swapchain.getSwapchainExtent()
        // Unlike the builder, this fallback ignores the mode. The offscreen size is used whenever
        // it is positive, but only the blit branch below reads these values.
        val viewportW = if (offscreenWidth > 0) offscreenWidth else swapchainExtent.first
        val viewportH = if (offscreenHeight > 0) offscreenHeight else swapchainExtent.second

        // Destroy the main pipeline
        if (currentGraphicsPipeline != 0L) {
            // Only the graphics pipeline is destroyed. The pipeline layout and the descriptor set
            // layout stay and are reused for the new pipeline.
            nativeDestroyGraphicsPipeline(vkCoreHandle, currentGraphicsPipeline)
            currentGraphicsPipeline = 0L
        }
        isPipelineCreated = false

        // The mode is chosen by whether a blit shader program is passed: non-null rebuilds the
        // offscreen chain, null rebuilds for the swapchain directly.
        if (blitShaderProgram != null) {
            // Offscreen mode: rebuild everything offscreen + blit
            if (isBlitPipelineCreated) {
                // The blit pipeline is destroyed before the offscreen resources, the same order
                // cleanup uses.
                destroyBlitPipeline()
            }
            if (isOffscreenCreated) {
                destroyOffscreenResources()
            }
            // Cleared because the render pass it pointed to belonged to the offscreen resources
            // just destroyed.
            currentRenderPass = 0L

            // createOffscreenResources() creates (or re-creates) the offscreen render pass and its framebuffer.
            if (!createOffscreenResources(viewportW, viewportH)) {
                SPLogger.e(TAG, "Failed to recreate offscreen resources")
                return false
            }

            // The handle must be fetched again after recreation, because the previous offscreen
            // render pass no longer exists.
            currentRenderPass = nativeGetOffscreenRenderPass(vkCoreHandle)
            renderPassOwnedExternally = true  // Offscreen render pass belongs to native.
            if (currentRenderPass == 0L) {
                SPLogger.e(TAG, "Failed to get new offscreen render pass")
                return false
            }

            // Recreate main GS pipeline targeting offscreen viewport size.
            currentGraphicsPipeline = nativeCreateGraphicsPipeline(
                vkCoreHandle,
                shaderProgram.vertexShaderModule,
                shaderProgram.fragmentShaderModule,
                currentPipelineLayout,
                currentRenderPass,
                viewportW,
                viewportH
            )
            if (currentGraphicsPipeline == 0L) {
                SPLogger.e(TAG, "Failed to recreate graphics pipeline")
                return false
            }

            // This succeeds only because createOffscreenResources above has just set the offscreen
            // flag, which createBlitPipeline requires.
            if (!createBlitPipeline(blitShaderProgram)) {
                SPLogger.e(TAG, "Failed to recreate blit pipeline")
                return false
            }

            // Rebuild swapchain framebuffers for the blit render pass (swapchain extent).
            val blitRenderPass = nativeGetBlitRenderPass(vkCoreHandle)
            // Swapchain framebuffers are rebuilt on the blit render pass at the swapchain extent,
            // since the blit writes to swapchain images while the main pipeline writes to the
            // offscreen image.
            if (blitRenderPass == 0L || !nativeCreateFramebuffers(vkCoreHandle, blitRenderPass)) {
                SPLogger.e(TAG, "Failed to recreate swapchain framebuffers for blit")
                return false
            }
        } else {
            // Non-offscreen mode: render directly to swapchain
            // Recreate main pipeline with current swapchain extent
            currentGraphicsPipeline = nativeCreateGraphicsPipeline(
                vkCoreHandle,
                shaderProgram.vertexShaderModule,
                shaderProgram.fragmentShaderModule,
                currentPipelineLayout,
                currentRenderPass,
                swapchainExtent.first,
                swapchainExtent.second
            )

            // The new pipeline reuses the current render pass and the unchanged pipeline layout,
            // and only the viewport follows the new swapchain extent.
            if (currentGraphicsPipeline == 0L) {
                SPLogger.e(TAG, "Failed to recreate graphics pipeline")
                return false
            }
            
            // The framebuffers are rebuilt on the same render pass so they match the new swapchain
            // images.
            if (!nativeCreateFramebuffers(vkCoreHandle, currentRenderPass)) {
                SPLogger.e(TAG, "Failed to recreate framebuffers")
                return false
            }
        }

        // Reached only if every step of the chosen branch succeeded. On any earlier return the
        // flag stays false.
        isPipelineCreated = true
        SPLogger.i(
            TAG,
            "✅ Graphics pipeline recreated successfully (offscreen=${viewportW}x${viewportH}, swapchain=${swapchainExtent.first}x${swapchainExtent.second})"
        )
        return true
    }
    
    /**
     * Get current render pass handle
     */
    fun getRenderPass(): Long = currentRenderPass
    
    /**
     * Get current pipeline layout handle
     */
    fun getPipelineLayout(): Long = currentPipelineLayout
    
    /**
     * Get current graphics pipeline handle
     */
    fun getGraphicsPipeline(): Long = currentGraphicsPipeline
    
    /**
     * Get current descriptor set layout handle
     */
    fun getDescriptorSetLayout(): Long = currentDescriptorSetLayout
    
    /**
     * Create descriptor sets for uniform buffers
     * @param uniformBufferHandle Vulkan uniform buffer handle
     * @return true if descriptor sets were created successfully
     */
    fun createDescriptorSets(uniformBufferHandle: Long): Boolean {
        SPLogger.d(TAG, "Creating descriptor sets for uniform buffer: $uniformBufferHandle")
        
        // The flag confirms that the descriptor set layout and the pool this call allocates from
        // were both created by the pipeline build.
        if (!isPipelineCreated) {
            SPLogger.e(TAG, "Pipeline not created")
            return false
        }
        
        val vkCoreHandle = vulkanCore.getNativeHandle()
        if (vkCoreHandle == 0L) return false
        
        // Allocation and the write of the uniform buffer binding both happen natively. The result
        // is passed back unchanged after logging.
        return nativeCreateDescriptorSets(vkCoreHandle, uniformBufferHandle)
            .also { success ->
                if (success) {
                    SPLogger.d(TAG, "✅ Descriptor sets created and bound successfully")
                } else {
                    SPLogger.e(TAG, "Failed to create descriptor sets")
                }
            }
    }
    
    /**
     * Create offscreen resources for RGBA16F rendering.
     * Must be called before create3DGSPipelineForOffscreen.
     */
    fun createOffscreenResources(width: Int, height: Int): Boolean {
        val vkCoreHandle = vulkanCore.getNativeHandle()
        if (vkCoreHandle == 0L) return false
        
        // Calling this again with a new size replaces the old resources, because the existing ones
        // are destroyed before the new ones are created.
        if (isOffscreenCreated) {
            destroyOffscreenResources()
        }
        
        // The flag takes the native result directly, so it stays false when creation fails after
        // an earlier destroy.
        isOffscreenCreated = nativeCreateOffscreenResources(vkCoreHandle, width, height)
        if (isOffscreenCreated) {
            SPLogger.d(TAG, "✅ Offscreen resources created: ${width}x${height} RGBA16F")
        } else {
            SPLogger.e(TAG, "Failed to create offscreen resources")
        }
        return isOffscreenCreated
    }
    
    /**
     * Create blit pipeline that draws the offscreen image to the swapchain.
     */
    fun createBlitPipeline(blitShaderProgram: VulkanShaderManager.VulkanShaderProgram): Boolean {
        val vkCoreHandle = vulkanCore.getNativeHandle()
        if (vkCoreHandle == 0L) return false
        
        if (!isOffscreenCreated) {
            SPLogger.e(TAG, "Offscreen resources must be created before blit pipeline")
            return false
        }
        
        // The blit writes swapchain images, so it takes the swapchain color format rather than the
        // offscreen format.
        isBlitPipelineCreated = nativeCreateBlitPipeline(
            vkCoreHandle,
            blitShaderProgram.vertexShaderModule,
            blitShaderProgram.fragmentShaderModule,
            getSwapchainColorFormat()
        )
        
        if (isBlitPipelineCreated) {
            SPLogger.d(TAG, "✅ Blit pipeline created")
        } else {
            SPLogger.e(TAG, "Failed to create blit pipeline")
        }
        return isBlitPipelineCreated
    }
    
    /**
     * Destroy offscreen resources.
     */
    fun destroyOffscreenResources() {
        val vkCoreHandle = vulkanCore.getNativeHandle()
        // With no native context this returns without clearing the flag, so the state still says
        // the resources exist.
        if (vkCoreHandle == 0L) return
        nativeDestroyOffscreenResources(vkCoreHandle)
        isOffscreenCreated = false
    }
    
    /**
     * Destroy blit pipeline.
     */
    fun destroyBlitPipeline() {
        val vkCoreHandle = vulkanCore.getNativeHandle()
        if (vkCoreHandle == 0L) return
        // Blit resources are released natively, and this class keeps no handle for them, only the
        // flag.
        nativeDestroyBlitPipeline(vkCoreHandle)
        isBlitPipelineCreated = false
    }
    
    /**
     * Recreate swapchain framebuffers with the blit render pass.
     */
    fun recreateSwapchainFramebuffersForBlit(): Boolean {
        val vkCoreHandle = vulkanCore.getNativeHandle()
        if (vkCoreHandle == 0L) return false
        // The render pass comes from the blit pipeline, so this works only after
        // createBlitPipeline has succeeded.
        val blitRenderPass = nativeGetBlitRenderPass(vkCoreHandle)
        if (blitRenderPass == 0L) {
            SPLogger.e(TAG, "Blit render pass not available")
            return false
        }
        // Meant for a swapchain rebuild in offscreen mode, when only the framebuffers need to
        // follow the new swapchain images.
        return nativeCreateFramebuffers(vkCoreHandle, blitRenderPass)
    }
    
    /**
     * Check if pipeline is ready for rendering
     */
    fun isPipelineReady(): Boolean = isPipelineCreated
    
    /**
     * Get pipeline information
     */
    fun getPipelineInfo(): PipelineInfo {
        // The viewport reported here is always the swapchain extent, even when the pipeline was
        // built at an offscreen size.
        val swapchainExtent = swapchain.getSwapchainExtent()
        
        return PipelineInfo(
            renderPass = currentRenderPass,
            pipelineLayout = currentPipelineLayout, 
            graphicsPipeline = currentGraphicsPipeline,
            descriptorSetLayout = currentDescriptorSetLayout,
            viewportWidth = swapchainExtent.first,
            viewportHeight = swapchainExtent.second,
            ready = isPipelineCreated
        )
    }
    
    data class PipelineInfo(
        val renderPass: Long,
        val pipelineLayout: Long,
        val graphicsPipeline: Long,
        val descriptorSetLayout: Long,
        val viewportWidth: Int,
        val viewportHeight: Int,
        val ready: Boolean
    ) {
        override fun toString(): String {
            return "PipelineInfo(ready=$ready, viewport=${viewportWidth}x$viewportHeight, renderPass=$renderPass, pipeline=$graphicsPipeline)"
        }
    }
    
    /**
     * 获取交换链颜色格式
     */
    private fun getSwapchainColorFormat(): Int {
        val swapchainInfo = swapchain.getSwapchainInfo()
        SPLogger.d(TAG, "Using swapchain format from native: ${swapchainInfo.format}")
        // A format of 0 is treated as unavailable and replaced by the fallback below.
        return if (swapchainInfo.format != 0) {
            swapchainInfo.format
        } else {
            // 回退到 VK_FORMAT_B8G8R8A8_UNORM (37)
            SPLogger.w(TAG, "Swapchain format not available, falling back to B8G8R8A8_UNORM")
            37
        }
    }
    
    /**
     * Safe to call on a partly built pipeline: each handle is released only if it is non-zero and
     * then set back to 0, so repeated calls do nothing more.
     */
    fun cleanup() {
        SPLogger.i(TAG, "🔄 Cleaning up pipeline resources...")
        
        val vkCoreHandle = vulkanCore.getNativeHandle()
        // With no native context it returns without touching anything, so all handles and flags
        // keep their values.
        if (vkCoreHandle == 0L) return
        
        try {
            // Destroy offscreen and blit resources first
            if (isBlitPipelineCreated) {
                destroyBlitPipeline()
            }
            if (isOffscreenCreated) {
                destroyOffscreenResources()
            }
            
            // Destroy in reverse order of creation
            if (currentGraphicsPipeline != 0L) {
                nativeDestroyGraphicsPipeline(vkCoreHandle, currentGraphicsPipeline)
                currentGraphicsPipeline = 0L
            }
            
            if (currentPipelineLayout != 0L) {
                nativeDestroyPipelineLayout(vkCoreHandle, currentPipelineLayout)
                currentPipelineLayout = 0L
            }
            
            if (currentDescriptorSetLayout != 0L) {
                nativeDestroyDescriptorSetLayout(vkCoreHandle, currentDescriptorSetLayout)
                currentDescriptorSetLayout = 0L
            }
            
            // The render pass is destroyed only when this class created it. The offscreen render
            // pass is left for the native offscreen teardown.
            if (currentRenderPass != 0L && !renderPassOwnedExternally) {
                nativeDestroyRenderPass(vkCoreHandle, currentRenderPass)
            }
            // The field and the ownership flag are reset in both cases, so the next build starts
            // from a clean state.
            currentRenderPass = 0L
            renderPassOwnedExternally = false
            
            isPipelineCreated = false
            
            SPLogger.i(TAG, "✅ Pipeline cleanup completed")
            
        } catch (e: Exception) {
            SPLogger.e(TAG, "Error during pipeline cleanup", e)
        }
    }
    
    /**
     * Finalizer to ensure cleanup
     */
    protected fun finalize() {
        // Runs during garbage collection only if the pipeline is still flagged as built, and it
        // depends on the VulkanCore handle still being valid at that time.
        if (isPipelineCreated) {
            SPLogger.w(TAG, "⚠️ VulkanPipeline was not properly cleaned up, auto-cleaning...")
            cleanup()
        }
    }
    
    /**
     * A fixed depth format passed into the direct-mode render pass, since no depth format is
     * queried from the swapchain.
     */
    private val depthFormat: Int
        get() = 126  // VK_FORMAT_D32_SFLOAT
    
    // Native 方法声明
    private external fun nativeCreateRenderPass(
        handle: Long,
        colorFormat: Int,
        depthFormat: Int,
        enableDepthTest: Boolean,
        enableBlending: Boolean
    ): Long
    /**
     * Returns 0 when the native offscreen resources have not been created.
     */
    private external fun nativeGetOffscreenRenderPass(handle: Long): Long
    
    private external fun nativeCreateDescriptorSetLayout(handle: Long): Long
    private external fun nativeCreatePipelineLayout(
        handle: Long,
        descriptorSetLayout: Long
    ): Long
    
    /**
     * The last two arguments set the viewport size, which may be an offscreen size rather than the
     * swapchain extent.
     */
    private external fun nativeCreateGraphicsPipeline(
        handle: Long,
        vertexShaderModule: Long,
        fragmentShaderModule: Long,
        pipelineLayout: Long,
        renderPass: Long,
        swapchainExtentWidth: Int,
        swapchainExtentHeight: Int
    ): Long
    
    private external fun nativeCreateDescriptorPool(handle: Long): Boolean
    /**
     * Used both with this class's own render pass and with the blit render pass, depending on the
     * mode.
     */
    private external fun nativeCreateFramebuffers(handle: Long, renderPass: Long): Boolean
    private external fun nativeCreateDescriptorSets(handle: Long, uniformBufferHandle: Long): Boolean
    
    /**
     * Called by cleanup only for a render pass this class created itself.
     */
    private external fun nativeDestroyRenderPass(handle: Long, renderPass: Long)
    private external fun nativeDestroyDescriptorSetLayout(handle: Long, layout: Long)
    private external fun nativeDestroyPipelineLayout(handle: Long, layout: Long)
    private external fun nativeDestroyGraphicsPipeline(handle: Long, pipeline: Long)
    
    // Offscreen resources
    private external fun nativeCreateOffscreenResources(handle: Long, width: Int, height: Int): Boolean
    private external fun nativeDestroyOffscreenResources(handle: Long)

    // Blit pipeline
    private external fun nativeCreateBlitPipeline(
        handle: Long,
        blitVertShaderModule: Long,
        blitFragShaderModule: Long,
        colorFormat: Int
    ): Boolean
    private external fun nativeDestroyBlitPipeline(handle: Long)
    /**
     * Returns 0 when no blit pipeline exists, and the callers check for that before building
     * framebuffers.
     */
    private external fun nativeGetBlitRenderPass(handle: Long): Long

    class PipelineException(message: String, cause: Throwable? = null) : Exception(message, cause)
}
