/*
 * Holds restart callbacks for composables. Each class captures one composable's arguments together
 * with its changed bitmask. When invoked with a composer, it calls that composable again with the
 * same arguments. The incoming Int is not read. Instead, the stored mask has its lowest bit set
 * and is passed through updateChangedFlags, so a stored mask of 6 becomes updateChangedFlags(7).
 * Classes holding a defaults mask pass it on exactly as stored. SearchItemRestarter is the one
 * class that picks between two composables, and it does so by its trailing byte.
 */
package unnamed

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tv.dalritix.app.data.SearchItem
import tv.dalritix.app.data.VodStream

// Restart lambdas of ComposablesKt's screens: each runs its composable again with the arguments it was
// called with (a trailing byte tells the merged variants apart).

class MovieDetailRestart(private val host: Channel, private val repository: StreamRepository, private val stream: VodStream,
                         private val playback: ThemeConfig, private val onBack: () -> Any?, private val changed: Int, private val code: Byte) :
    (Composer, Int) -> Unit {
    /**
     * Reruns MovieDetailScreen with the stream and callbacks captured when this block was built,
     * not with any newer values the caller may have since.
     */
    override fun invoke(composer: Composer, force: Int) =
        MovieDetailScreen(host, repository, stream, playback, onBack, composer, updateChangedFlags(changed or 1))
}

/**
 * Serves a single composable and has no selector byte; the pin flag and all three callbacks are
 * replayed exactly as captured.
 */
class PinSetupRestart(private val hasPin: Boolean, private val onPinSet: (Any?) -> Any?, private val onRemovePin: () -> Any?,
                      private val onDismiss: () -> Any?, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        PinSetupScreen(hasPin, onPinSet, onRemovePin, onDismiss, composer, updateChangedFlags(changed or 1))
}

/**
 * Captures only the session, repository and player, matching SeriesScreen's argument list in the
 * same order.
 */
class SeriesScreenRestart(private val session: Channel, private val repository: StreamRepository, private val player: ThemeConfig,
                          private val changed: Int, private val code: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = SeriesScreen(session, repository, player, composer, updateChangedFlags(changed or 1))
}

/**
 * Keeps two masks. The changed mask is normalised on every rerun, while defaults is passed on
 * untouched. The modifier stays nullable here, so a null captured modifier is replayed as null.
 */
class SettingsRowRestart(private val title: String, private val value: String, private val modifier: Modifier?, private val onClick: () -> Any?,
                         private val changed: Int, private val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        SettingsRow(title, value, modifier, onClick, composer, updateChangedFlags(changed or 1), defaults)
}

/**
 * Only the sign-out callback is captured, since SettingsScreen takes no other argument.
 */
class SettingsScreenRestart(private val onSignOut: () -> Any?, private val changed: Int, private val code: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = SettingsScreen(onSignOut, composer, updateChangedFlags(changed or 1))
}

/** 1: VersionSelector, 0: SearchItemHeader. */
class SearchItemRestarter(private val host: Channel, private val repository: StreamRepository, private val item: SearchItem,
                          private val onSelect: (Any?) -> Any?, private val onDismiss: FlowSource, private val onVersionChosen: TwoArgCallback,
                          private val changed: Int, private val code: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The flags are computed once before the branch, so either composable receives the same
        // normalised mask.
        val flags = updateChangedFlags(changed or 1)
        // Code 1 reruns VersionSelector, and any other value, 0 included, reruns SearchItemHeader.
        // Both receive the identical argument list.
        if (code.toInt() == 1) VersionSelector(host, repository, item, onSelect, onDismiss, onVersionChosen, composer, flags)
        else SearchItemHeader(host, repository, item, onSelect, onDismiss, onVersionChosen, composer, flags)
    }
}

/**
 * The Int value and the selection callback are replayed as captured.
 */
class SectionTitleRestarter(private val value: Int, private val onSelect: (Any?) -> Any?, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = SectionTitle(value, onSelect, composer, updateChangedFlags(changed or 1))
}

class TabContentRestarter(private val host: Channel, private val theme: ThemeConfig, private val onBack: FlowSource, private val changed: Int,
                          private val code: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = TabContent(host, theme, onBack, composer, updateChangedFlags(changed or 1))
}

/**
 * Like SettingsRowRestart, this keeps a defaults mask beside changed and hands it back unchanged.
 * The alignment may be null.
 */
class IconLabelRestarter(private val modifier: Modifier, private val alignment: Alignment?, private val content: Content, private val changed: Int,
                         private val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = IconLabel(modifier, alignment, content, composer, updateChangedFlags(changed or 1), defaults)
}

class ProgressRestarter(private val changed: Int, private val code: Byte) : (Composer, Int) -> Unit {
    /**
     * Unlike the other reruns here, ProgressIndicator takes the flags before the composer. Only
     * the changed mask is captured.
     */
    override fun invoke(composer: Composer, force: Int) = ProgressIndicator(updateChangedFlags(changed or 1), composer)
}
