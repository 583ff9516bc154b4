// Stand-in for Compose UI's LocalContext: the context of the ComposeView that hosts the composition.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer

val LocalContext = ProvidableCompositionLocal<Context> { currentComposer.composition.context!! }
