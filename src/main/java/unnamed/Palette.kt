package unnamed

/** The app's colours (ARGB in the high 32 bits); the first commit keeps only their uses, so the values are chosen here. */
object Palette {
    @JvmField val background = 0xFF0B0D12L shl 32
    @JvmField val surface = 0xFF161A22L shl 32
    @JvmField val surfaceVariant = 0xFF222834L shl 32
    @JvmField val outline = 0xFF3A4150L shl 32
    @JvmField val accent = 0xFF4285F4L shl 32
    @JvmField val text = 0xFFF2F4F8L shl 32
    @JvmField val textSecondary = 0xFFA9B0BDL shl 32
    @JvmField val muted = 0xFF7A8291L shl 32
    @JvmField val error = 0xFFFF6B6BL shl 32
    @JvmField val primary = accent
    @JvmField val onSurface = text
    @JvmField val onSurfaceVariant = textSecondary
    @JvmField val inversePrimary = 0xFF1A56C4L shl 32
    @JvmField val secondary = 0xFF8AB4F8L shl 32
    @JvmField val tertiary = 0xFFF6B26BL shl 32
    @JvmField val ON_SURFACE = onSurface
    @JvmField val ON_SURFACE_VARIANT = onSurfaceVariant
    @JvmField val SURFACE = surface
    @JvmField val foreground = text
}
