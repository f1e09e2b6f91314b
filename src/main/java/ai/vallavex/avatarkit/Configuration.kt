package ai.vallavex.avatarkit

/**
 * Configuration used to initialize [AvatarSDK].
 *
 * @property region Service region. Defaults to `"auto"`.
 * @property drivingServiceMode How driving data is delivered. Defaults to
 *           [DrivingServiceMode.DIRECT].
 * @property logLevel Controls log verbosity. Defaults to [LogLevel.OFF].
 * @property renderQuality Render quality tier. Defaults to [RenderQuality.ULTRA].
 * @property extraParams Optional free-form key/value pairs. Defaults to an empty map.
 */
data class Configuration(
    val region: String = "auto",
    val drivingServiceMode: DrivingServiceMode = DrivingServiceMode.DIRECT,
    val logLevel: LogLevel = LogLevel.OFF,
    val renderQuality: RenderQuality = RenderQuality.ULTRA,
    val extraParams: Map<String, String> = emptyMap(),
)
