// Stand-in: Compose runtime (staticCompositionLocalOf: a CompositionLocal whose default comes from a factory) under its
// renamed name; members the first-commit copies call. Kotlin, since a Kotlin copy (TextInputSessions) makes one.
package unnamed

class AdaptedColorProvider(@JvmField val factory: TrackAction, @JvmField val kind: Byte) :
    androidx.compose.runtime.ProvidableCompositionLocal<Any?>({ factory.getContent() })
