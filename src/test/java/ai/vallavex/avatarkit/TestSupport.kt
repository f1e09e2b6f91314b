package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.example.Device
import ai.vallavex.avatarkit.model.driveningress.v2.Flame
import ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation
import ai.vallavex.avatarkit.model.driveningress.v2.Message
import ai.vallavex.avatarkit.model.driveningress.v2.MessageType
import ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/** The stand-in backend, started once per test JVM (each test class runs in its own JVM). */
val stubServer: StubServer by lazy { StubServer().start() }

/** Initializes the SDK against the stand-in backend, as a host app does at start. */
fun initializeSdk(configuration: Configuration = Configuration()) {
    stubServer
    Device.setUp()
    AvatarSDK.sessionToken = "test-session"
    AvatarSDK.initialize(RuntimeEnvironment.getApplication(), "demo-app", configuration)
}

/** A driving-protocol animation message with [frames] keyframes whose jaw opens frame by frame. */
fun animationMessage(frames: Int, avatarId: String = "", reqId: String = "req", end: Boolean = true): ByteArray {
    fun zeros(n: Int) = List(n) { 0f }
    val keyframes = (0 until frames).map { i ->
        Flame.newBuilder().addAllExpression(zeros(100)).addAllRotation(zeros(3)).addAllTranslation(listOf(0f, 0f, 0.01f * i))
            .addAllNeckPose(zeros(3)).addAllJawPose(listOf(0.02f * i, 0f, 0f)).addAllEyePose(zeros(6)).addAllEyeLid(zeros(2)).build()
    }
    return Message.newBuilder().setType(MessageType.MESSAGE_SERVER_RESPONSE_ANIMATION)
        .setServerResponseAnimation(ServerResponseAnimation.newBuilder().setReqId(reqId).setAvatarId(avatarId).setEnd(end)
            .setAnimation(FlameAnimation.newBuilder().addAllKeyframes(keyframes)))
        .build().toByteArray()
}

/** Shows [avatar] in an AvatarView on the screen of a running activity. */
fun showAvatar(avatar: Avatar, audioFormat: AudioFormat = AudioFormat(16000)): AvatarView {
    val activity = Device.startActivity()
    val view = AvatarView(activity)
    view.init(avatar, CoroutineScope(SupervisorJob() + Dispatchers.Main), audioFormat)
    Device.show(view, activity)
    return view
}
