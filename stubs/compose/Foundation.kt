// Stand-in for Compose foundation (scroll state, background, Image) in lowered form.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import unnamed.UiNode

class ScrollState(initial: Int)

object ScrollKt {
    @JvmStatic
    fun rememberScrollState(initial: Int, composer: Composer, changed: Int, defaults: Int): ScrollState {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = ScrollState(initial)
            composer.updateRememberedValue(state)
        }
        return state as ScrollState
    }

    /**
     * Both scroll modifiers return the chain as is and ignore state and enabled, while Compose
     * adds a scroll container that moves with the state.
     */
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean) = modifier
    @JvmStatic fun horizontalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean) = modifier
}

object BackgroundKt {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape) = modifier
}

object ImageKt {
    /** An Image node carrying its content description. */
    @JvmStatic
    fun Image(painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale?,
              alpha: Float, composer: Composer, changed: Int, defaults: Int) {
        composer.startReusableNode()
        composer.createNode { UiNode("Image").also { it.description = contentDescription; it.modifier = modifier } }
        composer.end(true)
    }
}
