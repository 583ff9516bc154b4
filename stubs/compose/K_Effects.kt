// Stand-in for the Compose runtime's DisposableEffect in lowered form: the effect runs when first
// composed or when its key changes, and its onDispose result runs on change or removal.
package androidx.compose.runtime

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult { override fun dispose() = onDisposeEffect() }
}

class DisposableEffectImpl(private val effect: (DisposableEffectScope) -> Any?) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() {
        result = effect(DisposableEffectScope()) as DisposableEffectResult?
    }
    override fun onForgotten() {
        result?.dispose()
        result = null
    }
}

fun DisposableEffect(key1: Any?, effect: (DisposableEffectScope) -> Any?, composer: Composer, changed: Int) {
    val keyChanged = composer.changed(key1)
    val slot = composer.rememberedValue()
    if (keyChanged || slot === Composer.Empty) composer.updateRememberedValue(DisposableEffectImpl(effect))
}
