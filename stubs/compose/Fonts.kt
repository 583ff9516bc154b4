// Stand-in for Compose UI font variations and fonts (a resource font by id, a device font with
// variation settings); FontVariation.Settings is the first commit's Settings2.
package androidx.compose.ui.text.font

object FontVariation {
    interface Setting {
        val axisName: String
    }

    data class SettingInt(override val axisName: String, val value: Int) : Setting

    @JvmStatic fun weight(value: Int): Setting = SettingInt("wght", value)
}

class ResourceFont(resId: Int, override val weight: FontWeight) : Font

class DeviceFont(override val weight: FontWeight, variationSettings: unnamed.Settings2) : Font
