/*
 * Plays a stream or file URL from the launching intent through LibVLC, full screen with the system
 * bars hidden, and draws the screen with Compose-style calls in content(). onCreate reads the
 * extras, builds the LibVLC instance and MediaPlayer from the app's caching and volume settings,
 * then installs the content. content() renders from state holders that other methods write: the
 * video view, a spinner, an animated overlay and an error panel with two buttons. Left/right and
 * rewind/fast-forward keys add up to a pending seek target, onStop saves a resume position, and
 * onDestroy cancels the saved job and releases the player before the LibVLC instance.
 */
package tv.dalritix.app.feature.player;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

import tv.dalritix.app.DalritixApp;

import unnamed.ValueCollector;
import unnamed.MathUtils;
import unnamed.ComposeUtils;
import unnamed.CoroutineBuilders;
import unnamed.WindowDecor;
import unnamed.NodeSetter;
import unnamed.MessageFormatter;
import unnamed.VlcPlayerActions;
import unnamed.LifecycleScopes;
import unnamed.ColumnPolicies;
import unnamed.PlayerContent;
import unnamed.ChannelSectionBuilder;
import unnamed.DeferredValue;
import unnamed.ProgressIndicators;
import unnamed.ArrangementSpec;
import unnamed.RowLayout;
import unnamed.RestartScope;
import unnamed.PlayerLambda;
import unnamed.h01;
import unnamed.VerticalArrangements;
import unnamed.PlayerTask;
import unnamed.StringUtil;
import unnamed.ModifierUtils;
import unnamed.in0;
import unnamed.SystemBarsController;
import unnamed.VideoLayoutFactory;
import unnamed.ResumeSaveTask;
import unnamed.LocalMap;
import unnamed.DiagReporter;
import unnamed.LocalDefaultsFactory;
import unnamed.AppContext;
import unnamed.RowLayoutHelper;
import unnamed.TextComposables;
import unnamed.Palette;
import unnamed.pk2;
import unnamed.ModifierCompanion;
import unnamed.r4;
import unnamed.SystemBarsControllerLegacy;
import unnamed.ry;
import unnamed.PlayerEventListener;
import unnamed.CrossAlignment;
import unnamed.TrackLayout;
import unnamed.ContentSetter;
import unnamed.t42;
import unnamed.SystemBarsControllerApi35;
import unnamed.Job2;
import unnamed.PlayerSingletons;
import unnamed.BoxAlignment;
import unnamed.NodeUpdater;
import unnamed.vp1;
import unnamed.FillModifier;
import unnamed.ComposerConstants;
import unnamed.TextStyles;
import unnamed.wh3;
import unnamed.FileMetadata;
import unnamed.ChannelFetchBlock;
import unnamed.FlowSource;
import unnamed.TextStyleLocals;
import unnamed.CoroutineCtx;
import unnamed.Callback;
import unnamed.ComposeRunner;
import unnamed.CollectionsUtil;
import unnamed.NodeConstructors;
import unnamed.StateFactory;
import unnamed.zy;

public final class VlcPlayerActivity extends ry
{
    //region Intent extras
    public String url;
    /**
     * Null when the extra is missing or blank, or when the stream is live, so saveResumePosition
     * never stores a position for live playback.
     */
    public String resumeKey;
    public String poster;
    public long startMs;
    public boolean live;
    //endregion

    public boolean ended;
    public boolean prepared;

    public LibVLC libVlc;
    public MediaPlayer mediaPlayer;

    /**
     * Holds the title extra, or an empty string when the extra is absent; also copied into the
     * boot reason text.
     */
    public final pk2 titleState = StateFactory.mutableState("");

    /**
     * While true and no error is set, content() draws the centred progress indicator;
     * startPlayback sets it back to true before each new media.
     */
    public final pk2 controlsVisibleState = StateFactory.mutableState(true);
    public final pk2 isReadyState         = StateFactory.mutableState(false);
    /**
     * Null means no error; a non-null string hides the spinner and the overlay, shows the error
     * panel, and makes dispatchKeyEvent pass arrow and seek keys on unhandled.
     */
    public final pk2 errorState           = StateFactory.mutableState(null);

    /**
     * Holds the PlayerTask job that showControls launches; each showControls call and onDestroy
     * cancel it first, so at most one such job started here is left running.
     */
    public Job2 saveJob;

    public VLCVideoLayout videoLayout;

    /**
     * Drives the animated overlay in content(); showControls sets it to true.
     */
    public final pk2 overlayStateHolder = StateFactory.mutableState(true);

    //region DPAD seeking
    public final pk2 pendingSeekState = StateFactory.mutableState(null);

    /**
     * Each new seek cancels the previous job, so only the latest target is handed to
     * ChannelFetchBlock.
     */
    public Job2 seekJob;
    //endregion

    // The names the overlay, the event runnable and the actions read these under.
    public static final int STABILITY = 0;
    public static final int flags = 0;
    public boolean isLive;
    /**
     * Each alias below holds the very same state object as the field it is assigned from, so a
     * write through either name is seen through both.
     */
    public final pk2 overlayState = overlayStateHolder;
    public final pk2 seekPreviewState = pendingSeekState;
    public final pk2 errorMessage = errorState;
    public final pk2 playing = isReadyState;
    public final pk2 buffering = controlsVisibleState;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // Without a usable URL the activity closes at once and none of the player setup below
        // runs.
        if (url == null || StringUtil.isBlank(url))
        {
            finish();
            return;
        }
        this.url       = url;
        String title   = getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "";
        titleState.setValue(title);
        this.live      = getIntent().getBooleanExtra("is_live", false);
        this.isLive    = live;
        String resumeKey = getIntent().getStringExtra("resume_key");
        // Example: resume_key "abc" with is_live false keeps "abc"; the same key with is_live true
        // gives null.
        this.resumeKey = resumeKey == null || StringUtil.isBlank(resumeKey) || live ? null : resumeKey;
        this.poster    = getIntent().getStringExtra("poster");
        this.startMs   = getIntent().getLongExtra("start_ms", 0);

        boolean isLive = live;

        StringBuilder sB = new StringBuilder();
        sB.append("vlc ");
        sB.append(isLive ? "live" : "vod");
        sB.append(" '");
        sB.append(StringUtil.truncate(30, (String) titleState.getValue()));
        sB.append("' ");
        String url2 = this.url;
        sB.append(DiagReporter.lastChars(32, url2));

        // The text joins the mode, the title after StringUtil.truncate with 30 and
        // DiagReporter.lastChars with 32 of the URL, and the whole string is then cut again with a
        // limit of 100.
        DiagReporter.bootReason = StringUtil.truncate(100, sB.toString());

        WindowDecor.setFitsSystemWindows(getWindow(), false);

        Window window = getWindow();

        View decorView = getWindow().getDecorView();
        CoroutineCtx coroutineCtx = new CoroutineCtx(decorView);
        SystemBarsController insetsController;
        // Three cases: API 35 and up, API 30 to 34, and older releases, where the legacy
        // controller gets 0 instead of 1 as its last argument.
        if (Build.VERSION.SDK_INT >= 35)
        {
            insetsController = new SystemBarsControllerApi35(window, coroutineCtx, (byte) 1);
        }
        else if (Build.VERSION.SDK_INT >= 30)
        {
            insetsController = new SystemBarsControllerLegacy(window, coroutineCtx, (byte) 1);
        }
        else
        {
            insetsController = new SystemBarsControllerLegacy(window, coroutineCtx, (byte) 0);
        }
        insetsController.hideBars();
        insetsController.applyBehavior();
        ArrayList options;

        DalritixApp instance = DalritixApp.instance;
        int caching = AppContext.app().cachingMs;

        // The one cachingMs value serves network, live and file caching; with cachingMs 1500 the
        // first option is "--network-caching=1500".
        options = CollectionsUtil.newList(new String[]{"--network-caching=" + caching, "--live-caching=" + caching, "--file-caching=" + caching, "--clock-jitter=0", "--clock-synchro=0", "--audio-time-stretch"});

        if (AppContext.app().normalizeVolume)
        {
            options.add("--audio-filter=normvol");
        }
        // Every option has to be in the list at this point, since the list is passed to the LibVLC
        // constructor here.
        LibVLC libVlc = new LibVLC(this, options);
        this.libVlc = libVlc;
        MediaPlayer mediaPlayer = new MediaPlayer(libVlc);
        // The listener is attached before setContent, so it is in place before the screen is
        // shown.
        mediaPlayer.setEventListener(new PlayerEventListener(this, (byte) 29));
        this.mediaPlayer = mediaPlayer;
        PlayerContent content = new PlayerContent(this, (byte) 1);
        ContentSetter.setContent(this, new zy(-857104348, true, content));

        if (resumeKey != null) {
            CoroutineBuilders.launchTask(LifecycleScopes.scopeOf(this), null, new PlayerTask(this, null, (byte) 0), 3);
        }
    }

    /**
     * Composer-driven body of the screen, installed through PlayerContent; the restart scope at
     * the end re-creates a PlayerContent with the same changed flags for later recompositions.
     */
    public final void content(int changed, h01 composer) {
        BoxAlignment center = r4.q;
        composer.a0(-731420237);
        int dirty = changed | (composer.h(this) ? 4 : 2);
        // When this check fails, the else branch calls composer.U() and nothing is emitted.
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            Object cached = composer.O();
            ArrangementSpec empty = ComposerConstants.EMPTY;
            if (cached == empty)
            {
                cached = new ValueCollector();
                composer.j0(cached);
            }
            ValueCollector interactions = (ValueCollector) cached;

            FillModifier fillMaxSize = wh3.c;
            t42 background = CollectionsUtil.withBackground(fillMaxSize, Palette.background, ComposeUtils.defaultShape);

            boolean shouldUpdate = composer.h(this);
            Object thisObject = composer.O();
            // The click action is rebuilt when composer.h(this) returns true or the stored slot is
            // still ComposerConstants.EMPTY; otherwise the stored instance is reused.
            if (shouldUpdate || thisObject == empty)
            {
                thisObject = new VlcPlayerActions(this, (byte) 2);
                composer.j0(thisObject);
            }
            t42 clickable = ModifierUtils.clickableWith(background, interactions, null, false, null, (FlowSource) thisObject, 28);
            TrackLayout boxPolicy = RowLayoutHelper.boxPolicy(r4.m, false);
            int compositeHash = Long.hashCode(composer.T);
            LocalMap locals = composer.l();
            t42 materialized = ChannelSectionBuilder.materialize(composer, clickable);
            composer.c0();
            boolean inserting = composer.S;
            LocalDefaultsFactory nodeFactory = NodeConstructors.defaultNode;
            if (inserting)
            {
                composer.k(nodeFactory);
            }
            else
            {
                composer.m0();
            }
            NodeSetter setPolicy = r4.P;
            NodeUpdater.set(setPolicy, composer, boxPolicy);
            NodeSetter setLocals = r4.O;
            NodeUpdater.set(setLocals, composer, locals);
            Integer hash = compositeHash;
            NodeSetter setHash = r4.Q;
            NodeUpdater.set(setHash, composer, hash);
            NodeUpdater.finishSetup(composer);
            NodeSetter setModifier = r4.N;
            NodeUpdater.set(setModifier, composer, materialized);
            r4 boxScope = r4.E;

            boolean shouldUpdateFactory = composer.h(this);
            Object factory = composer.O();
            if (shouldUpdateFactory || factory == empty)
            {
                factory = new VideoLayoutFactory(this, (byte) 4);
                composer.j0(factory);
            }
            // The VideoLayoutFactory is cached the same way and fills the whole box, so the video
            // sits under the spinner, overlay and error panel drawn after it.
            ComposeUtils.embedView((Callback) factory, fillMaxSize, null, composer, 48);
            boolean booleanValue = (Boolean) controlsVisibleState.getValue();
            if (booleanValue && ((String) errorState.getValue()) == null)
            {
                composer.Z(1961365829);
                ProgressIndicators.circular(boxScope.d(center), Palette.foreground, 0.0f, 0L, 0, 0.0f, composer, 48, 60);
                composer.p(false);
            }
            else
            {
                composer.Z(1961473461);
                composer.p(false);
            }
            // The overlay shows only while overlayStateHolder is true and no error is set; a
            // PlayerLambda built from this activity supplies its content.
            ComposeRunner.showAnimated((Boolean) overlayStateHolder.getValue() && ((String) errorState.getValue()) == null, fillMaxSize, in0.b(), in0.c(), null,
                    ModifierUtils.rememberLambda(1105707925, new PlayerLambda(this, (byte) 0), composer), composer, 200112);
            String error = (String) errorState.getValue();
            // Both branches open and close a group with different keys, so the error panel and the
            // empty case stay distinct.
            if (error == null)
            {
                composer.Z(1965798890);
                composer.p(false);
            }
            else
            {
                composer.Z(1965798891);
                t42 padded = ModifierUtils.withPadding(boxScope.d(center), 24.0f);
                CrossAlignment centerHorizontally = r4.y;
                RowLayout columnPolicy = ColumnPolicies.measurePolicy(VerticalArrangements.top, centerHorizontally, composer, 48);
                int columnHash = Long.hashCode(composer.T);
                LocalMap columnLocals = composer.l();
                t42 columnModifier = ChannelSectionBuilder.materialize(composer, padded);
                composer.c0();
                if (composer.S)
                {
                    composer.k(nodeFactory);
                }
                else
                {
                    composer.m0();
                }
                NodeUpdater.set(setPolicy, composer, columnPolicy);
                NodeUpdater.set(setLocals, composer, columnLocals);
                MessageFormatter.setCompositeHash(columnHash, composer, setHash, composer);
                NodeUpdater.set(setModifier, composer, columnModifier);
                // The error string is drawn in the foreground colour with the body text style read
                // from TextStyleLocals.
                TextComposables.text(error, null, Palette.foreground, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composer.j(TextStyleLocals.local)).body, composer, 384, 0, 131066);
                ModifierCompanion modifier = ModifierCompanion.instance;
                vp1.a(composer, wh3.e(modifier, 12.0f));
                boolean shouldUpdateSecond = composer.h(this);
                Object thisObjectSecond = composer.O();
                if (shouldUpdateSecond || thisObjectSecond == empty)
                {
                    thisObjectSecond = new VlcPlayerActions(this, (byte) 3);
                    composer.j0(thisObjectSecond);
                }
                // The two buttons use VlcPlayerActions variants 3 and 4, cached in separate slots
                // the same way as the click action above.
                FileMetadata.primaryButton((FlowSource) thisObjectSecond, null, false, null, null, null, null, null, PlayerSingletons.primaryLabel, composer, 805306368, 510);
                vp1.a(composer, wh3.e(modifier, 8.0f));
                boolean shouldUpdateThird = composer.h(this);
                Object thisObjectThird = composer.O();
                if (shouldUpdateThird || thisObjectThird == empty)
                {
                    thisObjectThird = new VlcPlayerActions(this, (byte) 4);
                    composer.j0(thisObjectThird);
                }
                FileMetadata.secondaryButton((FlowSource) thisObjectThird, null, false, null, null, null, PlayerSingletons.secondaryLabel, composer, 805306368);
                composer.p(true);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.U();
        }
        RestartScope scope = composer.t();
        if (scope != null) {
            scope.updateBlock = new PlayerContent(this, changed);
        }
    }

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on this activity's window.
     */
    public final void setKeepScreenOn(boolean keep) {
        if (keep) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static final int NO_FLAGS = 0;

    /**
     * Needs libVlc from onCreate, so it is only valid between onCreate and onDestroy.
     */
    public final Media buildMedia() {
        LibVLC vlc = libVlc;

        Uri uri = Uri.parse(url);
        Media media = new Media(vlc, uri);
        media.setHWDecoderEnabled(true, false);
        DalritixApp instance = DalritixApp.instance;
        // Example: cachingMs 2000 gives ":network-caching=2000", and live media also get
        // ":live-caching=2000".
        int caching = AppContext.app().cachingMs;

        StringBuilder sb = new StringBuilder();
        sb.append(":network-caching=");
        sb.append(caching);
        media.addOption(sb.toString());
        if (live) {
            int liveCaching = AppContext.app().cachingMs;

            media.addOption(":live-caching=" + liveCaching);
        }
        return media;
    }

    /**
     * Stores the position only for non-live media with a resume key, a live player, ended false,
     * and both time and length above zero; a time of 0 or an unknown length of 0 or less skips the
     * save.
     */
    public final void saveResumePosition() {
        String key = resumeKey;
        MediaPlayer player = mediaPlayer;
        if (key == null || player == null || ended)
        {
            return;
        }
        long pos = player.getTime();
        long dur = player.getLength();
        if (dur <= 0 || pos <= 0)
        {
            return;
        }
        DalritixApp instance = DalritixApp.instance;
        DalritixApp app = AppContext.app();
        // Launched on the application's scope, not on LifecycleScopes.scopeOf(this), with the key,
        // position and duration captured at this moment.
        CoroutineBuilders.launchTask(app.scope, null, new ResumeSaveTask(app, key, this, pos, dur, null), 3);
    }

    /**
     * Starts a fresh Media from buildMedia on the existing player, clearing any error and showing
     * the spinner first.
     */
    public final void startPlayback() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        errorState.setValue(null);
        controlsVisibleState.setValue(true);
        Media buildMedia = buildMedia();
        // For non-live media the player's current time is kept, so a restart continues where
        // playback was; live streams always start without a start-time.
        long pos = live ? 0 : player.getTime();
        if (pos > 0) {
            // Converts milliseconds to seconds, e.g. 125000 gives ":start-time=125.0".
            buildMedia.addOption(":start-time=" + (((double) pos) / 1000.0d));
        }
        player.setMedia(buildMedia);
        // The local Media is released once it has been passed to setMedia and before play.
        buildMedia.release();
        player.play();
    }

    /**
     * Shows the overlay and starts a new PlayerTask with variant 1, cancelling the one from an
     * earlier call so each call restarts it.
     */
    public final void showControls() {
        overlayStateHolder.setValue(true);
        DeferredValue job = saveJob;
        if (job != null)
        {
            job.cancel(null);
        }
        saveJob = CoroutineBuilders.launchTask(LifecycleScopes.scopeOf(this), null, new PlayerTask(this, null, (byte) 1), 3);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int dir = 0;
        int i = event.getKeyCode();

        // Codes 21 and 22 are KEYCODE_DPAD_LEFT and KEYCODE_DPAD_RIGHT, and 89 and 90 are
        // KEYCODE_MEDIA_REWIND and KEYCODE_MEDIA_FAST_FORWARD; every other key goes to the default
        // handling.
        if (i == 21) {
            dir = -1;
        } else if (i == 22) {
            dir = 1;
        } else if (i == 89) {
            dir = -1;
        } else if (i == 90) {
            dir = 1;
        } else {
            return super.dispatchKeyEvent(event);
        }

        // Live playback and the error screen leave these keys to the default handling.
        if (live || errorState.getValue() != null) {
            return super.dispatchKeyEvent(event);
        }

        // Only key-down events seek; key-up events for these keys fall through to return true and
        // are consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int step = event.getRepeatCount();

            // Seek step grows while the key is held down
            long stepMs;

            // Repeat counts 0 to 5 step 10 s, 6 to 19 step 30 s, and 20 or more step 60 s.
            if (step < 6) {
                stepMs = 10_000L;
            } else {
                if (step < 20) {
                    stepMs = 30_000L;
                } else {
                    stepMs = 60_000L;
                }
            }
            long delta = dir * stepMs;

            MediaPlayer player = mediaPlayer;

            if (player != null) {
                long length = player.getLength();

                // A length of 0 or less means nothing can be seeked, yet the key is still
                // consumed.
                if (length > 0) {
                    Long pending = (Long) pendingSeekState.getValue();

                    long base = pending != null
                            ? pending
                            : player.getTime();
                    // The target stays between 0 and one second before the end; e.g. length 600000
                    // with base 595000 and a right press gives clamp(605000) = 599000, and base
                    // 5000 with a left press gives 0.
                    long target = MathUtils.clamp(base + delta, 0L, length - 1000L);

                    // The preview target is stored before the overlay shows, and the next press
                    // starts from it: from 100000, two quick right presses give 110000 then
                    // 120000.
                    pendingSeekState.setValue(target);
                    showControls();
                    DeferredValue job = seekJob;
                    if (job != null)
                    {
                        job.cancel(null);
                    }
                    seekJob = CoroutineBuilders.launchTask(LifecycleScopes.scopeOf(this), null, new ChannelFetchBlock(this, player, target, null, (byte) 1), 3);
                }
            }
        }

        return true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs after the superclass stop so the position is stored whenever the activity leaves
        // the screen.
        saveResumePosition();
    }

    @Override
    public final void onDestroy() {
        DeferredValue job = saveJob;
        if (job != null)
        {
            job.cancel(null);
        }
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            // The listener is removed before stop so no later player events reach this activity;
            // the player is released before the LibVLC instance it was created from.
            player.setEventListener(null);
            player.stop();
            player.detachViews();
            player.release();
        }
        if (libVlc != null) {
            libVlc.release();
        }
        // Nulling both fields makes saveResumePosition and startPlayback return early if they run
        // after this.
        mediaPlayer = null;
        libVlc = null;
        super.onDestroy();
    }
}
