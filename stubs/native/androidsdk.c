/*
 * Stand-in for the SDK's native library libandroidsdk.so (built here by gcc in the Maven build).
 *
 * - Vulkan renderer (VulkanCore, VulkanSwapchain, VulkanPipeline, VulkanShaderManager,
 *   VulkanBufferManager, VulkanGSRenderer): a plain stand-in with no GPU. It hands out non-zero
 *   handles, answers success, and keeps what it is given: buffers and their bytes, the splat count
 *   and transform of the last draw, and the number of frames begun and presented. Its device info
 *   says so and reports those counts.
 * - Avatar engine (AvatarCore): computes from its inputs, in the formats below.
 * - Opus (LibopusEncoder, LibopusDecoder): hands on to libopus.
 *
 * Formats of the stand-in (all numbers little-endian):
 * - Template (unified_model.pb): text starting with "avatarkit-template".
 * - Character shape (shape.pb): float32 values; the first three are the jaw pivot (x, y, z).
 * - Gaussian points (sd.ply, hd.ply, uhd.ply): records of 13 float32 per point: position (3),
 *   colour and opacity (4), covariance (6). The point count is the size / 52.
 * - Animation (idle.pb, fallback.pb, custom_<n>.pb, ...): int32 frame count N, int32 floats per
 *   frame F (1..421), then N * F float32 FLAME parameters per frame in AvatarFrameParams order
 *   (300 shape, 100 expression, rotation 3, translation 3, neck 3, jaw 3, eyes 6, eyelid 2, flag);
 *   parameters past F are 0.
 *
 * A computed frame moves each point of the character: points below the jaw pivot turn about the
 * pivot's x axis by jaw[0] radians, the whole head turns about the y axis by rotation[1] radians,
 * then translation is added. Colour and covariance are copied.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <opus.h>

#define FLOATS_PER_POINT 13
#define FRAME_PARAMS 421
#define P_ROTATION 400
#define P_TRANSLATION 403
#define P_JAW 409

#define FN(cls, name) Java_ai_vallavex_avatarkit_##cls##_##name

/* ---------------------------------------------------------------- handles */

typedef struct {
    int device_selected, logical_device, surface, swapchain;
    int width, height;
    long frames_begun, frames_presented;
    long open_command_buffer;
    int last_splat_count;
    float offset_x, offset_y, scale;
    int gpu_timing;
    void *splats; /* the vertex buffer of the splats, one per context, refilled by each upload */
    int error_stage, error_code, has_error;
} vk_context;

typedef struct {
    jlong size;
    unsigned char *data;
} vk_buffer;

typedef struct {
    float jaw_pivot[3];
    int point_count;
    float *points;
} character;

typedef struct {
    int frame_count;
    float *frames; /* frame_count * FRAME_PARAMS */
} animation;

static jlong next_id = 1;

static jlong new_id(void) { return __sync_fetch_and_add(&next_id, 1); }

static jlong to_handle(void *p) { return (jlong)(intptr_t)p; }
static void *from_handle(jlong h) { return (void *)(intptr_t)h; }

/* ------------------------------------------------------------ VulkanCore */

JNIEXPORT jlong JNICALL FN(vulkan_VulkanCore, nativeInitializeVulkan)(JNIEnv *env, jobject self) {
    vk_context *ctx = calloc(1, sizeof(vk_context));
    ctx->scale = 1.0f;
    return to_handle(ctx);
}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanCore, nativeSelectPhysicalDevice)(JNIEnv *env, jobject self, jlong h) {
    ((vk_context *)from_handle(h))->device_selected = 1;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanCore, nativeCreateLogicalDevice)(JNIEnv *env, jobject self, jlong h) {
    vk_context *ctx = from_handle(h);
    ctx->logical_device = ctx->device_selected;
    return ctx->logical_device ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanCore, nativeIsInstanceInitialized)(JNIEnv *env, jobject self, jlong h) {
    return h != 0;
}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanCore, nativeIsDeviceSelected)(JNIEnv *env, jobject self, jlong h) {
    return ((vk_context *)from_handle(h))->device_selected ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanCore, nativeIsLogicalDeviceCreated)(JNIEnv *env, jobject self, jlong h) {
    return ((vk_context *)from_handle(h))->logical_device ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jstring JNICALL FN(vulkan_VulkanCore, nativeGetDeviceInfo)(JNIEnv *env, jobject self, jlong h) {
    vk_context *ctx = from_handle(h);
    char text[256];
    snprintf(text, sizeof text,
             "Stand-in renderer (no GPU): surface %dx%d, frames presented %ld, last draw %d splats, "
             "transform x=%.3f y=%.3f scale=%.3f",
             ctx->width, ctx->height, ctx->frames_presented, ctx->last_splat_count,
             ctx->offset_x, ctx->offset_y, ctx->scale);
    return (*env)->NewStringUTF(env, text);
}

JNIEXPORT void JNICALL FN(vulkan_VulkanCore, nativeCleanup)(JNIEnv *env, jobject self, jlong h) {
    vk_context *ctx = from_handle(h);
    vk_buffer *splats = ctx->splats;
    if (splats) {
        free(splats->data);
        free(splats);
    }
    free(ctx);
}

/* ------------------------------------------------------- VulkanSwapchain */

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanSwapchain, nativeCreateSurface)(JNIEnv *env, jobject self, jlong h, jobject surface) {
    vk_context *ctx = from_handle(h);
    if (surface == NULL) return JNI_FALSE;
    /* As on a device, the physical and logical device are chosen for the surface. */
    ctx->surface = ctx->device_selected = ctx->logical_device = 1;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanSwapchain, nativeCreateSwapchain)(JNIEnv *env, jobject self, jlong h, jint width, jint height) {
    vk_context *ctx = from_handle(h);
    if (!ctx->surface || width <= 0 || height <= 0) return JNI_FALSE;
    ctx->swapchain = 1;
    ctx->width = width;
    ctx->height = height;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanSwapchain, nativeRecreateSwapchain)(JNIEnv *env, jobject self, jlong h, jint width, jint height) {
    return FN(vulkan_VulkanSwapchain, nativeCreateSwapchain)(env, self, h, width, height);
}

JNIEXPORT jint JNICALL FN(vulkan_VulkanSwapchain, nativeGetSwapchainImageCount)(JNIEnv *env, jobject self, jlong h) {
    return ((vk_context *)from_handle(h))->swapchain ? 3 : 0;
}

JNIEXPORT jint JNICALL FN(vulkan_VulkanSwapchain, nativeGetSwapchainFormat)(JNIEnv *env, jobject self, jlong h) {
    return ((vk_context *)from_handle(h))->swapchain ? 37 /* VK_FORMAT_R8G8B8A8_UNORM */ : 0;
}

JNIEXPORT void JNICALL FN(vulkan_VulkanSwapchain, nativeCleanupSwapchain)(JNIEnv *env, jobject self, jlong h) {
    ((vk_context *)from_handle(h))->swapchain = 0;
}

JNIEXPORT void JNICALL FN(vulkan_VulkanSwapchain, nativeDestroySurface)(JNIEnv *env, jobject self, jlong h) {
    ((vk_context *)from_handle(h))->surface = 0;
}

/* -------------------------------------------------------- VulkanPipeline */

JNIEXPORT jlong JNICALL FN(vulkan_VulkanPipeline, nativeCreateRenderPass)(JNIEnv *env, jobject self, jlong h, jint colorFormat, jint depthFormat, jboolean depthTest, jboolean blending) {
    return colorFormat != 0 ? new_id() : 0;
}

JNIEXPORT jlong JNICALL FN(vulkan_VulkanPipeline, nativeGetOffscreenRenderPass)(JNIEnv *env, jobject self, jlong h) {
    return new_id();
}

JNIEXPORT jlong JNICALL FN(vulkan_VulkanPipeline, nativeCreateDescriptorSetLayout)(JNIEnv *env, jobject self, jlong h) {
    return new_id();
}

JNIEXPORT jlong JNICALL FN(vulkan_VulkanPipeline, nativeCreatePipelineLayout)(JNIEnv *env, jobject self, jlong h, jlong layout) {
    return layout != 0 ? new_id() : 0;
}

JNIEXPORT jlong JNICALL FN(vulkan_VulkanPipeline, nativeCreateGraphicsPipeline)(JNIEnv *env, jobject self, jlong h, jlong vertexModule, jlong fragmentModule, jlong pipelineLayout, jlong renderPass, jint width, jint height) {
    return (vertexModule && fragmentModule && pipelineLayout && renderPass && width > 0 && height > 0) ? new_id() : 0;
}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanPipeline, nativeCreateDescriptorPool)(JNIEnv *env, jobject self, jlong h) {
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanPipeline, nativeCreateFramebuffers)(JNIEnv *env, jobject self, jlong h, jlong renderPass) {
    return renderPass != 0 && ((vk_context *)from_handle(h))->swapchain ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanPipeline, nativeCreateDescriptorSets)(JNIEnv *env, jobject self, jlong h, jlong uniformBuffer) {
    return uniformBuffer != 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL FN(vulkan_VulkanPipeline, nativeDestroyRenderPass)(JNIEnv *env, jobject self, jlong h, jlong renderPass) {}
JNIEXPORT void JNICALL FN(vulkan_VulkanPipeline, nativeDestroyDescriptorSetLayout)(JNIEnv *env, jobject self, jlong h, jlong layout) {}
JNIEXPORT void JNICALL FN(vulkan_VulkanPipeline, nativeDestroyPipelineLayout)(JNIEnv *env, jobject self, jlong h, jlong layout) {}
JNIEXPORT void JNICALL FN(vulkan_VulkanPipeline, nativeDestroyGraphicsPipeline)(JNIEnv *env, jobject self, jlong h, jlong pipeline) {}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanPipeline, nativeCreateOffscreenResources)(JNIEnv *env, jobject self, jlong h, jint width, jint height) {
    return width > 0 && height > 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL FN(vulkan_VulkanPipeline, nativeDestroyOffscreenResources)(JNIEnv *env, jobject self, jlong h) {}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanPipeline, nativeCreateBlitPipeline)(JNIEnv *env, jobject self, jlong h, jlong vertexModule, jlong fragmentModule, jint colorFormat) {
    return vertexModule && fragmentModule ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL FN(vulkan_VulkanPipeline, nativeDestroyBlitPipeline)(JNIEnv *env, jobject self, jlong h) {}

JNIEXPORT jlong JNICALL FN(vulkan_VulkanPipeline, nativeGetBlitRenderPass)(JNIEnv *env, jobject self, jlong h) {
    return new_id();
}

/* --------------------------------------------------- VulkanShaderManager */

static int is_spirv(JNIEnv *env, jbyteArray code) {
    jsize n = code ? (*env)->GetArrayLength(env, code) : 0;
    if (n < 20 || n % 4 != 0) return 0;
    uint32_t magic;
    (*env)->GetByteArrayRegion(env, code, 0, 4, (jbyte *)&magic);
    return magic == 0x07230203u;
}

JNIEXPORT jlong JNICALL FN(vulkan_VulkanShaderManager, nativeCreateShaderModule)(JNIEnv *env, jobject self, jlong h, jbyteArray code) {
    return is_spirv(env, code) ? new_id() : 0;
}

JNIEXPORT void JNICALL FN(vulkan_VulkanShaderManager, nativeDestroyShaderModule)(JNIEnv *env, jobject self, jlong h, jlong module) {}

JNIEXPORT jbyteArray JNICALL FN(vulkan_VulkanShaderManager, nativeLoadSPIRVFromBytes)(JNIEnv *env, jobject self, jlong h, jbyteArray code) {
    return is_spirv(env, code) ? code : NULL;
}

/* --------------------------------------------------- VulkanBufferManager */

static vk_buffer *buffer_new(jlong size) {
    vk_buffer *b = calloc(1, sizeof(vk_buffer));
    b->size = size;
    b->data = calloc(size > 0 ? (size_t)size : 1, 1);
    return b;
}

JNIEXPORT jlong JNICALL FN(vulkan_VulkanBufferManager, nativeCreateBuffer)(JNIEnv *env, jobject self, jlong core, jlong size, jint type, jint props) {
    return size > 0 ? to_handle(buffer_new(size)) : 0;
}

JNIEXPORT void JNICALL FN(vulkan_VulkanBufferManager, nativeDestroyBuffer)(JNIEnv *env, jobject self, jlong core, jlong buffer) {
    vk_buffer *b = from_handle(buffer);
    if (!b) return;
    vk_context *ctx = from_handle(core);
    if (ctx && ctx->splats == b) ctx->splats = NULL;
    free(b->data);
    free(b);
}

JNIEXPORT jlong JNICALL FN(vulkan_VulkanBufferManager, nativeMapBufferMemory)(JNIEnv *env, jobject self, jlong core, jlong buffer) {
    vk_buffer *b = from_handle(buffer);
    return b ? to_handle(b->data) : 0;
}

JNIEXPORT void JNICALL FN(vulkan_VulkanBufferManager, nativeUnmapBufferMemory)(JNIEnv *env, jobject self, jlong core, jlong buffer) {}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanBufferManager, nativeUploadBufferData)(JNIEnv *env, jobject self, jlong core, jlong buffer, jbyteArray data, jlong size) {
    vk_buffer *b = from_handle(buffer);
    if (!b || !data || size > b->size || size > (*env)->GetArrayLength(env, data)) return JNI_FALSE;
    (*env)->GetByteArrayRegion(env, data, 0, (jsize)size, (jbyte *)b->data);
    return JNI_TRUE;
}

/* Fills the context's splat vertex buffer, growing it when needed, and returns its handle. */
JNIEXPORT jlong JNICALL FN(vulkan_VulkanBufferManager, nativeUploadSplatDataFromFloatArray)(JNIEnv *env, jobject self, jlong core, jfloatArray splats, jint count, jfloatArray cameraPosition, jfloatArray cameraForward) {
    vk_context *ctx = from_handle(core);
    jsize floats = (jsize)count * FLOATS_PER_POINT;
    if (!splats || count <= 0 || (*env)->GetArrayLength(env, splats) < floats) return 0;
    vk_buffer *b = ctx->splats;
    if (b && b->size < (jlong)floats * 4) {
        FN(vulkan_VulkanBufferManager, nativeDestroyBuffer)(env, self, core, to_handle(b));
        b = NULL;
    }
    if (!b) ctx->splats = b = buffer_new((jlong)floats * 4);
    (*env)->GetFloatArrayRegion(env, splats, 0, floats, (jfloat *)b->data);
    return to_handle(b);
}

/* ------------------------------------------------------ VulkanGSRenderer */

static void frame_error(vk_context *ctx, int stage, int code) {
    ctx->error_stage = stage;
    ctx->error_code = code;
    ctx->has_error = 1;
}

JNIEXPORT jlong JNICALL FN(vulkan_VulkanGSRenderer, nativeBeginFrame)(JNIEnv *env, jobject self, jlong h) {
    vk_context *ctx = from_handle(h);
    if (!ctx->swapchain) {
        frame_error(ctx, 2 /* acquire */, -1000001004 /* VK_ERROR_OUT_OF_DATE_KHR */);
        return 0;
    }
    ctx->frames_begun++;
    ctx->open_command_buffer = new_id();
    return ctx->open_command_buffer;
}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanGSRenderer, nativeDrawSplats)(JNIEnv *env, jobject self, jlong h, jlong cmd, jlong pipeline, jlong vertexBuffer, jlong uniformBuffer, jint splatCount, jlong renderPass) {
    vk_context *ctx = from_handle(h);
    vk_buffer *vb = from_handle(vertexBuffer);
    if (cmd == 0 || cmd != ctx->open_command_buffer || !pipeline || !uniformBuffer || !vb) return JNI_FALSE;
    if ((jlong)splatCount * FLOATS_PER_POINT * 4 > vb->size) return JNI_FALSE;
    ctx->last_splat_count = splatCount;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanGSRenderer, nativeBlitToSwapchain)(JNIEnv *env, jobject self, jlong h, jlong cmd, jfloat offsetX, jfloat offsetY, jfloat scale) {
    vk_context *ctx = from_handle(h);
    if (cmd == 0 || cmd != ctx->open_command_buffer) return JNI_FALSE;
    ctx->offset_x = offsetX;
    ctx->offset_y = offsetY;
    ctx->scale = scale;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL FN(vulkan_VulkanGSRenderer, nativeEndFrame)(JNIEnv *env, jobject self, jlong h, jlong cmd) {
    vk_context *ctx = from_handle(h);
    if (cmd == 0 || cmd != ctx->open_command_buffer) {
        frame_error(ctx, 5 /* submit */, -3 /* VK_ERROR_INITIALIZATION_FAILED */);
        return JNI_FALSE;
    }
    ctx->open_command_buffer = 0;
    ctx->frames_presented++;
    return JNI_TRUE;
}

JNIEXPORT void JNICALL FN(vulkan_VulkanGSRenderer, nativeAbortFrame)(JNIEnv *env, jobject self, jlong h, jlong cmd) {
    vk_context *ctx = from_handle(h);
    if (cmd == ctx->open_command_buffer) ctx->open_command_buffer = 0;
}

JNIEXPORT jintArray JNICALL FN(vulkan_VulkanGSRenderer, nativeTakeFrameError)(JNIEnv *env, jobject self, jlong h) {
    vk_context *ctx = from_handle(h);
    if (!ctx->has_error) return NULL;
    ctx->has_error = 0;
    jint values[2] = {ctx->error_stage, ctx->error_code};
    jintArray out = (*env)->NewIntArray(env, 2);
    (*env)->SetIntArrayRegion(env, out, 0, 2, values);
    return out;
}

JNIEXPORT void JNICALL FN(vulkan_VulkanGSRenderer, nativeSetGpuTimingEnabled)(JNIEnv *env, jobject self, jlong h, jboolean enabled) {
    ((vk_context *)from_handle(h))->gpu_timing = enabled;
}

/* No GPU work is timed by the stand-in. */
JNIEXPORT jfloat JNICALL FN(vulkan_VulkanGSRenderer, nativeGetLastGpuRenderMs)(JNIEnv *env, jobject self, jlong h) {
    return 0.0f;
}

/* ------------------------------------------------------------ AvatarCore */

static const char *TEMPLATE_MAGIC = "avatarkit-template";

JNIEXPORT void JNICALL FN(avatar_AvatarCore, nativeSetLogLevel)(JNIEnv *env, jclass cls, jint level) {}

/* One 256 x 256 single-precision matrix product. */
JNIEXPORT void JNICALL FN(avatar_AvatarCore, benchmarkMatrixMultiply)(JNIEnv *env, jclass cls) {
    enum { N = 256 };
    static float a[N][N], b[N][N], c[N][N];
    for (int i = 0; i < N; i++)
        for (int j = 0; j < N; j++) {
            a[i][j] = (float)((i * j) % 7) * 0.5f;
            b[i][j] = (float)((i + j) % 5) * 0.25f;
            c[i][j] = 0.0f;
        }
    for (int i = 0; i < N; i++)
        for (int k = 0; k < N; k++) {
            float aik = a[i][k];
            for (int j = 0; j < N; j++) c[i][j] += aik * b[k][j];
        }
}

/* The stand-in renders the compatibility flags it implements: "flame" and "splat13". */
JNIEXPORT jint JNICALL FN(avatar_AvatarCore, nativeCanRenderFlags)(JNIEnv *env, jclass cls, jstring flagsCsv) {
    const char *csv = (*env)->GetStringUTFChars(env, flagsCsv, NULL);
    int ok = 1;
    const char *p = csv;
    while (*p && ok) {
        const char *end = strchr(p, ',');
        size_t len = end ? (size_t)(end - p) : strlen(p);
        ok = len == 0 || (len == 5 && !strncmp(p, "flame", 5)) || (len == 7 && !strncmp(p, "splat13", 7));
        p += len + (end ? 1 : 0);
    }
    (*env)->ReleaseStringUTFChars(env, flagsCsv, csv);
    return ok;
}

JNIEXPORT jstring JNICALL FN(avatar_AvatarCore, nativeGetVersion)(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "stand-in 1.0");
}

JNIEXPORT jlong JNICALL FN(avatar_AvatarCore, nativeInitialize)(JNIEnv *env, jobject self, jbyteArray model) {
    size_t magic_len = strlen(TEMPLATE_MAGIC);
    jsize n = (*env)->GetArrayLength(env, model);
    if (n < (jsize)magic_len) return 0;
    char head[32];
    (*env)->GetByteArrayRegion(env, model, 0, (jsize)magic_len, (jbyte *)head);
    return memcmp(head, TEMPLATE_MAGIC, magic_len) == 0 ? new_id() : 0;
}

JNIEXPORT void JNICALL FN(avatar_AvatarCore, nativeRelease)(JNIEnv *env, jobject self, jlong avatar) {}

JNIEXPORT jlong JNICALL FN(avatar_AvatarCore, nativeLoadCharacter)(JNIEnv *env, jobject self, jlong avatar, jbyteArray shape, jbyteArray points, jstring flags) {
    jsize shape_len = (*env)->GetArrayLength(env, shape);
    jsize points_len = (*env)->GetArrayLength(env, points);
    if (shape_len < 12 || shape_len % 4 != 0 || points_len < FLOATS_PER_POINT * 4) return 0;
    character *c = calloc(1, sizeof(character));
    (*env)->GetByteArrayRegion(env, shape, 0, 12, (jbyte *)c->jaw_pivot);
    c->point_count = points_len / (FLOATS_PER_POINT * 4);
    c->points = malloc((size_t)c->point_count * FLOATS_PER_POINT * 4);
    (*env)->GetByteArrayRegion(env, points, 0, c->point_count * FLOATS_PER_POINT * 4, (jbyte *)c->points);
    return to_handle(c);
}

JNIEXPORT void JNICALL FN(avatar_AvatarCore, nativeReleaseCharacter)(JNIEnv *env, jobject self, jlong avatar, jlong characterHandle, jlong animationHandle) {
    character *c = from_handle(characterHandle);
    if (c) {
        free(c->points);
        free(c);
    }
}

JNIEXPORT jint JNICALL FN(avatar_AvatarCore, nativeGetPointCount)(JNIEnv *env, jobject self, jlong characterHandle) {
    character *c = from_handle(characterHandle);
    return c ? c->point_count : 0;
}

JNIEXPORT jlong JNICALL FN(avatar_AvatarCore, nativeLoadAnimation)(JNIEnv *env, jobject self, jlong avatar, jbyteArray data) {
    jsize n = (*env)->GetArrayLength(env, data);
    int32_t header[2];
    if (n < 8) return 0;
    (*env)->GetByteArrayRegion(env, data, 0, 8, (jbyte *)header);
    int32_t frames = header[0], per_frame = header[1];
    if (frames <= 0 || per_frame <= 0 || per_frame > FRAME_PARAMS || (int64_t)n != 8 + (int64_t)frames * per_frame * 4) return 0;
    animation *a = calloc(1, sizeof(animation));
    a->frame_count = frames;
    a->frames = calloc((size_t)frames * FRAME_PARAMS, sizeof(float));
    for (int i = 0; i < frames; i++)
        (*env)->GetByteArrayRegion(env, data, 8 + i * per_frame * 4, per_frame * 4, (jbyte *)(a->frames + (size_t)i * FRAME_PARAMS));
    return to_handle(a);
}

JNIEXPORT jint JNICALL FN(avatar_AvatarCore, nativeGetAnimationFrameCount)(JNIEnv *env, jobject self, jlong animationHandle) {
    animation *a = from_handle(animationHandle);
    return a ? a->frame_count : 0;
}

JNIEXPORT jfloatArray JNICALL FN(avatar_AvatarCore, nativeGetFrameFromAnimation)(JNIEnv *env, jobject self, jlong animationHandle, jint index) {
    animation *a = from_handle(animationHandle);
    if (!a || index < 0 || index >= a->frame_count) return NULL;
    jfloatArray out = (*env)->NewFloatArray(env, FRAME_PARAMS);
    (*env)->SetFloatArrayRegion(env, out, 0, FRAME_PARAMS, a->frames + (size_t)index * FRAME_PARAMS);
    return out;
}

/* Writes the character's points moved by the FLAME parameters into out (13 floats per point). */
static int compute_points(JNIEnv *env, character *c, jfloatArray flame, float *out) {
    if (!c || !flame || (*env)->GetArrayLength(env, flame) < FRAME_PARAMS) return -1;
    float params[FRAME_PARAMS];
    (*env)->GetFloatArrayRegion(env, flame, 0, FRAME_PARAMS, params);
    float jaw = params[P_JAW], yaw = params[P_ROTATION + 1];
    float cj = cosf(jaw), sj = sinf(jaw), cy = cosf(yaw), sy = sinf(yaw);
    const float *pivot = c->jaw_pivot;
    for (int i = 0; i < c->point_count; i++) {
        const float *src = c->points + (size_t)i * FLOATS_PER_POINT;
        float *dst = out + (size_t)i * FLOATS_PER_POINT;
        float x = src[0], y = src[1], z = src[2];
        if (y < pivot[1]) {
            float dy = y - pivot[1], dz = z - pivot[2];
            y = pivot[1] + dy * cj - dz * sj;
            z = pivot[2] + dy * sj + dz * cj;
        }
        float rx = x * cy + z * sy, rz = -x * sy + z * cy;
        dst[0] = rx + params[P_TRANSLATION];
        dst[1] = y + params[P_TRANSLATION + 1];
        dst[2] = rz + params[P_TRANSLATION + 2];
        memcpy(dst + 3, src + 3, (FLOATS_PER_POINT - 3) * sizeof(float));
    }
    return c->point_count;
}

JNIEXPORT jint JNICALL FN(avatar_AvatarCore, nativeComputeFrameIntoBuffer)(JNIEnv *env, jobject self, jlong avatar, jlong characterHandle, jfloatArray flame, jfloatArray output) {
    character *c = from_handle(characterHandle);
    if (!c || (*env)->GetArrayLength(env, output) != c->point_count * FLOATS_PER_POINT) return -1;
    float *out = (*env)->GetFloatArrayElements(env, output, NULL);
    int n = compute_points(env, c, flame, out);
    (*env)->ReleaseFloatArrayElements(env, output, out, 0);
    return n;
}

JNIEXPORT jfloatArray JNICALL FN(avatar_AvatarCore, nativeComputeFrameAsSplatPointsFlat)(JNIEnv *env, jobject self, jlong avatar, jlong characterHandle, jfloatArray flame) {
    character *c = from_handle(characterHandle);
    if (!c) return NULL;
    jsize floats = c->point_count * FLOATS_PER_POINT;
    float *out = malloc((size_t)floats * sizeof(float));
    jfloatArray result = NULL;
    if (compute_points(env, c, flame, out) >= 0) {
        result = (*env)->NewFloatArray(env, floats);
        (*env)->SetFloatArrayRegion(env, result, 0, floats, out);
    }
    free(out);
    return result;
}

/* The same points after a header of two floats: the point count and the compute time (0). */
JNIEXPORT jfloatArray JNICALL FN(avatar_AvatarCore, nativeComputeFrameAsSplatPoints)(JNIEnv *env, jobject self, jlong avatar, jlong characterHandle, jfloatArray flame) {
    character *c = from_handle(characterHandle);
    if (!c) return NULL;
    jsize floats = 2 + c->point_count * FLOATS_PER_POINT;
    float *out = calloc((size_t)floats, sizeof(float));
    jfloatArray result = NULL;
    if (compute_points(env, c, flame, out + 2) >= 0) {
        out[0] = (float)c->point_count;
        result = (*env)->NewFloatArray(env, floats);
        (*env)->SetFloatArrayRegion(env, result, 0, floats, out);
    }
    free(out);
    return result;
}

JNIEXPORT jint JNICALL FN(avatar_AvatarCore, nativeSetEyeTracking)(JNIEnv *env, jobject self, jlong avatar, jlong characterHandle, jboolean enabled, jboolean autoEyelid, jfloat threshold, jfloat x, jfloat y, jfloat z) {
    return from_handle(characterHandle) ? 0 : -1;
}

/* ------------------------------------------------------------------ Opus */

JNIEXPORT jlong JNICALL FN(audio_LibopusEncoder, nativeCreate)(JNIEnv *env, jobject self, jint sampleRate, jint bitrate) {
    int err = 0;
    OpusEncoder *enc = opus_encoder_create(sampleRate, 1, OPUS_APPLICATION_VOIP, &err);
    if (err != OPUS_OK || !enc) return 0;
    if (bitrate > 0) opus_encoder_ctl(enc, OPUS_SET_BITRATE(bitrate));
    return to_handle(enc);
}

JNIEXPORT jbyteArray JNICALL FN(audio_LibopusEncoder, nativeEncode)(JNIEnv *env, jobject self, jlong h, jshortArray pcm, jint frameSamples) {
    if (!h || (*env)->GetArrayLength(env, pcm) < frameSamples) return NULL;
    unsigned char packet[4000];
    jshort *samples = (*env)->GetShortArrayElements(env, pcm, NULL);
    opus_int32 len = opus_encode(from_handle(h), samples, frameSamples, packet, sizeof packet);
    (*env)->ReleaseShortArrayElements(env, pcm, samples, JNI_ABORT);
    if (len < 0) return NULL;
    jbyteArray out = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, out, 0, len, (jbyte *)packet);
    return out;
}

JNIEXPORT void JNICALL FN(audio_LibopusEncoder, nativeDestroy)(JNIEnv *env, jobject self, jlong h) {
    if (h) opus_encoder_destroy(from_handle(h));
}

JNIEXPORT jlong JNICALL FN(audio_LibopusDecoder, nativeCreate)(JNIEnv *env, jobject self, jint sampleRate) {
    int err = 0;
    OpusDecoder *dec = opus_decoder_create(sampleRate, 1, &err);
    return err == OPUS_OK && dec ? to_handle(dec) : 0;
}

JNIEXPORT jshortArray JNICALL FN(audio_LibopusDecoder, nativeDecode)(JNIEnv *env, jobject self, jlong h, jbyteArray packet, jint len) {
    if (!h || len <= 0 || (*env)->GetArrayLength(env, packet) < len) return NULL;
    opus_int16 pcm[5760]; /* 120 ms at 48 kHz, the longest Opus packet */
    jbyte *data = (*env)->GetByteArrayElements(env, packet, NULL);
    int samples = opus_decode(from_handle(h), (const unsigned char *)data, len, pcm, 5760, 0);
    (*env)->ReleaseByteArrayElements(env, packet, data, JNI_ABORT);
    if (samples < 0) return NULL;
    jshortArray out = (*env)->NewShortArray(env, samples);
    (*env)->SetShortArrayRegion(env, out, 0, samples, pcm);
    return out;
}

JNIEXPORT void JNICALL FN(audio_LibopusDecoder, nativeDestroy)(JNIEnv *env, jobject self, jlong h) {
    if (h) opus_decoder_destroy(from_handle(h));
}
