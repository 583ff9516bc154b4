/*
 * Drives the app under Robolectric through AppDriver and its stub server: it opens the ExoPlayer
 * screen, its PlaybackService and the VLC screen as a user would, then checks what they play, what
 * they keep in DataStore and what they ping to the server. Each test starts signed in through
 * saveAccount and closes the driver afterwards. Settings are written straight into the DataStore
 * before launch, so the service and the screens read them when they start. Most checks poll with
 * app.await, and call app.follow inside the poll wherever an activity the app started has to be
 * brought up first. The tests that zap with the D-pad or tunnel run with the television qualifier.
 */
package tv.dalritix.app

import android.content.Intent
import android.view.KeyEvent
import androidx.datastore.preferences.core.edit
import androidx.media3.common.PlaybackException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.dalritix.app.feature.player.PlaybackService
import tv.dalritix.app.feature.player.PlayerActivity
import tv.dalritix.app.feature.player.VlcPlayerActivity
import unnamed.DataStoreKt
import unnamed.MessageTemplate
import unnamed.PrefKeys
import unnamed.SessionWrapper

@RunWith(RobolectricTestRunner::class)
class VlcAndServiceTest {
    /**
     * JUnit builds a new instance of the class for each test, so each test gets a fresh driver.
     */
    private val app = AppDriver()
    /**
     * The DataStore the app reads its settings from; tests write PrefKeys values here before
     * launch and read back what the app saved.
     */
    private val store = DataStoreKt.getDataStore(RuntimeEnvironment.getApplication())
    private val base get() = app.server.baseUrl
    /**
     * The live stream URL of a channel id for the demo account on the stub server; for example
     * live(101) is $base/live/demo/demo123/101.ts, the stream World News 24 plays.
     */
    private fun live(id: Int) = "$base/live/demo/demo123/$id.ts"

    @Before
    fun signedIn() = app.saveAccount()

    @After
    fun close() = app.close()

    /**
     * Waits until some node of the current screen has exactly this text, and returns whether it
     * appeared before await gave up.
     */
    private fun shows(text: String) = app.await { it.find { n -> n.text == text } != null }
    private val exo get() = app.activity as PlayerActivity
    /**
     * The PlaybackService owning the registered session, read under SessionWrapper.LOCK; the !!
     * throws if no session is registered, so use it only once playback has started.
     */
    private val service get() = synchronized(SessionWrapper.LOCK) { SessionWrapper.SESSIONS[""] }!!.context as PlaybackService
    /**
     * A full press, down then up, sent to the ExoPlayer screen; the result says whether the down
     * event was handled.
     */
    private fun key(code: Int) = exo.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)).also { exo.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code)) }
    /**
     * Polls for up to 8 s, calling follow() each round so that a newly started player screen comes
     * up. It passes once the top PlayerActivity's current item URI equals url and its state is 3,
     * Media3's STATE_READY.
     */
    private fun playing(url: String) = app.await(8000) { app.follow(); (app.activity as? PlayerActivity)?.player?.let { p ->
        p.currentMediaItem()?.source?.uri.toString() == url && p.playbackState() == 3 } == true }
    private val vlc get() = app.activity as VlcPlayerActivity
    /**
     * Reads the saved resume entries once from the app's prefs flow, blocking the test thread.
     */
    private fun progress() = runBlocking { DalritixApp.instance.getPrefs().progress.first() }

    /** Starts the player as the app does and waits until its controller plays the item. */
    private fun play(url: String): PlayerActivity {
        app.launch()
        // Only the url extra is passed; the follow() after it brings the started activity to the
        // top so that exo can cast app.activity.
        app.activity.startActivity(Intent(app.activity, PlayerActivity::class.java).putExtra("url", url))
        app.follow()
        assertTrue(playing(url))
        return exo
    }

    /** From the start screen: Live TV, then the channel is opened. */
    private fun openChannel(name: String) {
        app.launch()
        assertTrue(shows("Live TV"))
        app.view.click("Live TV")
        // Waits for both the search field and the channel, so the list has loaded before the
        // click.
        assertTrue(app.await { it.find { n -> n.text == "Search channels" } != null && it.find { n -> n.text == name } != null })
        app.view.click(name)
    }

    /** From the start screen: Live TV, then channel 101 plays. */
    private fun openWorldNews() {
        openChannel("World News 24")
        assertTrue(playing(live(101)))
    }

    @Test
    @Config(qualifiers = "television")
    fun liveChannelListNowNextZappingRetryAndBehindLiveWindow() {
        openWorldNews()
        // The now and next programme titles of channel 101 must both appear on the overlay.
        assertTrue(shows("Morning Briefing"))
        assertTrue(shows("Market Watch"))
        // The overlay's favourite marks the channel for Favourites.
        app.view.click("Add to favourites")
        assertTrue(shows("Remove from favourites"))
        // The favourite is stored in the prefs, and the list holds only channel 101.
        assertTrue(app.await { runBlocking { DalritixApp.instance.getPrefs().favorites.first() }.map { it.id } == listOf("101") })
        app.view.click("Channels")
        assertTrue(shows("Junior Science"))
        // Picking another channel from the list switches playback to channel 102's stream.
        app.view.click("Daily Business")
        assertTrue(playing(live(102)))
        assertTrue(shows("Opening Bell"))
        assertTrue(shows("Company Talk"))
        // Back hides the controls; D-pad down then zaps to the next channel of the list.
        key(KeyEvent.KEYCODE_BACK)
        assertFalse(exo.isControlsVisible())
        // Down moves to the entry after 102 in the channel list, which is 103, and its name
        // becomes the video title.
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(playing(live(103)))
        assertEquals("Metro Weather", exo.getVideoTitle())
        // Behind the live window: rejoined at the default position, no error.
        exo.player!!.stop()
        exo.uiListener.onPlayerError(PlaybackException("Behind live window", null, 1002))
        assertTrue(playing(live(103)))
        assertNull(exo.error.value)
        // A failing live stream is retried with a delay growing by a second per attempt, without an error.
        app.server.stop()
        exo.player!!.stop(); exo.player!!.prepare()
        assertTrue(app.await { exo.attempts == 1 })
        // There is still one attempt 700 ms later, so the second retry waits longer than that.
        // After it, a further 1500 ms pass with no third attempt, so the wait has grown.
        app.settle(700)
        assertEquals(1, exo.attempts)
        assertTrue(app.await { exo.attempts == 2 })
        app.settle(1500)
        assertEquals(2, exo.attempts)
        assertTrue(app.await { exo.attempts == 3 })
        assertNull(exo.error.value)
    }

    @Test
    fun serviceBuildsThePlayerFromTheSettingsRebuildsRebindsAndSavesItsTableOnDestroy() {
        runBlocking {
            // These settings are read when the service builds the player: POWER_STATE becomes
            // bufferProfile, REGION the audio language, LOCALE the text language, and ENABLED
            // keeps subtitles on. The SESSION_TOKEN entry is checked again after destroy.
            store.edit {
                it[PrefKeys.POWER_STATE] = "high"; it[PrefKeys.REGION] = "fr"; it[PrefKeys.LOCALE] = "de"; it[PrefKeys.ENABLED] = true
                it[PrefKeys.SESSION_TOKEN] = "ch101\t2.5"
            }
        }
        val p = play("$base/movie/demo/demo123/5001.mkv")
        val s = service
        val session = s.mediaSession
        assertEquals("high", s.bufferProfile)
        val params = p.player!!.getSelectionParameters()
        assertEquals("fr", params.preferredAudioLanguage)
        assertEquals("de", params.preferredTextLanguage)
        // Track type 3 is Media3's C.TRACK_TYPE_TEXT; with ENABLED true, text tracks are not
        // disabled.
        assertFalse(3 in params.disabledTrackTypes)
        // The "high" profile buffers 60 s ahead; the session opens the app; the monitors run.
        assertEquals(60000L, p.player!!.bufferedPosition() - p.player!!.getCurrentPosition())
        assertTrue(session.sessionActivity!!.isActivity)
        assertFalse(app.server.pings.any { it.startsWith("k=tpol") })
        assertTrue(s.stallWatchdog != null && s.positionTicker != null && s.idleMonitor != null && s.rebindTimer != null)
        // A rebuild keeps the item, position and play state, swaps the session's player and rebinds the view.
        val old = session.getPlayer() as MessageTemplate
        // One second of playback first, so the position kept across the rebuild is above 500 ms
        // and the equality check below means something.
        app.settle(1000)
        val was = old.getCurrentPosition()
        // With true the session must get a different player instance; rebuildPlayer(false) in the
        // low-buffer test keeps the same one.
        s.rebuildPlayer(true)
        val now = session.getPlayer() as MessageTemplate
        assertNotSame(old, now)
        assertEquals("$base/movie/demo/demo123/5001.mkv", now.getCurrentMediaItem()!!.source!!.uri.toString())
        assertTrue(was > 500)
        assertEquals(was, now.getCurrentPosition())
        assertTrue(now.getPlayWhenReady())
        // After the swap, the screen's player and the player of its view are the same object
        // again.
        assertSame(p.player, p.playerView!!.getPlayer())
        assertTrue(playing("$base/movie/demo/demo123/5001.mkv"))
        // Task removed while playing: the service stays; paused, it stops.
        s.onTaskRemoved(null)
        assertFalse(shadowOf(s).isStoppedBySelf)
        // Once paused, the next task removal makes the service stop itself, which isStoppedBySelf
        // records.
        p.player!!.pause()
        s.onTaskRemoved(null)
        assertTrue(shadowOf(s).isStoppedBySelf)
        // Closing the screen stops the service, which saves its table.
        runBlocking { store.edit { it.remove(PrefKeys.SESSION_TOKEN) } }
        p.finish()
        app.follow(); app.follow()
        assertTrue(app.await { runBlocking { store.data.first()[PrefKeys.SESSION_TOKEN] } == "ch101\t2.5" })
        // After destroy the service holds no session.
        assertNull(s.mediaSession)
    }

    @Test
    fun aDecoderErrorInAutoModeHandsTheStreamToTheVlcScreen() {
        app.launch()
        val url = "$base/movie/demo/demo123/5007.wmv" // a container none of ExoPlayer's extractors reads
        // These extras must reach the VLC screen's intent unchanged, as the checks below show.
        app.activity.startActivity(Intent(app.activity, PlayerActivity::class.java).putExtra("url", url).putExtra("title", "Broken Cut")
            .putExtra("resume_key", "movie:5003").putExtra("poster", "$base/img/iron.png"))
        app.follow()
        val exoScreen = exo
        // Polled with follow() each round, since the VLC screen is a new activity started by the
        // failing ExoPlayer screen, which must be finishing.
        assertTrue(app.await { app.follow(); app.activity is VlcPlayerActivity })
        assertTrue(exoScreen.isFinishing)
        vlc.intent.let {
            assertEquals(url, it.getStringExtra("url"))
            assertEquals("Broken Cut", it.getStringExtra("title"))
            assertFalse(it.getBooleanExtra("is_live", true))
            assertEquals("movie:5003", it.getStringExtra("resume_key"))
            assertEquals("$base/img/iron.png", it.getStringExtra("poster"))
            // start_ms is present and 0, not the -1 default, so VLC starts from the beginning.
            assertEquals(0L, it.getLongExtra("start_ms", -1))
        }
        assertTrue(shows("Broken Cut"))
        assertTrue(app.await { vlc.mediaPlayer!!.isPlaying() })
    }

    @Test
    fun aChannelOpenedFromLiveTvThatExoPlayerCannotReadPlaysOnTheVlcScreen() {
        openChannel("Rally Classics")
        // The channel's stream live(203) must reach the VLC screen with is_live set to true.
        assertTrue(app.await { app.follow(); app.activity is VlcPlayerActivity })
        assertEquals(live(203), vlc.intent.getStringExtra("url"))
        assertTrue(vlc.intent.getBooleanExtra("is_live", false))
        assertTrue(app.await { vlc.mediaPlayer!!.isPlaying() })
    }

    @Test
    fun vlcScreenPlaysWithCachingResumesSeeksSavesAndClearsTheResumeAtTheEnd() {
        val url = "$base/movie/demo/demo123/5003.mp4"
        // A tab-separated resume entry for movie:5003 holding 60000 and 6060000. The screen
        // resumes at or after 60 s and shows 1:41:00, which is 6060000 ms (6060 s, or 101 min).
        runBlocking { store.edit { it[PrefKeys.POWER_STATE] = "high"; it[PrefKeys.ENTRY_SIZE] = "movie:5003\tIron Valley\t$url\t\t60000\t6060000\t1" } }
        app.launch()
        app.activity.startActivity(Intent(app.activity, VlcPlayerActivity::class.java).putExtra("url", url).putExtra("title", "Iron Valley")
            .putExtra("resume_key", "movie:5003"))
        app.follow()
        val v = vlc
        // With POWER_STATE high, VLC gets 3000 ms of network, live and file caching, plus the
        // normvol audio filter.
        assertTrue(v.libVlc!!.options.containsAll(listOf("--network-caching=3000", "--live-caching=3000", "--file-caching=3000", "--audio-filter=normvol")))
        assertTrue(app.await { v.mediaPlayer!!.isPlaying() && v.mediaPlayer!!.getTime() >= 60000 })
        assertTrue(shows("Iron Valley"))
        assertTrue(shows("1:41:00"))
        assertTrue(shows("Compatibility player"))
        // D-pad right: one 10 s step, applied once the keys settle.
        val before = v.mediaPlayer!!.getTime()
        v.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        // A single down event: pendingSeekState holds the target, the current time plus 10000 ms,
        // with up to 200 ms allowed for playback in between, and it clears once the seek is
        // applied.
        assertTrue((v.pendingSeekState.value as Long) - before in 10000L..10200L)
        assertTrue(app.await { v.pendingSeekState.value == null })
        assertTrue(v.mediaPlayer!!.getTime() >= before + 10000)
        // Leaving the screen saves the position; reaching the end clears it and closes the screen.
        v.onStop()
        // Calling onStop directly saves progress, and the saved count must be at least the
        // position after the seek.
        assertTrue(app.await { progress().firstOrNull()?.count?.let { it >= before + 10000 } == true })
        // Setting the time 300 ms before the length counts as the end: the screen finishes and the
        // entry for movie:5003 is removed.
        v.mediaPlayer!!.setTime(v.mediaPlayer!!.getLength() - 300)
        assertTrue(app.await { v.isFinishing })
        assertTrue(app.await { progress().none { it.id == "movie:5003" } })
    }

    // The rules these jobs rest on: 19, 22, 20, 21.

    @Test
    @Config(qualifiers = "television")
    fun zappingWrapsAroundTheListCloseReturnsToControlsAndAForeignUrlEndsZapping() {
        openWorldNews()
        // The URLs the screen zaps through; more than two entries make wrapping differ from a
        // plain next or previous.
        val list = exo.channels.map { (it as unnamed.StreamItem).url }
        assertTrue(list.size > 2)
        key(KeyEvent.KEYCODE_BACK)
        // Up from channel 101 wraps to the last URL in the list, so 101 heads the list.
        key(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(playing(list.last()))
        app.view.click("Channels")
        assertTrue(shows("Junior Science"))
        // Back while the list is open closes only the list and shows the controls; it does not
        // finish the screen.
        @Suppress("DEPRECATION") exo.onBackPressed()
        app.settle(100)
        assertFalse(exo.channelListVisible.value as Boolean)
        assertTrue(exo.isControlsVisible())
        // A channel URL that is not in the list (here its HLS form) clears the list: no zapping, no Channels button.
        app.activity.startActivity(Intent(app.activity, PlayerActivity::class.java).putExtra("url", "$base/live/demo/demo123/102.m3u8")
            .putExtra("title", "Daily Business HD").putExtra("is_live", true))
        app.follow()
        assertTrue(playing("$base/live/demo/demo123/102.m3u8"))
        assertTrue(exo.channels.isEmpty())
        assertTrue(app.await { it.find { n -> n.text == "Channels" } == null })
        key(KeyEvent.KEYCODE_BACK)
        // With no list, Back then Down does not zap: the controls show and the item stays the
        // .m3u8 stream.
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        app.settle(300)
        assertTrue(exo.isControlsVisible())
        assertEquals("$base/live/demo/demo123/102.m3u8", exo.player!!.currentMediaItem()!!.source!!.uri.toString())
    }

    @Test
    fun servicePlaybackModeOffLowBufferSubtitlesOffAndAnEmptyQueueStopsWhenTheTaskGoes() {
        // Mode off, low buffer and a blank region: the blank value leaves preferredAudioLanguage
        // null, and with ENABLED unset text tracks (type 3) are disabled.
        runBlocking { store.edit { it[PrefKeys.HOME_SCREEN] = "off"; it[PrefKeys.POWER_STATE] = "low"; it[PrefKeys.REGION] = " " } }
        val p = play("$base/movie/demo/demo123/5002.mp4")
        val s = service
        assertEquals("setting-off", s.playerConfig.reason)
        assertFalse(s.tunneling)
        // The tpol ping carries the same mode and reason as playerConfig.
        assertTrue(app.await { app.server.pings.any { it.startsWith("k=tpol") && "&mode=off" in it && "&why=setting-off" in it } })
        val params = p.player!!.getSelectionParameters()
        assertNull(params.preferredAudioLanguage)
        assertTrue(3 in params.disabledTrackTypes)
        // The low profile buffers 20000 ms ahead, against 60000 ms for high.
        assertEquals(20000L, p.player!!.bufferedPosition() - p.player!!.getCurrentPosition())
        // A rebuild with the flag unchanged keeps the player.
        val old = s.mediaSession.getPlayer()
        s.rebuildPlayer(false)
        assertSame(old, s.mediaSession.getPlayer())
        // The queue is emptied while playWhenReady stays true; this task removal still stops the
        // service, unlike the playing case in the other service test.
        p.player!!.setMediaItems(emptyList<Any>(), 0, 0L)
        assertTrue(p.player!!.getPlayWhenReady())
        s.onTaskRemoved(null)
        assertTrue(shadowOf(s).isStoppedBySelf)
    }

    /** A hardware AVC decoder that can tunnel, as a TV has. */
    private fun tunnelingDecoder() {
        // A 1080p AVC hardware decoder with the tunneled-playback feature, added to Robolectric's
        // codec list so that the service finds a decoder able to tunnel.
        val format = android.media.MediaFormat.createVideoFormat("video/avc", 1920, 1080)
        format.setFeatureEnabled(android.media.MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback, true)
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder().setName("c2.vendor.avc.decoder")
            .setIsEncoder(false).setIsHardwareAccelerated(true)
            .setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false)
                .setProfileLevels(arrayOf()).setColorFormats(intArrayOf(0x7f420888)).build())
            .build())
    }

    @Test
    @Config(qualifiers = "television")
    fun whileTunnelingTheThirdRendererErrorWithin90sRebuildsWithoutTunneling() {
        tunnelingDecoder()
        play("$base/movie/demo/demo123/5004.mkv")
        val s = service
        assertTrue(s.shouldTunnel())
        // The service's audio error listener over its watchdog: source errors and the first two renderer errors are only counted.
        val audio = unnamed.AudioErrorListener(s.rebindTimer)
        fun error(type: Int) = audio.onPlayerError(unnamed.EventTime(0L, 0, 0L), androidx.media3.exoplayer.ExoPlaybackException("Renderer", null, 4003, type))
        // Types 0 and 1 are Media3's TYPE_SOURCE and TYPE_RENDERER, and 4003 is
        // ERROR_CODE_DECODING_FAILED. One source error and two renderer errors leave tunneling on;
        // the third renderer error turns it off and is reported as why=errors-x3-4003.
        error(0); error(1); error(1)
        assertTrue(s.shouldTunnel())
        error(1)
        assertFalse(s.shouldTunnel())
        assertTrue(app.await { app.server.pings.any { it.startsWith("k=tunoff") && "&why=errors-x3-4003" in it } })
    }

    @Test
    @Config(qualifiers = "television")
    fun onATvWithATunnelingDecoderTheServiceTunnelsAndADecoderErrorTurnsItOffWithoutAFallback() {
        tunnelingDecoder()
        val p = play("$base/movie/demo/demo123/5004.mkv")
        val s = service
        assertEquals("auto", s.playerConfig.reason)
        assertTrue(s.tunneling && p.player!!.getSelectionParameters().tunnelingEnabled)
        assertTrue(app.await { app.server.pings.any { it.startsWith("k=tpol") && "&tun=1" in it && "&why=auto" in it } })
        // A decoder error reaches the service first, then the screen: tunneling goes off, no VLC hand-over in the backoff.
        val error = PlaybackException("Decoder init failed", null, 4001)
        // The service's listener gets the error before the screen's. Afterwards the screen keeps
        // loading, with no error shown and no VLC fallback.
        s.playbackListener.onPlayerError(error)
        p.uiListener.onPlayerError(error)
        assertFalse(s.shouldTunnel())
        assertFalse(p.player!!.getSelectionParameters().tunnelingEnabled)
        assertFalse(p.fallbackUsed)
        assertTrue(p.loading.value as Boolean)
        assertNull(p.error.value)
        assertTrue(app.await { app.server.pings.any { it.startsWith("k=tunoff") && "&why=errors-4001" in it } })
        // follow() brings up no other activity: the ExoPlayer screen stays on top.
        app.follow()
        assertSame(p, app.activity)
    }

    @Test
    fun noVlcFallbackOutsideAutoModeNorForASourceError() {
        // With mode on, a .wmv that ExoPlayer cannot read shows the unsupported-format message
        // instead of going to VLC.
        runBlocking { store.edit { it[PrefKeys.HOME_SCREEN] = "on" } }
        app.launch()
        // Waits for the app to pick up the edited setting before opening the player.
        assertTrue(app.await { DalritixApp.instance.preferredMode == "on" })
        app.activity.startActivity(Intent(app.activity, PlayerActivity::class.java).putExtra("url", "$base/movie/demo/demo123/5007.wmv"))
        app.follow()
        assertTrue(shows("This stream's format isn't supported on this device."))
        runBlocking { store.edit { it[PrefKeys.HOME_SCREEN] = "auto" } }
        assertTrue(app.await { DalritixApp.instance.preferredMode == "auto" })
        // In auto mode this item fails with the unavailable message, a source error, which must
        // not hand over to VLC either.
        app.activity.startActivity(Intent(app.activity, PlayerActivity::class.java).putExtra("url", "$base/movie/demo/demo123/5999.mkv"))
        app.follow()
        assertTrue(shows("This stream is unavailable right now."))
        app.follow()
        assertTrue(app.activity is PlayerActivity)
        assertFalse(exo.fallbackUsed)
    }

    @Test
    fun vlcErrorViewRetriesAndClosesAndALiveStreamTakesNoResumeKeyNorSeekKeys() {
        app.launch()
        // live(999) fails on the VLC screen; since the stream is live, its resume key is dropped
        // and resumeKey stays null.
        app.activity.startActivity(Intent(app.activity, VlcPlayerActivity::class.java).putExtra("url", live(999)).putExtra("is_live", true)
            .putExtra("resume_key", "live:999"))
        app.follow()
        val v = vlc
        assertNull(v.resumeKey)
        assertTrue(shows("This stream could not be played."))
        assertTrue(app.await { app.server.pings.any { it.startsWith("k=perr") && "&code=VLC_ERROR" in it && "&live=1" in it } })
        // Seek keys do nothing on a live stream, so no seek is pending.
        v.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertNull(v.pendingSeekState.value)
        app.view.click("Retry")
        // Retry clears the error, and the same failure then shows it again.
        assertNull(v.errorState.value)
        assertTrue(shows("This stream could not be played."))
        app.view.click("Close")
        assertTrue(v.isFinishing)
    }
}
