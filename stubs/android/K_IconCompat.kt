// Stand-in for AndroidX core's IconCompat: the fields toPlatformIcon reads.
package androidx.core.graphics.drawable

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.net.Uri

class IconCompat(@JvmField var mType: Int = -1) {
    @JvmField var mObj1: Any? = null
    @JvmField var mString1: String? = null
    @JvmField var mInt1: Int = 0
    @JvmField var mInt2: Int = 0
    @JvmField var mTintList: ColorStateList? = null
    @JvmField var mTintMode: PorterDuff.Mode = DEFAULT_TINT_MODE
    /**
     * Ignores mType, where AndroidX's getUri throws for icons that are not URI icons.
     */
    val uri: Uri get() = Uri.parse(mObj1 as String)

    companion object {
        @JvmField val DEFAULT_TINT_MODE: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
    }
}
