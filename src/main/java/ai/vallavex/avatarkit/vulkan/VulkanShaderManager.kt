package ai.vallavex.avatarkit.vulkan

import ai.vallavex.avatarkit.SPLogger
import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Vulkan Shader Manager
 * 
 * Loads SPIR-V shaders from assets and manages the Vulkan shader modules created from them
 */
class VulkanShaderManager(
    private val context: Context,
    private val vulkanCore: VulkanCore
) {
    
    companion object {
        private const val TAG = "VulkanShaderManager"
        
        // Shader types
        const val VERTEX_SHADER = 0
        const val FRAGMENT_SHADER = 1
        
        /**
         * This runs when the class is first initialized, so the library is loaded before any
         * external method of an instance can be called.
         */
        init {
            try {
                // If loading fails, the error is swallowed here and shows up at the first native
                // call instead. UnsatisfiedLinkError is an Error, so the catch (Exception) blocks
                // below do not intercept it.
                System.loadLibrary("androidsdk")
            } catch (e: UnsatisfiedLinkError) {
                // Library may be already loaded
            }
        }
    }
    
    // Data classes for Vulkan shader management
    data class VkShaderStageInfo(
        val stage: Int,
        val module: Long,
        val entryPoint: String = "main"
    )
    
    /**
     * Each module handle appears twice, once as a field and once inside its stage info, with
     * identical values. The handles are also cached in shaderModules and destroyed by cleanup(),
     * after which copies held in a program refer to destroyed modules.
     */
    data class VulkanShaderProgram(
        val vertexShaderModule: Long,
        val fragmentShaderModule: Long,
        val vertexShaderStage: VkShaderStageInfo,
        val fragmentShaderStage: VkShaderStageInfo
    )
    
    // Loaded shader modules cache
    private val shaderModules = mutableMapOf<String, Long>()
    
    // Compiled SPIR-V shader asset paths
    private object ShaderPaths {
        /**
         * These paths are relative to the assets root and must match the names of the compiled
         * .spv files packaged with the app.
         */
        const val BLIT_VERTEX_SPIRV = "shaders/vulkan/compiled/blit.vert.spv"
        const val BLIT_FRAGMENT_SPIRV = "shaders/vulkan/compiled/blit.frag.spv"
        
        // 3D Gaussian Splatting shaders
        const val GAUSSIAN_VERTEX_SPIRV = "shaders/vulkan/compiled/gaussian_progressive.vert.spv"
        const val GAUSSIAN_FRAGMENT_SPIRV = "shaders/vulkan/compiled/gaussian_progressive.frag.spv"
    }
    
    /**
     * Load 3D Gaussian Splatting shader program
     * @return Shader program data or null if failed
     */
    fun load3DGSShaderProgram(): VulkanShaderProgram? {
        SPLogger.i(TAG, "Loading 3D Gaussian Splatting Vulkan shader program...")
        
        // The early `return null` statements inside the try exit the function directly, bypassing
        // the catch.
        return try {
            // Load vertex shader
            val vertexShaderSPIRV = loadSPIRVShader(ShaderPaths.GAUSSIAN_VERTEX_SPIRV)
            
            // Load fragment shader
            val fragmentShaderSPIRV = loadSPIRVShader(ShaderPaths.GAUSSIAN_FRAGMENT_SPIRV)
            
            // Both files are read before this check, and no module exists yet, so returning here
            // leaves nothing to release.
            if (vertexShaderSPIRV == null || fragmentShaderSPIRV == null) {
                SPLogger.e(TAG, "Failed to load 3DGS SPIR-V shader files")
                return null
            }
            
            // Create Vulkan shader modules
            val vertexShaderModule = createShaderModule(vertexShaderSPIRV, "gaussian_splat_vertex")
            val fragmentShaderModule = createShaderModule(fragmentShaderSPIRV, "gaussian_splat_fragment")
            
            // createShaderModule returns 0 when the core handle is 0, so one nonzero module here
            // means the handle was live when it was created. Only the module that was actually
            // created is destroyed. The handle is read again because it may have gone to 0 since.
            if (vertexShaderModule == 0L || fragmentShaderModule == 0L) {
                SPLogger.e(TAG, "Failed to create 3DGS shader modules")
                // Cleanup on failure
                val handle = vulkanCore.getNativeHandle()
                if (handle != 0L) {
                    if (vertexShaderModule != 0L) {
                        nativeDestroyShaderModule(handle, vertexShaderModule)
                    }
                    if (fragmentShaderModule != 0L) {
                        nativeDestroyShaderModule(handle, fragmentShaderModule)
                    }
                }
                return null
            }
            
            val shaderProgram = VulkanShaderProgram(
                vertexShaderModule = vertexShaderModule,
                fragmentShaderModule = fragmentShaderModule,
                vertexShaderStage = VkShaderStageInfo(VERTEX_SHADER, vertexShaderModule),
                fragmentShaderStage = VkShaderStageInfo(FRAGMENT_SHADER, fragmentShaderModule)
            )
            
            // Cache the modules
            shaderModules["gaussian_splat_vertex"] = vertexShaderModule
            shaderModules["gaussian_splat_fragment"] = fragmentShaderModule
            
            SPLogger.i(TAG, "🎉 3D Gaussian Splatting shader program loaded successfully!")
            return shaderProgram
            
        } catch (e: Exception) {
            SPLogger.e(TAG, "Error loading 3DGS shader program", e)
            null
        }
    }
    
    /**
     * Load Vulkan blit shader program
     * @return Shader program data or null if failed
     */
    fun loadBlitShaderProgram(): VulkanShaderProgram? {
        SPLogger.i(TAG, "Loading Blit shader program...")
        
        return try {
            // Load vertex shader
            val vertexShaderSPIRV = loadSPIRVShader(ShaderPaths.BLIT_VERTEX_SPIRV)
            
            // Load fragment shader
            val fragmentShaderSPIRV = loadSPIRVShader(ShaderPaths.BLIT_FRAGMENT_SPIRV)
            
            // No module has been created at this point, so an early return needs no cleanup.
            if (vertexShaderSPIRV == null || fragmentShaderSPIRV == null) {
                SPLogger.e(TAG, "Failed to load Blit SPIR-V shader files")
                return null
            }
            
            // Create Vulkan shader modules
            val vertexShaderModule = createShaderModule(vertexShaderSPIRV, "blit_vertex")
            val fragmentShaderModule = createShaderModule(fragmentShaderSPIRV, "blit_fragment")
            
            // This follows the same rule as the 3DGS path: destroy whichever single module was
            // created, and only while the core handle is nonzero.
            if (vertexShaderModule == 0L || fragmentShaderModule == 0L) {
                SPLogger.e(TAG, "Failed to create Blit shader modules")
                // Cleanup on failure
                val handle = vulkanCore.getNativeHandle()
                if (handle != 0L) {
                    if (vertexShaderModule != 0L) {
                        nativeDestroyShaderModule(handle, vertexShaderModule)
                    }
                    if (fragmentShaderModule != 0L) {
                        nativeDestroyShaderModule(handle, fragmentShaderModule)
                    }
                }
                return null
            }
            
            // Create shader stage info
            val vertexStageInfo = VkShaderStageInfo(VERTEX_SHADER, vertexShaderModule)
            val fragmentStageInfo = VkShaderStageInfo(FRAGMENT_SHADER, fragmentShaderModule)
            
            val shaderProgram = VulkanShaderProgram(
                vertexShaderModule = vertexShaderModule,
                fragmentShaderModule = fragmentShaderModule,
                vertexShaderStage = vertexStageInfo,
                fragmentShaderStage = fragmentStageInfo
            )
            
            // Cache the modules
            shaderModules["blit_vertex"] = vertexShaderModule
            shaderModules["blit_fragment"] = fragmentShaderModule
            
            SPLogger.i(TAG, "✅ Blit shader program loaded successfully")
            shaderProgram
            
        } catch (e: Exception) {
            SPLogger.e(TAG, "Error loading Blit shader program", e)
            null
        }
    }
    
    /**
     * Load GLSL shader source from assets
     * @param assetPath Path to GLSL file in assets
     * @return Shader source code (every line terminated by '\n') or null if failed
     */
    private fun loadShaderFromAssets(assetPath: String): String? {
        return try {
            // assets.open throws IOException for a missing path, which is caught below. Other
            // exceptions propagate to the caller.
            context.assets.open(assetPath).use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    val builder = StringBuilder()
                    while (true) {
                        // readLine strips the line terminators and the loop re-adds '\n' to each
                        // line. For example, "a\r\nb" becomes "a\nb\n", and an empty file yields
                        // "".
                        val line = reader.readLine() ?: break
                        builder.append(line).append('\n')
                    }
                    builder.toString()
                }
            }
        } catch (e: IOException) {
            SPLogger.e(TAG, "Error loading shader from assets: $assetPath", e)
            null
        }
    }
    
    /**
     * Load pre-compiled SPIR-V shader from assets
     * @param assetPath Path to SPIR-V file in assets
     * @return SPIR-V bytecode or null if failed
     */
    private fun loadSPIRVShader(assetPath: String): ByteArray? {
        // Catching Exception turns a missing asset or read error into null, which the loaders
        // treat as failure. The bytes are not checked here for size or header.
        return try {
            SPLogger.i(TAG, "Loading SPIR-V shader: $assetPath")
            
            context.assets.open(assetPath).use { inputStream ->
                inputStream.readBytes().also { spirv ->
                    SPLogger.i(TAG, "Successfully loaded SPIR-V shader: ${spirv.size} bytes")
                }
            }
        } catch (e: Exception) {
            SPLogger.e(TAG, "Failed to load SPIR-V shader: $assetPath", e)
            null
        }
    }
    
    /**
     * Fallback path: loads the fallback GLSL shader from assets and returns hardcoded SPIR-V for it.
     * The given GLSL source is not compiled.
     */
    private fun compileFallbackGLSLToSPIRV(glslSource: String, shaderType: Int): ByteArray? {
        // This string is used only in log text. It does not select a path.
        val shaderTypeStr = when (shaderType) {
            VERTEX_SHADER -> "vertex"
            FRAGMENT_SHADER -> "fragment"
            else -> "unknown"
        }
        
        SPLogger.w(TAG, "Loading fallback $shaderTypeStr shader from assets")
        
        return try {
            // `return null` inside the try exits the whole function, so an unknown type gets no
            // hardcoded fallback.
            val fallbackPath = when (shaderType) {
                VERTEX_SHADER -> "shaders/vulkan/fallback_vertex.glsl"
                FRAGMENT_SHADER -> "shaders/vulkan/fallback_fragment.glsl"
                else -> return null
            }
            
            val fallbackSource = loadShaderFromAssets(fallbackPath)
            // A missing asset (null after an IOException) and an empty file both fall back to the
            // built-in bytecode.
            if (fallbackSource.isNullOrEmpty()) {
                SPLogger.e(TAG, "Failed to load fallback $shaderTypeStr shader, using hardcoded version")
                return when (shaderType) {
                    VERTEX_SHADER -> getBasicVertexShaderSPIRV()
                    FRAGMENT_SHADER -> getBasicFragmentShaderSPIRV()
                    else -> null
                }
            }
            
            SPLogger.i(TAG, "Using fallback $shaderTypeStr shader (${fallbackSource.length} chars)")
            
            // NOTE: This still creates simplified SPIR-V, not true compilation
            createSimpleSPIRVForFallback(fallbackSource, shaderType)
            
        } catch (e: Exception) {
            SPLogger.e(TAG, "Error loading fallback $shaderTypeStr shader", e)
            // Any other exception also falls back to the built-in bytecode. An unknown type still
            // yields null.
            when (shaderType) {
                VERTEX_SHADER -> getBasicVertexShaderSPIRV()
                FRAGMENT_SHADER -> getBasicFragmentShaderSPIRV()
                else -> null
            }
        }
    }
    
    /**
     * Create simplified SPIR-V for fallback shaders
     */
    private fun createSimpleSPIRVForFallback(glslSource: String, shaderType: Int): ByteArray? {
        SPLogger.i(TAG, "Creating simplified SPIR-V for fallback $shaderType")
        
        // Returns hardcoded SPIR-V; the GLSL source is not compiled
        return when (shaderType) {
            VERTEX_SHADER -> getImprovedVertexShaderSPIRV()
            FRAGMENT_SHADER -> getImprovedFragmentShaderSPIRV()
            else -> null
        }
    }
    
    /**
     * Get improved vertex shader SPIR-V
     */
    private fun getImprovedVertexShaderSPIRV(): ByteArray {
        SPLogger.i(TAG, "Using basic vertex shader SPIR-V (improved version)")
        // Still using hardcoded SPIR-V
        return getBasicVertexShaderSPIRV()
    }
    
    /**
     * Get basic vertex shader SPIR-V bytecode
     */
    private fun getBasicVertexShaderSPIRV(): ByteArray {
        SPLogger.i(TAG, "Using fullscreen triangle vertex shader (Android Vulkan tutorial style)")
        return createSimpleQuadVertexSPIRV()
    }
    
    /**
     * Create a minimal hardcoded vertex shader SPIR-V
     */
    private fun createSimpleQuadVertexSPIRV(): ByteArray {
        // A new array is built on every call. Vulkan requires the SPIR-V code size to be a
        // multiple of 4 bytes, so edits must keep whole 4-byte words. The Bound word must stay
        // greater than every result id used, so adding ids means raising it.
        return byteArrayOf(
            // SPIRV Header
            0x03, 0x02, 0x23, 0x07,  // Magic number
            0x00, 0x00, 0x01, 0x00,  // Version 1.0
            0x08, 0x00, 0x08, 0x00,  // Generator magic
            0x14, 0x00, 0x00, 0x00,  // Bound
            0x00, 0x00, 0x00, 0x00,  // Schema
            
            // OpCapability Shader
            0x11, 0x00, 0x02, 0x00,
            0x01, 0x00, 0x00, 0x00,
            
            // %1 = OpExtInstImport "GLSL.std.450"
            0x0B, 0x00, 0x06, 0x00,
            0x01, 0x00, 0x00, 0x00,
            0x47, 0x4C, 0x53, 0x4C, 0x2E, 0x73, 0x74, 0x64, 0x2E, 0x34, 0x35, 0x30, 0x00, 0x00, 0x00, 0x00,
            
            // OpMemoryModel Logical GLSL450
            0x0E, 0x00, 0x03, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x01, 0x00, 0x00, 0x00,
            
            // OpEntryPoint Vertex %4 "main"
            0x0F, 0x00, 0x04, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x04, 0x00, 0x00, 0x00,
            0x6D, 0x61, 0x69, 0x6E, 0x00, 0x00, 0x00, 0x00,
            
            // OpDecorate %9 BuiltIn Position
            0x47, 0x00, 0x04, 0x00,
            0x09, 0x00, 0x00, 0x00,
            0x0B, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            
            // OpDecorate %17 BuiltIn VertexIndex
            0x47, 0x00, 0x04, 0x00,
            0x11, 0x00, 0x00, 0x00,
            0x0B, 0x00, 0x00, 0x00,
            0x2A, 0x00, 0x00, 0x00,
            
            // %2 = OpTypeVoid
            0x13, 0x00, 0x02, 0x00,
            0x02, 0x00, 0x00, 0x00,
            
            // %3 = OpTypeFunction %2
            0x21, 0x00, 0x03, 0x00,
            0x03, 0x00, 0x00, 0x00,
            0x02, 0x00, 0x00, 0x00,
            
            // %6 = OpTypeFloat 32
            0x16, 0x00, 0x03, 0x00,
            0x06, 0x00, 0x00, 0x00,
            0x20, 0x00, 0x00, 0x00,
            
            // %7 = OpTypeVector %6 4
            0x17, 0x00, 0x04, 0x00,
            0x07, 0x00, 0x00, 0x00,
            0x06, 0x00, 0x00, 0x00,
            0x04, 0x00, 0x00, 0x00,
            
            // %8 = OpTypePointer Output %7
            0x20, 0x00, 0x04, 0x00,
            0x08, 0x00, 0x00, 0x00,
            0x03, 0x00, 0x00, 0x00,
            0x07, 0x00, 0x00, 0x00,
            
            // %9 = OpVariable %8 Output
            0x3B, 0x00, 0x04, 0x00,
            0x08, 0x00, 0x00, 0x00,
            0x09, 0x00, 0x00, 0x00,
            0x03, 0x00, 0x00, 0x00,
            
            // %10 = OpTypeInt 32 1
            0x15, 0x00, 0x04, 0x00,
            0x0A, 0x00, 0x00, 0x00,
            0x20, 0x00, 0x00, 0x00,
            0x01, 0x00, 0x00, 0x00,
            
            // %16 = OpTypePointer Input %10
            0x20, 0x00, 0x04, 0x00,
            0x10, 0x00, 0x00, 0x00,
            0x01, 0x00, 0x00, 0x00,
            0x0A, 0x00, 0x00, 0x00,
            
            // %17 = OpVariable %16 Input
            0x3B, 0x00, 0x04, 0x00,
            0x10, 0x00, 0x00, 0x00,
            0x11, 0x00, 0x00, 0x00,
            0x01, 0x00, 0x00, 0x00,
            
            // %19 = OpConstant %6 1.0
            0x2B, 0x00, 0x04, 0x00,
            0x06, 0x00, 0x00, 0x00,
            0x13, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x80.toByte(), 0x3F,
            
            // %4 = OpFunction %2 None %3
            0x36, 0x00, 0x05, 0x00,
            0x02, 0x00, 0x00, 0x00,
            0x04, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x03, 0x00, 0x00, 0x00,
            
            // %5 = OpLabel
            0xF8.toByte(), 0x00, 0x02, 0x00,
            0x05, 0x00, 0x00, 0x00,
            
            // %18 = OpLoad %10 %17
            0x3D, 0x00, 0x04, 0x00,
            0x0A, 0x00, 0x00, 0x00,
            0x12, 0x00, 0x00, 0x00,
            0x11, 0x00, 0x00, 0x00,
            
            // %20 = OpCompositeConstruct %7 %18 %18 %18 %19
            0x50, 0x00, 0x07, 0x00,
            0x07, 0x00, 0x00, 0x00,
            0x14, 0x00, 0x00, 0x00,
            0x12, 0x00, 0x00, 0x00,
            0x12, 0x00, 0x00, 0x00,
            0x12, 0x00, 0x00, 0x00,
            0x13, 0x00, 0x00, 0x00,
            
            // OpStore %9 %20
            0x3E, 0x00, 0x03, 0x00,
            0x09, 0x00, 0x00, 0x00,
            0x14, 0x00, 0x00, 0x00,
            
            // OpReturn
            0xFD.toByte(), 0x00, 0x01, 0x00,
            
            // OpFunctionEnd
            0x38, 0x00, 0x01, 0x00
        )
    }
    
    
    /**
     * Get improved fragment shader SPIR-V
     */
    private fun getImprovedFragmentShaderSPIRV(): ByteArray {
        SPLogger.i(TAG, "Using basic fragment shader SPIR-V (improved version)")
        // Still using hardcoded SPIR-V
        return getBasicFragmentShaderSPIRV()
    }
    
    /**
     * Get basic fragment shader SPIR-V bytecode
     */
    private fun getBasicFragmentShaderSPIRV(): ByteArray {
        SPLogger.i(TAG, "Using simple red fragment shader")
        return createSimpleRedFragmentSPIRV()
    }
    
    /**
     * Create a minimal hardcoded fragment shader SPIR-V that outputs solid red
     */
    private fun createSimpleRedFragmentSPIRV(): ByteArray {
        // This array follows the same rules as the vertex array: whole 4-byte words, and a Bound
        // above every id used.
        return byteArrayOf(
            // SPIRV Header
            0x03, 0x02, 0x23, 0x07,  // Magic number
            0x00, 0x00, 0x01, 0x00,  // Version 1.0
            0x08, 0x00, 0x08, 0x00,  // Generator magic
            0x0D, 0x00, 0x00, 0x00,  // Bound
            0x00, 0x00, 0x00, 0x00,  // Schema
            
            // OpCapability Shader
            0x11, 0x00, 0x02, 0x00,
            0x01, 0x00, 0x00, 0x00,
            
            // %1 = OpExtInstImport "GLSL.std.450"
            0x0B, 0x00, 0x06, 0x00,
            0x01, 0x00, 0x00, 0x00,
            0x47, 0x4C, 0x53, 0x4C, 0x2E, 0x73, 0x74, 0x64, 0x2E, 0x34, 0x35, 0x30, 0x00, 0x00, 0x00, 0x00,
            
            // OpMemoryModel Logical GLSL450
            0x0E, 0x00, 0x03, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x01, 0x00, 0x00, 0x00,
            
            // OpEntryPoint Fragment %4 "main"
            0x0F, 0x00, 0x04, 0x00,
            0x04, 0x00, 0x00, 0x00,
            0x04, 0x00, 0x00, 0x00,
            0x6D, 0x61, 0x69, 0x6E, 0x00, 0x00, 0x00, 0x00,
            
            // OpExecutionMode %4 OriginUpperLeft
            0x10, 0x00, 0x03, 0x00,
            0x04, 0x00, 0x00, 0x00,
            0x07, 0x00, 0x00, 0x00,
            
            // OpDecorate %9 Location 0
            0x47, 0x00, 0x04, 0x00,
            0x09, 0x00, 0x00, 0x00,
            0x1E, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            
            // %2 = OpTypeVoid
            0x13, 0x00, 0x02, 0x00,
            0x02, 0x00, 0x00, 0x00,
            
            // %3 = OpTypeFunction %2
            0x21, 0x00, 0x03, 0x00,
            0x03, 0x00, 0x00, 0x00,
            0x02, 0x00, 0x00, 0x00,
            
            // %6 = OpTypeFloat 32
            0x16, 0x00, 0x03, 0x00,
            0x06, 0x00, 0x00, 0x00,
            0x20, 0x00, 0x00, 0x00,
            
            // %7 = OpTypeVector %6 4
            0x17, 0x00, 0x04, 0x00,
            0x07, 0x00, 0x00, 0x00,
            0x06, 0x00, 0x00, 0x00,
            0x04, 0x00, 0x00, 0x00,
            
            // %8 = OpTypePointer Output %7
            0x20, 0x00, 0x04, 0x00,
            0x08, 0x00, 0x00, 0x00,
            0x03, 0x00, 0x00, 0x00,
            0x07, 0x00, 0x00, 0x00,
            
            // %9 = OpVariable %8 Output
            0x3B, 0x00, 0x04, 0x00,
            0x08, 0x00, 0x00, 0x00,
            0x09, 0x00, 0x00, 0x00,
            0x03, 0x00, 0x00, 0x00,
            
            // %10 = OpConstant %6 1.0
            0x2B, 0x00, 0x04, 0x00,
            0x06, 0x00, 0x00, 0x00,
            0x0A, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x80.toByte(), 0x3F,
            
            // %11 = OpConstant %6 0.0
            0x2B, 0x00, 0x04, 0x00,
            0x06, 0x00, 0x00, 0x00,
            0x0B, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            
            // %12 = OpConstantComposite %7 %10 %11 %11 %10 (red)
            0x2C, 0x00, 0x07, 0x00,
            0x07, 0x00, 0x00, 0x00,
            0x0C, 0x00, 0x00, 0x00,
            0x0A, 0x00, 0x00, 0x00,
            0x0B, 0x00, 0x00, 0x00,
            0x0B, 0x00, 0x00, 0x00,
            0x0A, 0x00, 0x00, 0x00,
            
            // %4 = OpFunction %2 None %3
            0x36, 0x00, 0x05, 0x00,
            0x02, 0x00, 0x00, 0x00,
            0x04, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x03, 0x00, 0x00, 0x00,
            
            // %5 = OpLabel
            0xF8.toByte(), 0x00, 0x02, 0x00,
            0x05, 0x00, 0x00, 0x00,
            
            // OpStore %9 %12
            0x3E, 0x00, 0x03, 0x00,
            0x09, 0x00, 0x00, 0x00,
            0x0C, 0x00, 0x00, 0x00,
            
            // OpReturn
            0xFD.toByte(), 0x00, 0x01, 0x00,
            
            // OpFunctionEnd
            0x38, 0x00, 0x01, 0x00
        )
    }
    
    /**
     * Create Vulkan shader module using native method
     * @param spirvCode Compiled SPIR-V shader code
     * @param shaderName Human-readable shader name for logging
     * @return Vulkan shader module handle
     */
    private fun createShaderModule(spirvCode: ByteArray, shaderName: String): Long {
        SPLogger.d(TAG, "Creating shader module for $shaderName (${spirvCode.size} bytes)")
        
        // With no native handle nothing is created and 0 is returned without an error log. 0 is
        // the failure value every caller checks.
        val handle = vulkanCore.getNativeHandle()
        if (handle == 0L) {
            return 0L
        }
        
        return try {
            val shaderModule = nativeCreateShaderModule(handle, spirvCode)
            if (shaderModule == 0L) {
                SPLogger.e(TAG, "Failed to create shader module for $shaderName")
                0L
            } else {
                SPLogger.d(TAG, "Shader module created successfully for $shaderName (handle: $shaderModule)")
                shaderModule
            }
        } catch (e: Exception) {
            // Native exceptions are logged and mapped to 0, so callers see one failure value.
            SPLogger.e(TAG, "Exception creating shader module for $shaderName", e)
            0L
        }
    }
    
    /**
     * Get shader module by name
     * @param name Shader name ("blit_vertex", "blit_fragment", etc.)
     * @return Shader module handle or 0 if not found
     */
    fun getShaderModule(name: String): Long {
        // 0 is returned both for an unknown name and for a failed creation.
        return shaderModules[name] ?: 0L
    }
    
    /**
     * Check if a shader is loaded
     * @param name Shader name
     * @return True if shader is loaded and ready to use
     */
    fun isShaderLoaded(name: String): Boolean {
        // A key that is present but maps to 0 still counts as not loaded.
        return shaderModules.containsKey(name) && shaderModules[name] != 0L
    }
    
    /**
     * Get all loaded shader modules
     * @return Copy of the loaded shader modules keyed by name
     */
    fun getLoadedShaders(): Map<String, Long> {
        // toMap returns a copy, so callers cannot alter the cache. The handles inside are still
        // owned and destroyed by this manager.
        return shaderModules.toMap()
    }
    
    /**
     * Release specific shader module
     * @param name Shader name to release
     */
    fun releaseShaderModule(name: String) {
        // When the core handle is 0, nothing is destroyed and the entry is kept. An uncached name
        // does nothing.
        val handle = vulkanCore.getNativeHandle()
        if (handle != 0L) {
            val shaderModule = shaderModules[name]
            if (shaderModule != null && shaderModule != 0L) {
                nativeDestroyShaderModule(handle, shaderModule)
                // The entry is removed only after the destroy call returns, so a throwing destroy
                // leaves it cached.
                shaderModules.remove(name)
                SPLogger.d(TAG, "Released shader module: $name")
            }
        }
    }
    
    /**
     * Clean up all shader resources
     */
    fun cleanup() {
        SPLogger.i(TAG, "Cleaning up shader resources...")
        
        val handle = vulkanCore.getNativeHandle()
        if (handle != 0L) {
            // A failing destroy is logged and the loop continues with the remaining modules.
            shaderModules.forEach { (name, module) ->
                if (module != 0L) {
                    try {
                        nativeDestroyShaderModule(handle, module)
                        SPLogger.d(TAG, "Destroyed shader module: $name")
                    } catch (e: Exception) {
                        SPLogger.e(TAG, "Error destroying shader module $name", e)
                    }
                }
            }
        }
        
        // The cache is cleared even when the core handle is 0, in which case the modules are
        // dropped without being destroyed.
        shaderModules.clear()
        SPLogger.i(TAG, "Shader cleanup completed")
    }
    
    /**
     * Ensure proper resource cleanup on garbage collection
     */
    protected fun finalize() {
        // Finalizers run on the runtime's finalizer thread and may never run, so cleanup() should
        // be called explicitly. After cleanup the map is empty and this does nothing.
        if (shaderModules.isNotEmpty()) {
            SPLogger.w(TAG, "⚠️ VulkanShaderManager was not properly cleaned up, auto-cleaning...")
            cleanup()
        }
    }
    
    // ==============================================
    // Native method declarations
    // ==============================================
    
    /**
     * Native method to create shader module
     */
    private external fun nativeCreateShaderModule(handle: Long, spirvCode: ByteArray): Long
    
    /**
     * Native method to destroy shader module
     */
    private external fun nativeDestroyShaderModule(handle: Long, shaderModule: Long)
    
    /**
     * Native method to load SPIR-V from bytes
     */
    private external fun nativeLoadSPIRVFromBytes(handle: Long, spirvBytes: ByteArray): ByteArray?
    
    /**
     * Shader loading exception
     */
    class ShaderException(message: String, cause: Throwable? = null) : Exception(message, cause)
}
