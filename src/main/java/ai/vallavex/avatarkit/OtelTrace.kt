/*
 * Exports OpenTelemetry spans over OTLP/HTTP. init builds a single tracer provider with a resource
 * of SDK and client attributes, a batching span processor and an id generator that can pin one
 * span id. After that, each start* method opens a root span and returns a handle that adds child
 * spans and finally ends the root. The provider, the tracer and the initialized flag are the
 * shared state: start* hands out the no-op handle until init has succeeded, and again once
 * shutdown has cleared them. Playback traces form a tree of driven.request, then playback, then
 * optional groups under a remote parent, while init, connect and load traces are one root span
 * with flat children, and the code catches exceptions inside these methods instead of passing them
 * to callers.
 */
package ai.vallavex.avatarkit

import android.util.Log
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanBuilder
import io.opentelemetry.api.trace.SpanContext
import io.opentelemetry.api.trace.SpanKind
import io.opentelemetry.api.trace.StatusCode
import io.opentelemetry.api.trace.TraceFlags
import io.opentelemetry.api.trace.TraceState
import io.opentelemetry.api.trace.Tracer
import io.opentelemetry.context.Context
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter
import io.opentelemetry.sdk.resources.Resource
import io.opentelemetry.sdk.trace.IdGenerator
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * OtelTrace - internal OpenTelemetry trace export using OTLP protocol
 *
 * Playback tree (parent-child):
 * driven.request
 * - playback
 *   - group spans / child spans
 */
object OtelTrace {

    private const val TAG = "OtelTrace"
    private const val ENDPOINT = "https://t.telemetry.example/v1/traces"
    /**
     * Sent as the stream-name header on every export request made by the exporter built in init.
     */
    private const val STREAM_NAME = "prod_traces"
    private const val TRACER_NAME = "vallavex-avatarkit"

    /**
     * Volatile, so a start* call on another thread sees the value last written by init or
     * shutdown.
     */
    @Volatile
    private var isInitialized = false

    /**
     * Handle for one trace tree with times in epoch milliseconds. span records a child that is
     * already finished, group opens a child that stays open for its own children, and end closes
     * the root.
     */
    interface PlaybackTrace {
        fun span(
            name: String,
            startMs: Long,
            endMs: Long,
            attrs: Map<String, Any> = emptyMap(),
            isError: Boolean = false,
        )
        fun group(
            name: String,
            startMs: Long,
            attrs: Map<String, Any> = emptyMap(),
        ): SpanGroup
        /**
         * A null endTimeMs ends the spans at the current clock time, and attrs are set on the root
         * span just before it ends.
         */
        fun end(ok: Boolean = true, endTimeMs: Long? = null, attrs: Map<String, Any> = emptyMap())
    }

    /**
     * Child span left open under a playback span, with spans added through it nested beneath it;
     * the batch processor only exports the group span once end has been called.
     */
    interface SpanGroup {
        fun span(
            name: String,
            startMs: Long,
            endMs: Long,
            attrs: Map<String, Any> = emptyMap(),
            isError: Boolean = false,
        )
        /**
         * endMs is epoch milliseconds and becomes the group span's end time as given.
         */
        fun end(endMs: Long)
    }

    /**
     * Installed on the provider, so it supplies every span id; startPlaybackTrace pins a single id
     * through it.
     */
    private val idGenerator = PinnableIdGenerator()

    /**
     * Assigned by init and cleared by shutdown; handles capture the tracer at creation, but read
     * tracerProvider only when end runs, so after shutdown their flush is skipped.
     */
    private var tracerProvider: SdkTracerProvider? = null
    private var tracer: Tracer? = null

    /**
     * True once [init] has been called successfully. When false, start* returns a no-op
     * [PlaybackTrace].
     */
    fun isEnabled(): Boolean = isInitialized

    /**
     * Initialize the OTLP trace exporter
     * @param sdkVersion SDK version
     */
    fun init(sdkVersion: String) {
        // Repeat calls return here, so the resource built by the first successful call, sdkVersion
        // and client context included, stays on every exported span.
        if (isInitialized) {
            Log.i(TAG, "Already initialized, skipping")
            return
        }

        // Any failure leaves isInitialized false, so start* keeps returning the no-op handle and a
        // later init call runs setup again.
        try {
            // Prefer an injected SDK version when present
            val effectiveSdkVersion = AvatarSDK.injectedSdkVersion ?: sdkVersion

            // Create resource with service attributes
            val baseResource = Resource.getDefault()
            // sdk.version takes the injected version when one exists, while render_sdk_version
            // always keeps the argument, so both values are reported when they differ.
            val resourceAttributesBuilder = Attributes.builder()
                .put("service.name", "avatarkit")
                .put("sdk.version", effectiveSdkVersion)
                .put("sdk.platform", "android")
                .put("sdk.package", AvatarSDK.sdkPackage)
                .put("render_sdk_version", sdkVersion)
                .put("app_id", AvatarSDK.appId)
                .put("region", AvatarSDK.config.region)
                .put("dsm", AvatarSDK.config.drivingServiceMode.name.lowercase(Locale.ROOT))

            // Client context attributes
            for ((key, value) in ClientContext.getCurrent()) {
                // Client context values keep their type for the string, boolean and long cases;
                // any other LogValue is stored as its toString text.
                when (value) {
                    is OtelLogger.LogValue.Str -> resourceAttributesBuilder.put(AttributeKey.stringKey(key), value.v)
                    is OtelLogger.LogValue.Bool -> resourceAttributesBuilder.put(AttributeKey.booleanKey(key), value.v)
                    is OtelLogger.LogValue.Lng -> resourceAttributesBuilder.put(AttributeKey.longKey(key), value.v)
                    else -> resourceAttributesBuilder.put(AttributeKey.stringKey(key), value.toString())
                }
            }
            // Built once here; these attributes sit on the resource, not on individual spans, so
            // they apply to every span the provider exports.
            val customAttributes: Attributes = resourceAttributesBuilder.build()

            // Resource.merge gives the argument precedence on key clashes, so keys set above, such
            // as service.name, replace those reported by Resource.getDefault().
            val resource = baseResource.merge(Resource.create(customAttributes))

            // Create OTLP HTTP exporter with stream-name header
            val exporter = OtlpHttpSpanExporter.builder()
                .setEndpoint(ENDPOINT)
                .addHeader("stream-name", STREAM_NAME)
                .setTimeout(10, TimeUnit.SECONDS)
                .build()

            // Create tracer provider with custom ID generator
            tracerProvider = SdkTracerProvider.builder()
                .setResource(resource)
                .setIdGenerator(idGenerator)
                .addSpanProcessor(BatchSpanProcessor.builder(OtelExportObserver.wrap(exporter, ENDPOINT)).build())
                .build()

            // Get tracer
            tracer = tracerProvider?.get(TRACER_NAME, effectiveSdkVersion)

            // Set only after the provider and tracer have been built, so a true flag means both
            // were assigned.
            isInitialized = true
            Log.i(TAG, "Initialized successfully - endpoint: $ENDPOINT, stream: $STREAM_NAME")
        } catch (t: Throwable) {
            // Only the exception message is logged, not its stack trace.
            Log.w(TAG, "Failed to initialize: ${t.message}")
        }
    }

    /**
     * Entries are applied in map iteration order; a later setAttribute with the same key replaces
     * the earlier value, so attrs applied after the baseline ids can override them.
     */
    private fun applyAttrs(builder: SpanBuilder, attrs: Map<String, Any>) {
        for ((key, value) in attrs) {
            putAttr(builder, key, value)
        }
    }

    /**
     * Int widens to a long attribute, while Long, Double and Boolean keep their type and anything
     * else becomes a string: 42 becomes long 42, and a Float 1.5f becomes the string "1.5".
     */
    private fun putAttr(builder: SpanBuilder, key: String, value: Any) {
        when (value) {
            is Long -> builder.setAttribute(AttributeKey.longKey(key), value)
            is Int -> builder.setAttribute(AttributeKey.longKey(key), value.toLong())
            is Double -> builder.setAttribute(AttributeKey.doubleKey(key), value)
            is Boolean -> builder.setAttribute(AttributeKey.booleanKey(key), value)
            else -> builder.setAttribute(AttributeKey.stringKey(key), value.toString())
        }
    }

    /**
     * Start a playback trace tree.
     *
     * @param conversationId       Used to derive the trace id (when no valid traceparent is
     *                             given) and the pinned `driven.request` span id.
     * @param startTimeMs          start timestamp if known, otherwise now.
     * @param attrs                extra attributes applied to both spans after the baseline.
     * @param serverTraceparent    optional inbound W3C `traceparent`. When valid it supplies
     *                             the trace id, the remote parent span id and the sampled flag.
     */
    fun startPlaybackTrace(
        conversationId: String,
        startTimeMs: Long?,
        attrs: Map<String, Any> = emptyMap(),
        serverTraceparent: String? = null,
    ): PlaybackTrace {
        // Both a built tracer and the flag are required; an empty conversation id also yields the
        // no-op handle, so no spans are created for it.
        val t = tracer ?: return NOOP_TRACE
        if (!isInitialized || conversationId.isEmpty()) return NOOP_TRACE

        return try {
            // A valid inbound traceparent supplies the trace_id; otherwise derive it
            // from the conversation id.
            val parsedTraceparent = TraceId.parseTraceparent(serverTraceparent)
            // When parsing gives null, the trace id and the parent span id below both come from
            // local sources instead.
            val inboundTraceId = parsedTraceparent?.traceId

            // An inbound trace id takes priority; the conversation-derived id is used only when no
            // traceparent was parsed.
            val traceId = inboundTraceId ?: TraceId.conversationIdToTraceId(conversationId)

            // Span id pinned on the driven.request span, derived from the conversation id.
            val bridgeAnchorId = TraceId.conversationIdToDrivenSpanId(conversationId)

            // Starting from Context.root() ignores any span that is current on the calling thread,
            // so this tree never nests under unrelated spans.
            val baseCtx = Context.root()
            // Without a parsed traceparent a random id becomes the remote parent; no span with
            // that id is created here, so driven.request points at a parent that this code does
            // not export.
            val parentSpanId = parsedTraceparent?.spanId ?: TraceId.randomHex(16)
            // Flags are sampled unless a parsed traceparent reports sampled as false. Example: no
            // header gives sampled, while a parsed header with sampled false gives the default,
            // unsampled flags, and the SDK's default parent-based sampler then records none of the
            // tree.
            val remoteParentSpanContext = SpanContext.createFromRemoteParent(
                traceId,
                parentSpanId,
                if (parsedTraceparent != null && !parsedTraceparent.sampled) TraceFlags.getDefault() else TraceFlags.getSampled(),
                TraceState.getDefault()
            )
            // Span.wrap gives a non-recording span that carries the remote context. Because that
            // parent is valid, the SDK takes the trace id from it rather than asking idGenerator
            // for a new one.
            val ctxWithRemoteParent = baseCtx.with(Span.wrap(remoteParentSpanContext))

            // Create driven.request span (overall)
            idGenerator.nextSpanId = bridgeAnchorId
            // The pinned id is consumed by the next span id the generator hands out on this thread,
            // which happens at startSpan below. No other span may start on this thread between
            // setting the pin and that call, or that span takes the pinned id and driven.request
            // gets a random one.
            val drivenSpanBuilder = t.spanBuilder("driven.request")
                .setParent(ctxWithRemoteParent)
                .setSpanKind(SpanKind.CLIENT)
            // Baseline attributes
            putAttr(drivenSpanBuilder, "conversation_id", conversationId)
            putAttr(drivenSpanBuilder, "session_id", SessionId.get())
            putAttr(drivenSpanBuilder, "connection_id", ConnectionId.get())
            // Caller attrs come after the three baseline ids, so a caller key such as session_id
            // replaces the baseline value.
            applyAttrs(drivenSpanBuilder, attrs)
            // Set start timestamp if provided
            startTimeMs?.let { drivenSpanBuilder.setStartTimestamp(it, TimeUnit.MILLISECONDS) }
            // The SDK asks idGenerator for the span id here, so this call takes the pinned
            // bridgeAnchorId and clears the pin.
            val drivenSpan = drivenSpanBuilder.startSpan()
            // Puts driven.request into the context so the playback span below becomes its child.
            val ctxWithDriven = ctxWithRemoteParent.with(drivenSpan)

            // Create root span (child of driven.request)
            val rootSpanBuilder = t.spanBuilder("playback")
                .setParent(ctxWithDriven)
            // Baseline attributes
            putAttr(rootSpanBuilder, "conversation_id", conversationId)
            putAttr(rootSpanBuilder, "session_id", SessionId.get())
            putAttr(rootSpanBuilder, "connection_id", ConnectionId.get())
            applyAttrs(rootSpanBuilder, attrs)
            // Set start timestamp if provided
            startTimeMs?.let { rootSpanBuilder.setStartTimestamp(it, TimeUnit.MILLISECONDS) }
            // The pin was used by driven.request, so playback gets a random span id from the
            // delegate.
            val rootSpan = rootSpanBuilder.startSpan()
            val rootCtx = ctxWithDriven.with(rootSpan)

            // The handle closes over t, rootCtx, rootSpan and drivenSpan; span() places finished
            // children directly under playback.
            object : PlaybackTrace {
                override fun span(
                    name: String,
                    startMs: Long,
                    endMs: Long,
                    attrs: Map<String, Any>,
                    isError: Boolean,
                ) = emitSpan(t, rootCtx, name, startMs, endMs, attrs, isError)

                override fun group(
                    name: String,
                    startMs: Long,
                    attrs: Map<String, Any>,
                ): SpanGroup {
                    return try {
                        // The group starts at startMs and stays open until its own end call; its
                        // parent is playback.
                        val groupBuilder = t.spanBuilder(name)
                            .setParent(rootCtx)
                            .setStartTimestamp(startMs, TimeUnit.MILLISECONDS)
                        applyAttrs(groupBuilder, attrs)
                        val groupSpan = groupBuilder.startSpan()
                        // Spans added through this group are parented to the group span, not to
                        // playback.
                        val groupCtx = rootCtx.with(groupSpan)
                        object : SpanGroup {
                            override fun span(
                                name: String,
                                startMs: Long,
                                endMs: Long,
                                attrs: Map<String, Any>,
                                isError: Boolean,
                            ) = emitSpan(t, groupCtx, name, startMs, endMs, attrs, isError)

                            // Ends only the group span; spans added through it were already ended
                            // in emitSpan.
                            override fun end(endMs: Long) {
                                try {
                                    groupSpan.end(endMs, TimeUnit.MILLISECONDS)
                                } catch (_: Throwable) {}
                            }
                        }
                    } catch (_: Throwable) {
                        // If the group cannot be built, callers get the shared no-op group, so
                        // their later span and end calls do nothing.
                        NOOP_GROUP
                    }
                }

                override fun end(
                    ok: Boolean,
                    endTimeMs: Long?,
                    attrs: Map<String, Any>,
                ) {
                    // Everything sits in one try, so a failure while copying attrs also skips the
                    // status, the ending and the flush.
                    try {
                        // Set final attributes in attrs on the playback span
                        for ((k, v) in attrs) {
                            // Final attributes land on the playback span only, while
                            // driven.request keeps what it started with; the type mapping repeats
                            // putAttr but targets a started Span.
                            when (v) {
                                is Long -> rootSpan.setAttribute(AttributeKey.longKey(k), v)
                                is Int -> rootSpan.setAttribute(AttributeKey.longKey(k), v.toLong())
                                is Double -> rootSpan.setAttribute(AttributeKey.doubleKey(k), v)
                                is Boolean -> rootSpan.setAttribute(AttributeKey.booleanKey(k), v)
                                else -> rootSpan.setAttribute(AttributeKey.stringKey(k), v.toString())
                            }
                        }

                        // Set status and end root and driven spans with specified or current timestamp
                        val status = if (ok) StatusCode.OK else StatusCode.ERROR
                        rootSpan.setStatus(status)
                        // Both spans share one status: OK when ok is true, otherwise ERROR.
                        drivenSpan.setStatus(status)

                        if (endTimeMs != null) {
                            // playback ends before driven.request, so the child is closed first,
                            // and with endTimeMs both share that exact end time.
                            rootSpan.end(endTimeMs, TimeUnit.MILLISECONDS)
                            drivenSpan.end(endTimeMs, TimeUnit.MILLISECONDS)
                        } else {
                            // Without endTimeMs each span reads the clock at its own end() call,
                            // so driven.request can end slightly after playback; the flush that
                            // follows is requested without waiting for its result.
                            rootSpan.end()
                            drivenSpan.end()
                        }

                        // Flush tracer provider
                        tracerProvider?.forceFlush()
                    } catch (_: Throwable) { /* no-op */ }
                }
            }
        } catch (t: Throwable) {
            Log.w(TAG, "Failed to start playback trace: ${t.message}")
            NOOP_TRACE
        }
    }

    /**
     * Records a span that is already complete: it starts at startMs and ends at endMs at once, so
     * it never stays open. Times are passed to the SDK unchanged.
     */
    private fun emitSpan(
        tracer: Tracer,
        parentCtx: Context,
        name: String,
        startMs: Long,
        endMs: Long,
        attrs: Map<String, Any>,
        isError: Boolean,
    ) {
        try {
            val spanBuilder = tracer.spanBuilder(name)
                .setParent(parentCtx)
                .setStartTimestamp(startMs, TimeUnit.MILLISECONDS)
            applyAttrs(spanBuilder, attrs)
            val span = spanBuilder.startSpan()
            // Only errors set a status; otherwise the span's status stays unset.
            if (isError) {
                span.setStatus(StatusCode.ERROR)
            }
            span.end(endMs, TimeUnit.MILLISECONDS)
        } catch (_: Throwable) { /* no-op */ }
    }

    /**
     * Shared group whose methods ignore all input; returned wherever a real group cannot be made.
     */
    private val NOOP_GROUP = object : SpanGroup {
        override fun span(name: String, startMs: Long, endMs: Long, attrs: Map<String, Any>, isError: Boolean) {}
        override fun end(endMs: Long) {}
    }

    /**
     * Returned when tracing is off or setup fails; group hands back NOOP_GROUP, so callers can use
     * the result without null checks.
     */
    private val NOOP_TRACE = object : PlaybackTrace {
        override fun span(name: String, startMs: Long, endMs: Long, attrs: Map<String, Any>, isError: Boolean) {}
        override fun group(name: String, startMs: Long, attrs: Map<String, Any>) = NOOP_GROUP
        override fun end(ok: Boolean, endTimeMs: Long?, attrs: Map<String, Any>) {}
    }

    /**
     * Start an init trace to measure SDK initialization performance.
     * Creates a parent "sdk_init" span for sub-span children.
     * @param startTimeMs The start timestamp of the init process
     * @param attrs Additional attributes to attach
     */
    fun startInitTrace(
        startTimeMs: Long,
        attrs: Map<String, Any> = emptyMap(),
    ): PlaybackTrace {
        val t = tracer ?: return NOOP_TRACE
        // Unlike startPlaybackTrace, no id is required here.
        if (!isInitialized) return NOOP_TRACE

        return try {
            // sdk_init has no parent, so it starts a new trace whose id comes from the random
            // delegate inside idGenerator.
            val spanBuilder = t.spanBuilder("sdk_init")
                .setSpanKind(SpanKind.CLIENT)
                .setStartTimestamp(startTimeMs, TimeUnit.MILLISECONDS)
            putAttr(spanBuilder, "session_id", SessionId.get())
            putAttr(spanBuilder, "connection_id", ConnectionId.get())
            applyAttrs(spanBuilder, attrs)
            val span = spanBuilder.startSpan()
            // Children of this trace are parented to sdk_init through this context.
            val spanCtx = Context.root().with(span)

            object : PlaybackTrace {
                override fun span(name: String, startMs: Long, endMs: Long, attrs: Map<String, Any>, isError: Boolean) {
                    try {
                        // Avoid zero-length spans
                        val safeEnd = maxOf(endMs, startMs + 1)
                        // safeEnd keeps each child at least 1 ms long: startMs 1000 with endMs
                        // 1000 or 990 ends at 1001, while endMs 1200 stays 1200.
                        val childBuilder = t.spanBuilder(name)
                            .setParent(spanCtx)
                            .setStartTimestamp(startMs, TimeUnit.MILLISECONDS)
                        applyAttrs(childBuilder, attrs)
                        val child = childBuilder.startSpan()
                        if (isError) {
                            child.setStatus(StatusCode.ERROR)
                        }
                        child.end(safeEnd, TimeUnit.MILLISECONDS)
                    } catch (_: Throwable) {}
                }

                // Grouping is not supported for this trace; group returns the no-op group, so
                // spans added through it are not recorded.
                override fun group(name: String, startMs: Long, attrs: Map<String, Any>): SpanGroup = NOOP_GROUP

                // Sets final attrs and the status on sdk_init, ends it, then requests a flush
                // without waiting for its result.
                override fun end(ok: Boolean, endTimeMs: Long?, attrs: Map<String, Any>) {
                    try {
                        for ((key, value) in attrs) {
                            when (value) {
                                is Long -> span.setAttribute(AttributeKey.longKey(key), value)
                                is Int -> span.setAttribute(AttributeKey.longKey(key), value.toLong())
                                is Double -> span.setAttribute(AttributeKey.doubleKey(key), value)
                                is Boolean -> span.setAttribute(AttributeKey.booleanKey(key), value)
                                else -> span.setAttribute(AttributeKey.stringKey(key), value.toString())
                            }
                        }
                        span.setStatus(if (ok) StatusCode.OK else StatusCode.ERROR)
                        if (endTimeMs != null) {
                            span.end(endTimeMs, TimeUnit.MILLISECONDS)
                        } else {
                            span.end()
                        }
                        tracerProvider?.forceFlush()
                    } catch (_: Throwable) {}
                }
            }
        } catch (t: Throwable) {
            Log.w(TAG, "Failed to start init trace: ${t.message}")
            NOOP_TRACE
        }
    }

    /**
     * Start a connect trace to measure connection time with sub-spans.
     * Per-segment spans for connection establishment.
     * @param startTimeMs The start timestamp of the connect process
     * @param attrs Additional attributes
     */
    fun startConnectTrace(
        startTimeMs: Long,
        attrs: Map<String, Any> = emptyMap(),
    ): PlaybackTrace {
        val t = tracer ?: return NOOP_TRACE
        if (!isInitialized) return NOOP_TRACE

        return try {
            // Same shape as the init trace: a parentless connect root span, flat children with the
            // 1 ms minimum, and no groups.
            val spanBuilder = t.spanBuilder("connect")
                .setSpanKind(SpanKind.CLIENT)
                .setStartTimestamp(startTimeMs, TimeUnit.MILLISECONDS)
            putAttr(spanBuilder, "session_id", SessionId.get())
            putAttr(spanBuilder, "connection_id", ConnectionId.get())
            applyAttrs(spanBuilder, attrs)
            val span = spanBuilder.startSpan()
            val spanCtx = Context.root().with(span)

            object : PlaybackTrace {
                override fun span(name: String, startMs: Long, endMs: Long, attrs: Map<String, Any>, isError: Boolean) {
                    try {
                        val safeEnd = maxOf(endMs, startMs + 1)
                        val childBuilder = t.spanBuilder(name)
                            .setParent(spanCtx)
                            .setStartTimestamp(startMs, TimeUnit.MILLISECONDS)
                        applyAttrs(childBuilder, attrs)
                        val child = childBuilder.startSpan()
                        if (isError) {
                            child.setStatus(StatusCode.ERROR)
                        }
                        child.end(safeEnd, TimeUnit.MILLISECONDS)
                    } catch (_: Throwable) {}
                }

                // As in the init trace, spans added through a group here are not recorded.
                override fun group(name: String, startMs: Long, attrs: Map<String, Any>): SpanGroup = NOOP_GROUP

                override fun end(ok: Boolean, endTimeMs: Long?, attrs: Map<String, Any>) {
                    try {
                        for ((key, value) in attrs) {
                            when (value) {
                                is Long -> span.setAttribute(AttributeKey.longKey(key), value)
                                is Int -> span.setAttribute(AttributeKey.longKey(key), value.toLong())
                                is Double -> span.setAttribute(AttributeKey.doubleKey(key), value)
                                is Boolean -> span.setAttribute(AttributeKey.booleanKey(key), value)
                                else -> span.setAttribute(AttributeKey.stringKey(key), value.toString())
                            }
                        }
                        span.setStatus(if (ok) StatusCode.OK else StatusCode.ERROR)
                        if (endTimeMs != null) {
                            span.end(endTimeMs, TimeUnit.MILLISECONDS)
                        } else {
                            span.end()
                        }
                        tracerProvider?.forceFlush()
                    } catch (_: Throwable) {}
                }
            }
        } catch (t: Throwable) {
            Log.w(TAG, "Failed to start connect trace: ${t.message}")
            NOOP_TRACE
        }
    }

    /**
     * Start a load trace to measure avatar loading performance.
     * @param avatarId The avatar ID being loaded
     * @param startTimeMs The start timestamp
     * @param attrs Additional attributes
     */
    fun startLoadTrace(
        avatarId: String,
        startTimeMs: Long,
        attrs: Map<String, Any> = emptyMap(),
    ): PlaybackTrace {
        val t = tracer ?: return NOOP_TRACE
        if (!isInitialized) return NOOP_TRACE

        return try {
            // Same shape as the init trace, under a load_avatar root span that also carries
            // avatar_id.
            val spanBuilder = t.spanBuilder("load_avatar")
                .setSpanKind(SpanKind.CLIENT)
                .setStartTimestamp(startTimeMs, TimeUnit.MILLISECONDS)
            // Set before the caller attrs, so an avatar_id in attrs replaces this value.
            putAttr(spanBuilder, "avatar_id", avatarId)
            putAttr(spanBuilder, "session_id", SessionId.get())
            putAttr(spanBuilder, "connection_id", ConnectionId.get())
            applyAttrs(spanBuilder, attrs)
            val span = spanBuilder.startSpan()
            val spanCtx = Context.root().with(span)

            object : PlaybackTrace {
                override fun span(name: String, startMs: Long, endMs: Long, attrs: Map<String, Any>, isError: Boolean) {
                    try {
                        val safeEnd = maxOf(endMs, startMs + 1)
                        val childBuilder = t.spanBuilder(name)
                            .setParent(spanCtx)
                            .setStartTimestamp(startMs, TimeUnit.MILLISECONDS)
                        applyAttrs(childBuilder, attrs)
                        val child = childBuilder.startSpan()
                        if (isError) {
                            child.setStatus(StatusCode.ERROR)
                        }
                        child.end(safeEnd, TimeUnit.MILLISECONDS)
                    } catch (_: Throwable) {}
                }

                override fun group(name: String, startMs: Long, attrs: Map<String, Any>): SpanGroup = NOOP_GROUP

                // Unlike the init and connect handles, this end does not force a flush, so the
                // span is sent on the batch processor's own schedule.
                override fun end(ok: Boolean, endTimeMs: Long?, attrs: Map<String, Any>) {
                    try {
                        for ((key, value) in attrs) {
                            when (value) {
                                is Long -> span.setAttribute(AttributeKey.longKey(key), value)
                                is Int -> span.setAttribute(AttributeKey.longKey(key), value.toLong())
                                is Double -> span.setAttribute(AttributeKey.doubleKey(key), value)
                                is Boolean -> span.setAttribute(AttributeKey.booleanKey(key), value)
                                else -> span.setAttribute(AttributeKey.stringKey(key), value.toString())
                            }
                        }
                        span.setStatus(if (ok) StatusCode.OK else StatusCode.ERROR)
                        if (endTimeMs != null) {
                            span.end(endTimeMs, TimeUnit.MILLISECONDS)
                        } else {
                            span.end()
                        }
                    } catch (_: Throwable) {}
                }
            }
        } catch (t: Throwable) {
            Log.w(TAG, "Failed to start load trace: ${t.message}")
            NOOP_TRACE
        }
    }

    /**
     * Shutdown the tracer provider and flush pending traces
     */
    fun shutdown() {
        // Does nothing unless init succeeded, so the provider is only shut down while the flag is
        // set.
        if (!isInitialized) return

        try {
            // Force flush and shutdown
            tracerProvider?.forceFlush()?.join(2, TimeUnit.SECONDS)
            // The flush runs first so queued spans are exported before the processor stops; each
            // join blocks for up to its timeout, so this can take about seven seconds.
            tracerProvider?.shutdown()?.join(5, TimeUnit.SECONDS)
        } catch (t: Throwable) {
            Log.w(TAG, "Failed to cleanup: ${t.message}")
        } finally {
            // Cleared in finally even if flushing fails, so init can run again and new start*
            // calls get the no-op handle; handles created earlier keep the tracer they captured.
            isInitialized = false
            tracerProvider = null
            tracer = null
        }
    }

    /**
     * Custom ID generator that supports pinning the spanId.
     * Used to pin the driven.request span id to the one derived from the conversation id;
     * a pinned id is used once, then ids come from the random delegate again.
     */
    private class PinnableIdGenerator : IdGenerator {
        /**
         * Supplies every id that is not pinned.
         */
        private val delegate: IdGenerator = IdGenerator.random()
        /**
         * Kept per thread, so a pin set on one thread is never used by spans started on other
         * threads.
         */
        private val pinnedSpanId = ThreadLocal<String?>()
        /**
         * Reads and writes the pin for the current thread only.
         */
        var nextSpanId: String?
            get() = pinnedSpanId.get()
            set(value) = pinnedSpanId.set(value)

        /**
         * The pin is one-shot and held per thread. The first call on the same thread after it is
         * set returns it and clears it, and every later call falls back to the random delegate.
         */
        override fun generateSpanId(): String {
            // Reading and clearing the pin happen on the same thread, so no other thread can take
            // this value.
            val s = nextSpanId
            if (s != null) {
                nextSpanId = null
                return s
            }
            return delegate.generateSpanId()
        }

        /**
         * Trace ids are never pinned and always come from the random delegate.
         */
        override fun generateTraceId(): String {
            return delegate.generateTraceId()
        }
    }
}
