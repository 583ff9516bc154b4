/*
 * Moshi model holding a keys list of DeviceKeyDto, empty when absent.
 */
package tv.dalritix.app.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeysResponse(
    val keys: List<DeviceKeyDto> = emptyList(),
)
