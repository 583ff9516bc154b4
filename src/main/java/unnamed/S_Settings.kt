package unnamed

import android.content.Context
import android.content.res.Configuration
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

// What PlaybackStateLoader reads besides the settings: the device kind, the decoders (MediaCodecUtil's list), the
// tunneling policy lists, the saved delivery timings, and the preference clean-ups it runs first.

/** The app's preferences store, as the player service reaches it. */
fun getDataStore2(context: Context): DataStore<Preferences> = DataStoreKt.getDataStore(context)

/** DataStore.edit under the name the player service calls it by. */
suspend fun DataStore<Preferences>.updatePreferences(update: PreferenceUpdate): Preferences = edit { update.apply(it) }

/** The service's preference clean-ups. 3: a tunneling-failure record of another build is dropped. 2: software-video
 *  channels older than 30 days are dropped. 6: a fingerprint match of another build is dropped. */
class PreferenceUpdate(arity: Int, completion: Any?, private val kind: Byte) {
    fun apply(prefs: MutablePreferences) {
        when (kind.toInt()) {
            3 -> prefs[PrefKeys.FINGERPRINT]?.let { if (it.split("\t")[0] != Build.FINGERPRINT) prefs.remove(PrefKeys.FINGERPRINT) }
            2 -> {
                val table = AppStateRepository.parseNameMap(prefs[PrefKeys.NAME_TABLE])
                val kept = table.filterValues { System.currentTimeMillis() - it < 2_592_000_000L }
                if (kept.size != table.size) prefs[PrefKeys.NAME_TABLE] = kept.entries.joinToString("\n") { "${it.key}\t${it.value}" }
            }
            else -> prefs[PrefKeys.FINGERPRINT_MATCH]?.let { if (it != Build.FINGERPRINT) prefs.remove(PrefKeys.FINGERPRINT_MATCH) }
        }
    }
}

object DeviceInfo {
    /** A TV: television UI mode, or the leanback feature. */
    @JvmStatic fun isTelevision(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature("android.software.leanback")
}

/** One decoder of the platform's codec list. */
class CodecEntry(val name: String, val tunneling: Boolean, val hardware: Boolean)

/** MediaCodecUtil.getDecoderInfos: the platform decoders for a MIME type, secure / tunneling-only on request. */
object CodecCatalog {
    fun decodersFor(mimeType: String, secure: Boolean, tunneling: Boolean): List<CodecEntry> =
        MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.filter { info ->
            !info.isEncoder && info.supportedTypes.any { it.equals(mimeType, true) } &&
                (!secure || info.getCapabilitiesForType(mimeType).isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback))
        }.map { info ->
            val caps = info.getCapabilitiesForType(mimeType)
            val hw = if (Build.VERSION.SDK_INT >= 29) info.isHardwareAccelerated
                     else !info.name.startsWith("OMX.google.") && !info.name.startsWith("c2.android.")
            CodecEntry(info.name, caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback), hw)
        }.filter { !tunneling || it.tunneling }
}

/** The software-video name table (AppStateRepository.loadItems) joins the service's tracked set by its channel ids. */
fun java.util.LinkedHashSet<Any?>.addAll(table: Any?): Boolean = addAll((table as Map<*, *>).keys)

/** The first AVC decoder as the tunneling decision sees it: its name, and whether it is a hardware tunneling one. */
class DecoderInfo(val name: String, val hardware: Boolean)

/** Devices (by Build.DEVICE, with an SDK range or all) and decoder name prefixes for which tunneling needs proof
 *  first. The first commit holds no entries. */
object TunnelingPolicy {
    val knownBadDevices: Map<String, IntRange?> = emptyMap()
    val cautiousDecoderPrefixes: List<String> = emptyList()
}

/** Delivery timings per key, saved between sessions as "key<TAB>number" lines; LogBuffer is the name the export uses. */
object EventDeliveryState {
    @JvmField val pendingOrSent = HashMap<String, Double>()
    val records: HashMap<String, Double> get() = pendingOrSent
    val lock: Any get() = this
}
typealias LogBuffer = EventDeliveryState
