package unnamed

import androidx.compose.runtime.updateChangedFlags
import tv.dalritix.app.data.SeriesItem

/** SeriesDetailContent in lowered form: the source-level screen in its own restart group, playing through the player. */
fun SeriesDetailContent(account: Channel, repository: StreamRepository, item: SeriesItem, player: ThemeConfig, onBack: () -> Any?,
                        composer: Composer, changed: Int) {
    composer.startRestartGroup(-1930171552)
    SeriesDetailContent(account, repository, item, { url, title, live, key, art -> player.play(url, title, live, key, art) }, { onBack() })
    composer.endRestartGroup()?.updateBlock = SeriesDetailRestart(account, repository, item, player, onBack, changed)
}

class SeriesDetailRestart(private val account: Channel, private val repository: StreamRepository, private val item: SeriesItem,
                          private val player: ThemeConfig, private val onBack: () -> Any?, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        SeriesDetailContent(account, repository, item, player, onBack, composer, updateChangedFlags(changed or 1))
}
