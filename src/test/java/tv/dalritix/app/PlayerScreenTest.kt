package tv.dalritix.app

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.KeyEvent
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.dalritix.app.feature.player.PlayerActivity
import unnamed.AppServices
import unnamed.Channel
import unnamed.ChannelSaveBlock
import unnamed.DataStoreKt

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    private val app = AppDriver()
    private val store = DataStoreKt.getDataStore(RuntimeEnvironment.getApplication())
    private val base get() = app.server.baseUrl
    private fun movie(id: Int) = "$base/movie/demo/demo123/$id.mkv"

    @Before
    fun signedIn() = app.saveAccount()

    @After
    fun close() = app.close()

    private val player get() = app.activity as PlayerActivity
    private fun progress() = runBlocking { DalritixApp.instance.getPrefs().progress.first() }.associateBy { it.id }
    private fun vod(id: Int, title: String): Intent.() -> Unit = { putExtra("url", movie(id)).putExtra("title", title).putExtra("resume_key", "movie:$id") }
    /** A key pressed on the remote: down (with its repeat count) and up; what the screen answered on the down. */
    private fun key(code: Int, repeat: Int = 0) = app.activity.let { a ->
        a.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, repeat)).also { a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code)); app.settle(50) }
    }
    private fun shows(text: String) = app.await { it.find { n -> n.text == text } != null }
    /** A tap on the video: the touch controls come back once they have hidden themselves. */
    private fun tapForControls() {
        if (!player.isControlsVisible()) player.playerView!!.performClick()
        assertTrue(app.await { player.isControlsVisible() })
    }

    /** Starts the player from the home screen as the app does, and waits until it holds its controller. */
    private fun play(intent: Intent.() -> Unit): PlayerActivity {
        if (app.runCatching { activity }.isFailure) app.launch()
        app.activity.startActivity(Intent(app.activity, PlayerActivity::class.java).apply(intent))
        app.follow()
        assertTrue(app.await { app.follow(); (app.activity as? PlayerActivity)?.player?.currentMediaItem() != null })
        return player
    }

    @Test
    fun launchFormsAndNewIntentReplacingInPlace() {
        val uri = Uri.parse("dalritix://play").buildUpon().appendQueryParameter("url", movie(5001)).appendQueryParameter("title", "The Last Harbor")
            .appendQueryParameter("key", "movie:5001").appendQueryParameter("poster", "").build()
        val first = play { data = uri }
        assertEquals("The Last Harbor", first.getVideoTitle())
        assertEquals("movie:5001", first.resumeKey)
        assertEquals(false, first.isLive)
        assertEquals(null, first.posterUrl)
        assertEquals(movie(5001), first.player!!.currentMediaItem()!!.source!!.uri.toString())
        // A list, started at its clamped index, arrives at the running screen: it replaces the queue in place.
        app.activity.startActivity(Intent(app.activity, PlayerActivity::class.java)
            .putStringArrayListExtra("urls", arrayListOf(movie(5003), movie(5004)))
            .putStringArrayListExtra("titles", arrayListOf("Iron Valley")).putExtra("start_index", 7))
        app.follow()
        assertSame(first, app.activity)
        assertTrue(app.await { first.player!!.currentMediaItem()?.source?.uri.toString() == movie(5004) })
        assertEquals(listOf(movie(5003), movie(5004)), first.sources.map { (it as unnamed.MediaEntry).url })
        assertEquals(1, first.player!!.currentMediaItemIndex())
        assertEquals("DALRITIX", first.getVideoTitle()) // an item without a title shows under the app's name
        // A single url with its resume key: again in place (a switch between live and VOD rebuilds the screen instead).
        app.activity.startActivity(Intent(app.activity, PlayerActivity::class.java).putExtra("url", movie(5005)).putExtra("title", "Paper Moons")
            .putExtra("resume_key", "movie:5005"))
        app.follow()
        assertSame(first, app.activity)
        assertTrue(app.await { first.player!!.currentMediaItem()?.id == "movie:5005" })
        assertEquals("Paper Moons", first.getVideoTitle())
    }

    @Test
    fun vodPositionIsSavedOnSwitchAndCloseAndResumedNextTime() {
        val first = play(vod(5001, "The Last Harbor"))
        assertTrue(app.await { first.player!!.isPlaying() })
        app.settle(2500)
        play(vod(5003, "Iron Valley"))
        assertSame(first, app.activity)
        assertTrue(app.await { "movie:5001" in progress() })
        val saved = progress()["movie:5001"]!!
        assertTrue("${saved.count}", saved.count in 2000..4000)
        assertEquals(movie(5001), saved.url)
        // The second movie plays 1.5 s on the looper's clock (which a busy machine slows), then some more.
        assertTrue(app.await { first.player!!.currentMediaItem()?.id == "movie:5003" && first.player!!.getCurrentPosition() >= 1500 })
        app.settle(1500)
        tapForControls()
        app.view.click("Close")
        app.follow(); app.follow() // the second takes the service the closing screen stopped
        assertTrue(app.activity is MainActivity)
        assertTrue(app.await { (progress()["movie:5003"]?.count ?: 0) >= 1500 })
        val again = play(vod(5001, "The Last Harbor"))
        assertTrue(again.player!!.getCurrentPosition() >= saved.count)
    }

    @Test
    @Config(qualifiers = "television")
    fun remoteKeysPlayPauseSeekSkipZapAndGoBack() {
        val p = play { putStringArrayListExtra("urls", arrayListOf(movie(5001), movie(5003))).putStringArrayListExtra("keys", arrayListOf("movie:5001", "movie:5003")) }
        assertTrue(p.tvDevice && app.await { p.player!!.isPlaying() && p.isControlsVisible() })
        assertTrue(key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)); assertTrue(!p.player!!.isPlaying())
        // The overlay's Play/Pause label follows the player.
        assertTrue(shows("Play"))
        assertTrue(key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)); assertTrue(app.await { p.player!!.isPlaying() })
        assertTrue(shows("Pause"))
        // Held fast-forward: 10 s for the first repeats, 30 s from the sixth; applied once the keys settle.
        val from = p.player!!.getCurrentPosition()
        key(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, 0); key(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, 6)
        assertEquals(true, p.seeking.value)
        assertTrue(app.await { p.seeking.value == false })
        assertTrue("${p.player!!.getCurrentPosition() - from}", p.player!!.getCurrentPosition() - from in 40000..42000)
        key(KeyEvent.KEYCODE_MEDIA_NEXT)
        assertTrue(app.await { p.player!!.currentMediaItem()?.id == "movie:5003" })
        key(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        assertTrue(app.await { p.player!!.currentMediaItem()?.id == "movie:5001" })
        // Back hides the controls first, then leaves the screen.
        assertTrue(key(KeyEvent.KEYCODE_BACK)); assertTrue(!p.isControlsVisible() && !p.isFinishing)
        key(KeyEvent.KEYCODE_BACK); assertTrue(p.isFinishing)
        app.follow(); app.follow()
        // A channel opened from Live TV: with the controls hidden, D-pad down zaps to the next channel; channel down goes back.
        assertTrue(shows("World News 24"))
        app.view.click("World News 24")
        app.follow()
        val live = app.activity as PlayerActivity
        assertTrue(app.await { app.follow(); live.player?.isPlaying() == true })
        key(KeyEvent.KEYCODE_BACK)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(1, live.channelIndex)
        key(KeyEvent.KEYCODE_BACK)
        key(KeyEvent.KEYCODE_CHANNEL_DOWN)
        assertEquals(0, live.channelIndex)
        assertTrue(app.await { live.player!!.currentMediaItem()?.source?.uri.toString() == live.mediaUrl && live.getVideoTitle() == "World News 24" })
    }

    @Test
    fun touchControlsHideByThemselvesAndTheLiveBannerShowsAfterASwitch() {
        app.launch()
        assertTrue(shows("World News 24"))
        app.view.click("World News 24")
        app.follow()
        val live = app.activity as PlayerActivity
        assertTrue(app.await { app.follow(); live.player?.isPlaying() == true })
        assertTrue(live.isControlsVisible() && shows("Close"))
        // Shown for the controller's timeout once playing, then the bars slide away: controlsVisible follows the controller.
        assertTrue(app.await(10000) { !live.isControlsVisible() })
        assertTrue(app.view.find { it.text == "Close" } == null)
        // Another channel arrives while the controls are hidden: its banner shows; a tap brings the controls back over it.
        app.activity.startActivity(Intent(app.activity, PlayerActivity::class.java).putExtra("url", "$base/live/demo/demo123/102.ts")
            .putExtra("title", "Daily Business").putExtra("is_live", true))
        app.follow()
        assertTrue(app.view.dump(), shows("Daily Business"))
        tapForControls()
        assertTrue(shows("Close") && app.view.find { it.text == "Daily Business" } == null)
    }

    @Test
    fun trackSheetPicksAudioSubtitlesSpeedAndVersion() {
        val p = play(vod(5001, "The Last Harbor"))
        assertTrue(app.await { p.player!!.isPlaying() })
        fun pick(vararg rows: String) = rows.forEach { tapForControls(); app.view.click("Tracks"); assertTrue(app.view.dump(), shows(it)); app.view.click(it); app.settle(200) }
        pick("1.5x")
        assertEquals(1.5f, p.player!!.getPlaybackParameters().speed)
        pick("Unknown")
        assertEquals(listOf(1), p.player!!.getSelectionParameters().overrides.values.map { it.type })
        // Add a subtitle file: the picker's answer is side-loaded into the item, which can then be chosen and turned off.
        pick("Add subtitle file\u2026")
        val request = shadowOf(p).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val at = p.player!!.getCurrentPosition()
        shadowOf(p).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/harbor.en.srt")))
        assertTrue(app.await { p.player!!.isPlaying() && p.player!!.getTracks().containsType(3) })
        assertTrue(p.player!!.getCurrentPosition() >= at)
        pick("harbor.en.srt")
        assertTrue(p.player!!.getTracks().groups.any { (it as unnamed.PageRequest).format.type == 3 && it.selected[0] })
        pick("Off")
        assertTrue(3 in p.player!!.getSelectionParameters().disabledTrackTypes)
        // A second file: the item carries the newest one.
        pick("Add subtitle file\u2026")
        shadowOf(p).receiveResult(shadowOf(p).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/harbor.fr.srt")))
        pick("harbor.fr.srt")
        // A subtitle track with a language (the stub streams carry none): the language is kept with subtitles on.
        unnamed.ActivityAction(p, 0.toByte()).invoke("fr", true)
        assertTrue(app.await { runBlocking { store.data.first() }.let { it[unnamed.PrefKeys.LOCALE] == "fr" && it[unnamed.PrefKeys.ENABLED] == true } })
        // Another version of the movie replaces this one in place, from the same position: the position moves to its key.
        val before = p.player!!.getCurrentPosition()
        pick("The Last Harbor (2019) 4K  \u00b7  2160p \u00b7 HEVC")
        assertTrue(app.await { p.player!!.currentMediaItem()?.id == "movie:5002" })
        assertEquals("$base/movie/demo/demo123/5002.mp4", p.mediaUrl)
        assertTrue(app.await { p.player!!.isPlaying() } && p.player!!.getCurrentPosition() >= before)
        assertEquals(setOf("movie:5002"), progress().keys)
    }

    @Test
    fun resizeIsSavedAndRotationLockAndOpenWithWork() {
        val p = play(vod(5001, "The Last Harbor"))
        assertTrue(app.await { p.player!!.isPlaying() })
        repeat(2) { app.view.click("Resize"); app.settle(300) } // apart: each press's save runs unordered on the app's scope
        assertEquals(3, p.playerView!!.getResizeMode())
        assertTrue(app.await { runBlocking { AppServices.get().settings().videoFit.first() } == "stretch" })
        app.view.click("Lock rotation")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.requestedOrientation)
        app.view.click("Lock rotation")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, p.requestedOrientation)
        // An intent for another app leaves the player where it is.
        app.view.click("Open with")
        app.follow()
        assertSame(p, app.activity)
        val chooser = app.sentOut.single()
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER to Intent.ACTION_VIEW, chooser.action to view.action)
        assertEquals(movie(5001) to "video/*", view.dataString to view.type)
        // The saved fit is used the next time the player opens.
        app.view.click("Close"); app.follow(); app.follow()
        val again = play(vod(5003, "Iron Valley"))
        assertEquals(3, again.resizeMode)
        assertEquals(3, again.playerView!!.getResizeMode())
    }

    private fun dalritix(url: String, vararg q: Pair<String, String>) =
        Uri.parse("dalritix://play").buildUpon().appendQueryParameter("url", url).apply { q.forEach { appendQueryParameter(it.first, it.second) } }.build()

    @Test
    fun aLaunchWithoutAPlayableUrlEndsAndSuchANewIntentIsIgnored() {
        app.launch()
        app.activity.startActivity(Intent(app.activity, PlayerActivity::class.java).setData(Uri.parse("dalritix://play?url=%20&title=Nothing")))
        app.follow()
        assertTrue(app.activity is MainActivity)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        val p = play { putStringArrayListExtra("urls", arrayListOf()).putExtra("url", movie(5001)).putExtra("title", "The Last Harbor") }
        assertEquals(listOf(movie(5001)), p.sources.map { (it as unnamed.MediaEntry).url })
        app.activity.startActivity(Intent(app.activity, PlayerActivity::class.java).putExtra("url", " ").putExtra("title", "Blank"))
        app.follow(); app.settle(200)
        assertSame(p, app.activity)
        assertEquals("The Last Harbor", p.getVideoTitle())
        assertEquals(movie(5001), p.player!!.currentMediaItem()!!.source!!.uri.toString())
    }

    @Test
    fun progressIsSavedWhenTheScreenGoesToTheBackAndOnlyForAKeyedVodItem() {
        val keyed = play(vod(5006, "Night Shift"))
        // The test clock starts near 0: past 1.5 s, a stop is no longer taken for a PiP window just closed.
        assertTrue(app.await { keyed.player!!.isPlaying() }); app.settle(2000)
        keyed.startActivity(Intent(keyed, MainActivity::class.java)); app.follow()
        assertTrue(app.await { (progress()["movie:5006"]?.count ?: 0) >= 1500 } && !keyed.isFinishing)
        keyed.finish(); app.follow(); app.follow()
        runBlocking<Unit> { store.edit { it.clear(); ChannelSaveBlock(Channel(base, "demo", "demo123")).invoke(it) } }
        val keyless = play { putExtra("url", movie(5004)).putExtra("title", "Paper Moons") }
        assertTrue(app.await { keyless.player!!.isPlaying() }); app.settle(1200)
        app.view.click("Close"); app.follow(); app.follow()
        val live = play { data = dalritix("$base/live/demo/demo123/101.ts", "title" to "World News 24", "key" to "live:101", "live" to "1") }
        assertTrue(live.isLive && app.await { live.player!!.isPlaying() }); app.settle(1200)
        app.view.click("Close"); app.follow(); app.follow()
        app.settle(500)
        assertEquals(emptyMap<String, Any>(), progress())
    }

    @Test
    @Config(qualifiers = "television")
    fun remoteKeysKeepWithinTheItemAndTheModeAndLeaveTheOpenSheetAlone() {
        val p = play(vod(5001, "The Last Harbor"))
        assertTrue(app.await { p.player!!.isPlaying() })
        // Rewind past the start stops at 0; next / previous without a neighbour change nothing.
        key(KeyEvent.KEYCODE_MEDIA_REWIND, 25)
        assertEquals(0L, p.seekPosition.value)
        key(KeyEvent.KEYCODE_MEDIA_NEXT); key(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        assertTrue(app.await { p.seeking.value == false })
        assertTrue(p.player!!.getCurrentPosition() < 3000)
        assertEquals("movie:5001", p.player!!.currentMediaItem()!!.id)
        // With the track sheet open the screen leaves keys to it: play / pause does nothing.
        app.view.click("Tracks"); assertTrue(shows("SPEED"))
        key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertTrue(p.player!!.isPlaying())
        // A single live channel: D-pad down and fast-forward only bring up the controls.
        p.finish(); app.follow(); app.follow()
        val live = play { data = dalritix("$base/live/demo/demo123/101.ts", "title" to "World News 24", "live" to "1") }
        assertTrue(live.isLive && app.await { live.player!!.isPlaying() })
        key(KeyEvent.KEYCODE_BACK); assertTrue(!live.isControlsVisible())
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(live.isControlsVisible())
        assertEquals("$base/live/demo/demo123/101.ts", live.mediaUrl)
        key(KeyEvent.KEYCODE_BACK); key(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
        assertTrue(live.isControlsVisible() && live.seekPosition.value == null)
    }

    @Test
    fun aSubtitleFileJoinsOnlyASingleItemResizeWrapsToFitAndNoPipWithoutTheFeature() {
        val p = play { putStringArrayListExtra("urls", arrayListOf(movie(5001), movie(5003))) }
        assertTrue(app.await { p.player!!.isPlaying() })
        app.view.click("Tracks"); assertTrue(shows("Add subtitle file\u2026")); app.view.click("Add subtitle file\u2026")
        shadowOf(p).receiveResult(shadowOf(p).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/a.vtt")))
        assertTrue(app.await { p.player!!.isPlaying() })
        assertEquals(1, p.subtitles.size)
        assertTrue(!p.player!!.getTracks().containsType(3))
        repeat(3) { app.view.click("Resize"); app.settle(300) }
        assertEquals(0, p.playerView!!.getResizeMode())
        assertTrue(app.await { runBlocking { AppServices.get().settings().videoFit.first() } == "fit" })
        app.view.click("Picture in picture"); app.settle(100)
        assertTrue(!p.isInPictureInPictureMode)
    }

    @Test
    fun pictureInPictureEnteredThenExpandedKeepsPlayingAndDismissedStopsAndSaves() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature("android.software.picture_in_picture", true)
        val p = play(vod(5001, "The Last Harbor"))
        assertTrue(app.await { p.player!!.isPlaying() }); app.settle(1600)
        // The system's answers to entering and leaving PiP are called as it would call them.
        fun pip(on: Boolean) = p.onPictureInPictureModeChanged(on, p.resources.configuration)
        app.view.click("Picture in picture"); app.settle(100)
        assertTrue(p.isInPictureInPictureMode); pip(true)
        assertTrue(p.isInPip() && !p.playerView!!.getUseController())
        // Expanded back while still started: playback goes on.
        pip(false)
        assertTrue(!p.isFinishing && p.player!!.isPlaying() && p.playerView!!.getUseController())
        // In PiP again, then the window is closed: the screen is stopped first, then leaves PiP.
        app.view.click("Picture in picture"); app.settle(100); pip(true)
        p.startActivity(Intent(p, MainActivity::class.java)); app.follow()
        assertTrue(!p.isFinishing)
        pip(false)
        assertTrue(p.isFinishing && !p.player!!.getPlayWhenReady())
        assertTrue(app.await { (progress()["movie:5001"]?.count ?: 0) >= 1000 })
    }
}
