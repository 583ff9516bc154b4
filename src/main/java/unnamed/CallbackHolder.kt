package unnamed

/** Click handlers of the settings banners: 19 "Signed in", 20 "Check for updates" (their bodies are not in the first commit). */
class CallbackHolder(private val kind: Byte) : () -> Unit {
    override fun invoke() {}
}
