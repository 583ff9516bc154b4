// Stand-in for Compose foundation rememberLazyGridState in lowered form: the state kept in the composition.
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.Composer

object LazyGridStateKt {
    @JvmStatic
    fun rememberLazyGridState(composer: Composer): LazyGridState {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = LazyGridState(0)
            composer.updateRememberedValue(state)
        }
        return state as LazyGridState
    }
}
