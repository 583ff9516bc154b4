/*
 * Loads stored settings from the repository into the playback service, decides whether tunneled
 * video playback is used, and fills the shared timing map. Reads run in a fixed order, with
 * preference updates written between groups of them. The tunneling decision reads the quality mode
 * and started flag set just before it, so those reads must stay ahead of it. Each decision holds a
 * reason naming the rule that chose it, whether tunneling is enabled, and whether it counts as
 * supported.
 */
package unnamed

import android.os.Build
import tv.dalritix.app.feature.player.PlaybackService

class PlaybackStateLoader(private val repository: AppStateRepository, private val playbackService: PlaybackService) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

        /** The form PlaybackService builds it in, as a coroutine block run to completion in onCreate. */
        constructor(config: AppConfig, playbackService: PlaybackService, completion: Any?) : this(config as AppStateRepository, playbackService)

        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

        suspend operator fun invoke() {
            getDataStore2(repository.app).updatePreferences(PreferenceUpdate(2, null, 6.toByte()))
            playbackService.liveMode = repository.isLocked()
            playbackService.proxyHost = repository.getRegion()
            playbackService.proxyPort = repository.getLocale()
            playbackService.subtitlesDisabled = repository.isEnabled()
            playbackService.bufferProfile = repository.getPowerState()

            getDataStore2(repository.app).updatePreferences(PreferenceUpdate(2, null, 2.toByte()))
            // Appends to whatever the list already holds; nothing here clears it first.
            playbackService.pendingCallbacks.addAll(repository.loadItems())

            playbackService.qualityMode = repository.getHomeScreen()
            getDataStore2(repository.app).updatePreferences(PreferenceUpdate(2, null, 3.toByte()))
            playbackService.started = repository.isFingerprintStale()

            // Throws if getHomeScreen() or isFingerprintStale() left these fields null.
            val mode = playbackService.qualityMode!!
            val failedBefore = playbackService.started!!
            val matchReceived = repository.matchesFingerprint()
            val isTv = DeviceInfo.isTelevision(playbackService)
            // Any exception from the codec query becomes null and is handled the same as having no
            // AVC decoder.
            val decoderInfo = kotlin.runCatching {
                val decoder = CodecCatalog.decodersFor("video/avc", false, false).firstOrNull()
                decoder?.let { DecoderInfo(it.name, it.tunneling && it.hardware) }
            }.getOrNull()
            // The second DecoderInfo field already combines tunneling and hardware, so this needs
            // a TV plus a hardware tunneling AVC decoder.
            val hasHwTunnel = isTv && decoderInfo?.hardware == true

            // Tunneled playback decision: reason, enabled, supported
            playbackService.playerConfig = when {
                mode == "off" -> TunnelingDecision("setting-off", false, hasHwTunnel)
                !hasHwTunnel -> TunnelingDecision(
                    if (!isTv) "not-tv" else "decoder-no-tunnel:" + decoderInfo?.name,
                    false,
                    false
                )
                mode == "on" -> TunnelingDecision("setting-on", true, true)
                failedBefore -> TunnelingDecision("failed-before", false, true)
                // Below API 30 tunneling is enabled only when matchesFingerprint() returned true,
                // with reason need-old-sdk, otherwise old-sdk.
                Build.VERSION.SDK_INT < 30 -> TunnelingDecision(if (matchReceived) "need-old-sdk" else "old-sdk", matchReceived, true)
                else -> {
                    val sdk = Build.VERSION.SDK_INT
                    val device = Build.DEVICE
                    val sdkRange = TunnelingPolicy.knownBadDevices[device]
                    // A listed device is bad for all SDKs, or only within its listed range
                    val deviceIdentified = TunnelingPolicy.knownBadDevices.containsKey(device) &&
                            (sdkRange == null || sdkRange.first <= sdk && sdk <= sdkRange.last)
                    // Reaching this branch means hasHwTunnel was true, which already required a
                    // non-null decoderInfo.
                    val decoderName = decoderInfo!!.name.lowercase()
                    val handwrittenRisk = TunnelingPolicy.cautiousDecoderPrefixes.any { decoderName.startsWith(it, false) }
                    // The system feature check runs only when no cautious prefix matched, and
                    // flags devices having the first feature but not the second.
                    val riskFamily = handwrittenRisk || run {
                        val packageManager = playbackService.packageManager
                        packageManager.hasSystemFeature("amazon.hardware.fire_tv") &&
                                !packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
                    }
                    // A listed device takes the reason over a cautious family; for example a
                    // listed device with matchesFingerprint() true gives need:known-bad-device,
                    // enabled.
                    if (deviceIdentified || riskFamily) {
                        val reason = if (deviceIdentified) "known-bad-device" else "cautious-family"
                        TunnelingDecision(
                            if (matchReceived) "need:" + reason else reason,
                            matchReceived,
                            true
                        )
                    } else {
                        TunnelingDecision("auto", true, true)
                    }
                }
            }

            playbackService.analyticsEnabled = repository.hasAccount()

            val timing = repository.getSessionToken()
            // Each line is "key<TAB>number"; loaded only once while the map is empty
            synchronized(EventDeliveryState) {
                if (EventDeliveryState.pendingOrSent.isEmpty() && !timing.isNullOrBlank()) {
                    timing.lineSequence().forEach { line ->
                        val cells = line.split('\t')
                        // Lines without a numeric second cell or with a blank key are skipped,
                        // extra cells are ignored, and a repeated key keeps its last value, so
                        // "a<TAB>1.5" stores 1.5 under a.
                        cells.getOrNull(1)?.toDoubleOrNull()?.let { value ->
                            if (!cells[0].isBlank()) {
                                EventDeliveryState.pendingOrSent[cells[0]] = value
                            }
                        }
                    }
                }
            }
        }
}
