package unnamed

/** Restarts ThemeDefaults.appTheme with the same content and change flags. */
class AppThemeRestart(private val content: Content, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = ThemeDefaults.appTheme(content, composer, changed or 1)
}
