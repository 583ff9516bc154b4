/*
 * Hosts the media session: onCreate builds one player with buildPlayer, attaches watchers with
 * startMonitors, and wraps the player in a SessionWrapper that onGetSession hands to every
 * controller. buildPlayer reads the settings fields (buffer profile, proxy, subtitles, analytics,
 * tunneling flags) and stores the new TrackSelector and StreamInfoHolder in fields. startMonitors
 * also stores each watcher in a field, which is how releasePlayer later finds them to cancel their
 * posted tasks and listeners. rebuildPlayer chains releasePlayer, buildPlayer and startMonitors,
 * copies the queue before the release and swaps the session's player last. Tunneling is applied
 * only while shouldTunnel holds; refreshTunneling and PlaybackListener re-evaluate it when state
 * or errors change.
 */
package tv.dalritix.app.feature.player;

import androidx.media3.common.PlaybackException;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSessionService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicReference;

import tv.dalritix.app.DalritixApp;

import unnamed.TaggedStateHolder;
import unnamed.PlaybackUtil;
import unnamed.StreamInfoHolder;
import unnamed.SeekOptions;
import unnamed.MathUtils;
import unnamed.ObjectUtil;
import unnamed.ComposableConstants;
import unnamed.BufferProfile;
import unnamed.BufferConfig;
import unnamed.DefaultTheme;
import unnamed.MediaBridge;
import unnamed.Measurement;
import unnamed.MessageTemplate;
import unnamed.Keys;
import unnamed.PlayerListener;
import unnamed.AudioSettings;
import unnamed.PlayerHolder;
import unnamed.CachedBitmapLoader;
import unnamed.ServiceBuilder;
import unnamed.SessionImpl;
import unnamed.DispatchRunnable;
import unnamed.IdleMonitor;
import unnamed.StringUtil;
import unnamed.Repository;
import unnamed.HttpRequestConfig;
import unnamed.MediaSource;
import unnamed.SessionCallback;
import unnamed.SelectorOptions;
import unnamed.ArgumentReader;
import unnamed.Constants;
import unnamed.ScaledBitmapLoader;
import unnamed.DefaultBitmapLoader;
import unnamed.DiagReporter;
import unnamed.ControllerInfo;
import unnamed.SourceFactoryHolder;
import unnamed.BitmapLoader;
import unnamed.AppContext;
import unnamed.TrackParametersBuilder;
import unnamed.PlayerBuilderOptions;
import unnamed.PlayerBuilder;
import unnamed.LoadControl;
import unnamed.PlayerState;
import unnamed.SessionWrapper;
import unnamed.DataSourceFactory;
import unnamed.TrackParameters;
import unnamed.StallWatchdog;
import unnamed.HttpClient;
import unnamed.PlaybackEventHandler;
import unnamed.TunnelDecision;
import unnamed.FactoryAdapter;
import unnamed.ServiceEventListener;
import unnamed.PlaybackListener;
import unnamed.Gate;
import unnamed.DisplaySize;
import unnamed.TrackSelector;
import unnamed.PlaybackStateLoader;
import unnamed.MediaType;
import unnamed.RebindMonitor;
import unnamed.SessionCommand;
import unnamed.ResultUtil;
import unnamed.LogExportJob;
import unnamed.ActiveSession;
import unnamed.AppConfig;
import unnamed.RendererFactoryAdapter;
import unnamed.FactoryDefaults;
import unnamed.BitmapLoaderBuilder;
import unnamed.PlaybackTracker;
import unnamed.ChartStyle;
import unnamed.CollectionsUtil;

public final class PlaybackService extends MediaSessionService {

    /**
     * Assigned 0 in the static initializer below rather than at the declaration.
     */
    public static final int NO_FLAGS;

    // --- Watchdog для stall detection ---
    public StallWatchdog stallWatchdog;

    // --- Position ticker ---
    public PlaybackTracker positionTicker;

    // --- QoE tracker ---
    public StreamInfoHolder sourceTracker;

    /**
     * Not read or written anywhere in this class.
     */
    public boolean started;

    // --- Tunneling state ---
    public boolean tunneling;
    /**
     * Together with inPictureInPicture and tunneling, this feeds shouldTunnel, so any of the three
     * being set to true in the wrong direction disables tunneling on the next build or refresh.
     */
    public boolean inBackground;
    public boolean inPictureInPicture;

    /**
     * Replaced on every buildPlayer call; refreshTunneling and rebuildPlayer edit whichever
     * selector was built last, and refreshTunneling does nothing while this is still null.
     */
    public TrackSelector trackSelector;

    // --- Surface rebind monitor ---
    public RebindMonitor rebindTimer;

    public String pendingMediaId;
    public long pendingPositionMs;
    /**
     * Set by buildPlayer from its reload argument and compared in rebuildPlayer, which returns
     * early when the requested value equals this one, so a rebuild only happens on an actual
     * change.
     */
    public boolean forceReload;

    // --- Idle watchdog ---
    public IdleMonitor idleMonitor;

    /**
     * Null before onCreate and after onDestroy; onGetSession, onTaskRemoved, refreshTunneling and
     * PlaybackListener all read it and cope with the null case.
     */
    public SessionWrapper mediaSession;
    /**
     * The proxy host and port are copied into the track parameters only inside buildPlayer, so a
     * change takes effect on the next build or rebuild.
     */
    public String proxyHost;
    public String proxyPort;
    public boolean subtitlesDisabled;
    /**
     * Written at the end of buildPlayer, so it reflects the mode of the player built last;
     * rebuildPlayer passes it back in to keep that mode.
     */
    public boolean liveMode;
    /**
     * buildPlayer recognises "low" and "high"; "normal" and any other string fall through to the
     * middle buffer sizes.
     */
    public String bufferProfile = "normal";
    /**
     * When true, buildPlayer creates a StreamInfoHolder for the player and onDestroy launches a
     * log export job; when false sourceTracker stays null.
     */
    public boolean analyticsEnabled = true;

    // --- Auto-tunneling решение ---
    public TunnelDecision playerConfig = new TunnelDecision("-", false, false);
    /**
     * Any value other than "auto" makes onCreate emit the tunneling diagnostic report.
     */
    public String qualityMode = "auto";
    /**
     * The same set instance is also exposed as pendingCallbacks, so entries added under either
     * name appear under both; insertion order is kept and duplicates are ignored.
     */
    public final LinkedHashSet trackedIds = new LinkedHashSet<>();
    /**
     * Added to each player in startMonitors and removed again in releasePlayer, so one instance
     * serves every player this service builds.
     */
    public final ServiceEventListener eventListener = new ServiceEventListener(this);
    public final PlaybackListener playbackListener = new PlaybackListener(this);

    static {
        // Runs once when the class is loaded.
        NO_FLAGS = 0;
    }

    /** Live-поток определяется по пути URI (/live/ или /dalritix/). */
    public static boolean isLiveStream(PlayerState item) {
        // Each link of the chain item.source, source.uri and the path may be null, and any null
        // yields false instead of throwing. Example: a path of "/live/ch1.m3u8" or "/x/dalritix/y"
        // gives true, "/vod/film.mp4" gives false.
        MediaSource source = item.source;
        if (source != null) {
            Uri uri = source.uri;
            if (uri != null) {
                String path = uri.getPath();
                if (path != null && (StringUtil.contains(path, "/live/", false)
                        || StringUtil.contains(path, "/dalritix/", false))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final SessionWrapper onGetSession(ControllerInfo controllerInfo) {
        // Every controller gets the same session object, and null once onDestroy has run.
        return mediaSession;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        DalritixApp app = DalritixApp.instance;
        AppConfig cfg = AppContext.get().getConfig();
        // The loader is given this service and registered with Keys on the main scope before the
        // player exists.
        PlaybackStateLoader playerRepo = new PlaybackStateLoader(cfg, this, null);
        Keys.register(DefaultTheme.mainScope, playerRepo);

        TunnelDecision decision = playerConfig;
        // Must be set before buildPlayer below, because buildPlayer calls shouldTunnel to decide
        // whether the first player starts with tunneling.
        tunneling = decision.tunnel;
        // Диагностика политики tunneling при принудительном решении или нестандартном режиме.
        if (decision.forced || !ObjectUtil.areEqual(qualityMode, "auto")) {
            String prefix = DiagReporter.prefix;
            String tun = DiagReporter.entry(tunneling ? 1 : 0, "tun");
            String why = DiagReporter.entry(playerConfig.reason, "why");
            String mode = DiagReporter.entry(qualityMode, "mode");
            String dev = DiagReporter.entry(Build.DEVICE, "dev");
            // The four entries are concatenated in the order tun, why, mode, dev and reported
            // under the "tpol" key.
            DiagReporter.report("tpol", new StringBuilder(tun).append(why).append(mode).append(dev).toString());
        }

        // The first player is built with forceReload false and the current liveMode, then monitors
        // are attached before the session wraps it.
        MessageTemplate exoPlayer = buildPlayer(liveMode, false);
        startMonitors(exoPlayer);

        ServiceBuilder b = new ServiceBuilder(exoPlayer, this);
        Context context = b.context;
        b.callback = ChartStyle.DEFAULT_CALLBACK;
        // With no launch intent for this package the builder keeps no session activity, and the
        // session is created without one.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            PendingIntent sessionActivity = PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31 and newer the PendingIntent is additionally checked to be an activity
                // intent before it is used.
                PlaybackUtil.checkArgument(sessionActivity.isActivity());
            }
            b.sessionActivity = sessionActivity;
        }
        // The builder may be consumed only once; the flag is set right after the check so a second
        // use fails that check.
        PlaybackUtil.checkState(!b.built);
        b.built = true;
        Object lock = SessionWrapper.LOCK;
        int bitmapSize = (Integer) SessionImpl.BITMAP_SIZE.get();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 27) {
            // The unit 1 here is density-independent pixels, so below API 27 the bitmap limit is
            // raised to at least 320 dp in pixels; at a density of 2.0 that is 640 pixels.
            bitmapSize = Math.max(bitmapSize,
                    (int) TypedValue.applyDimension(1, 320.0F, context.getResources().getDisplayMetrics()));
        }
        BitmapLoader loader = b.bitmapLoader;
        BitmapLoader wrapped;
        // Without a caller-supplied loader a size-limited default loader is created; otherwise the
        // given loader is wrapped with the same size limit.
        if (loader == null) {
            BitmapLoaderBuilder loaderBuilder = new BitmapLoaderBuilder(context);
            loaderBuilder.maxBitmapSize = bitmapSize;
            loaderBuilder.limitSize = true;
            wrapped = new DefaultBitmapLoader(loaderBuilder);
            b.bitmapLoader = wrapped;
        } else {
            wrapped = b.bitmapLoader = new CachedBitmapLoader(loader, bitmapSize, (byte) 8);
        }
        // На API 29 размер bitmap дополнительно ограничивается по размеру дисплея.
        if (sdk == 29) {
            AtomicReference cache = ServiceBuilder.displaySizeCache;
            DisplaySize displaySize = (DisplaySize) cache.get();
            // The display-derived sizes are computed once and kept in a static AtomicReference
            // shared by every builder in the process.
            if (displaySize == null) {
                Display display = context.getSystemService(WindowManager.class).getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                Point realSize = new Point();
                display.getRealSize(realSize);
                int realHeight = realSize.y;
                int realWidth = realSize.x;
                // The inset along one axis is subtracted from the other axis to estimate the
                // usable size after rotation. Example: real 1080x2340 and usable 1080x2200 give a
                // rotated size of 2340x940, then maxima of max(180, 366) = 366 and max(390, 156) =
                // 390.
                int rotatedWidth = realHeight - (realWidth - size.x);
                int rotatedHeight = realWidth - (realHeight - size.y);
                Point rotated = new Point(rotatedWidth, rotatedHeight);
                int max = Math.max(size.x / 6, size.y / 6);
                int rotatedMax = Math.max(rotated.x / 6, rotated.y / 6);
                displaySize = new DisplaySize(new int[]{max, rotatedMax});
                cache.set(displaySize);
            }
            wrapped = b.bitmapLoader = new ScaledBitmapLoader(wrapped, displaySize, (byte) 5);
        }
        // The tagged holder is always the outermost layer, around either the default or cached
        // loader and, on API 29, the scaled one.
        b.bitmapLoader = new TaggedStateHolder(wrapped);
        MessageTemplate sessionPlayer = b.player;
        PendingIntent activity = b.sessionActivity;
        Measurement customLayout = b.customLayout;
        Measurement buttonPreferences = b.buttonPreferences;
        Measurement itemButtons = b.itemButtons;
        SessionCallback callback = b.callback;
        Bundle tokenExtras = b.tokenExtras;
        Bundle sessionExtras = b.sessionExtras;
        BitmapLoader bitmapLoader = b.bitmapLoader;
        // All builder fields are read after the bitmap loader chain is finished, so the session
        // receives the fully wrapped loader.
        mediaSession = new SessionWrapper(context, sessionPlayer, activity, customLayout, buttonPreferences,
                itemButtons, callback, tokenExtras, sessionExtras, bitmapLoader);
    }

    @Override
    public final void onDestroy() {
        if (analyticsEnabled) {
            DalritixApp app = DalritixApp.instance;
            // Launched on the application scope rather than the service's, so the export job is
            // not tied to this service's lifetime.
            ComposableConstants.launch(AppContext.get().scope, null, new LogExportJob(2, null, (byte) 1), 3);
        }
        SessionWrapper session = this.mediaSession;
        if (session != null) {
            // Monitors and service listeners are detached before the player itself is released
            // below.
            releasePlayer(session.getPlayer());
        }
        SessionWrapper session1 = this.mediaSession;
        if (session1 != null) {
            ((MessageTemplate) session1.getPlayer()).release();
            // Removal from the shared session map happens under the same LOCK the builder path
            // uses; any exception in removal or release is swallowed so super.onDestroy still
            // runs.
            try {
                synchronized (SessionWrapper.LOCK) {
                    SessionWrapper.SESSIONS.remove(session1.impl.id);
                }
                session1.impl.release();
            } catch (Exception ignored) {
            }
        }
        // Clearing the field makes onGetSession, refreshTunneling and PlaybackListener see no
        // session afterwards.
        this.mediaSession = null;
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        MessageTemplate player = mediaSession != null ? (MessageTemplate) mediaSession.getPlayer() : null;
        // The service stops itself when there is no player, playback is not set to continue, or
        // the queue is empty; otherwise it keeps running after the task is swiped away.
        if (player == null || !player.getPlayWhenReady() || player.getMediaItemCount() == 0) {
            stopSelf();
        }
    }

    /**
     * Пересчитывает tunneling и применяет его к TrackSelector, если значение изменилось.
     */
    public final void refreshTunneling() {
        TrackSelector ts = trackSelector;
        if (ts == null) return;
        boolean desired = shouldTunnel();
        // Parameters are rebuilt only when the flag differs, so repeated calls with unchanged
        // state send no rebind command.
        if (ts.getConfig().tunnelingEnabled != desired) {
            TrackParameters params = ts.getConfig();
            TrackParametersBuilder builder = new TrackParametersBuilder(params);
            builder.tunnelingEnabled = desired;
            ts.setConfig(new TrackParameters(builder));
            SessionWrapper mediaSession1 = mediaSession;
            if (mediaSession1 != null) {
                // The session is asked to rebind its surface after the change; if there is no
                // session the selector is still updated.
                mediaSession1.sendCustomCommand(new SessionCommand("tv.dalritix.REBIND_SURFACE", Bundle.EMPTY));
            }
        }
    }

    /**
     * Подключает все monitor'ы к свежему player (position ticker + stall watchdog +
     * idle monitor + rebind monitor + listener'ы сервиса).
     */
    public final void startMonitors(MessageTemplate player) {
        // Position ticker.
        PlaybackTracker pt = new PlaybackTracker(player);
        // Each watcher is stored in its field right after being started, which releasePlayer
        // relies on to cancel its posted task and remove its listener.
        player.addListener(pt.listener);
        pt.handler.postDelayed(pt.timerTask, 1000L);
        positionTicker = pt;

        // Stall watchdog.
        boolean live = this.liveMode;
        boolean reload = forceReload;
        StreamInfoHolder tracker = sourceTracker;
        StallWatchdog sw = new StallWatchdog(player, live, reload, tracker, pt);
        player.addListener(sw.listener);
        DispatchRunnable stallTask = sw.task;
        // The stall watchdog's first run is 15 s after attach, while the position ticker and
        // rebind monitor start after 1 s and the idle monitor after 2 s.
        sw.handler.postDelayed(stallTask, 15000L);
        stallWatchdog = sw;

        // Idle watchdog.
        Gate idleGate = new Gate(player, (byte) 17);
        // The idle and rebind monitors share the PlaybackEventHandler type but are built with
        // different byte arguments, 0 and 1; the PlaybackListener below uses 1 as well.
        PlaybackEventHandler idleCallback = new PlaybackEventHandler(this, player, (byte) 0);
        IdleMonitor im = new IdleMonitor(idleGate, player, idleCallback);
        player.addListener((PlayerListener) im.listener);
        ((Handler) im.handler).postDelayed((DispatchRunnable) im.task, 2000L);
        idleMonitor = im;

        // Surface rebind monitor.
        PlaybackEventHandler rebindCallback = new PlaybackEventHandler(this, player, (byte) 1);
        Gate rebindGate = new Gate(this, (byte) 18);
        RebindMonitor tz = new RebindMonitor(rebindGate, player, rebindCallback);
        player.addListener(tz.listener);
        // Seeded with the player's current value so the monitor's first comparison starts from the
        // state at attach time.
        tz.lastLoggedAt = player.getCurrentDuration();
        tz.handler.postDelayed(tz.task, 1000L);
        rebindTimer = tz;
        player.addEventListener(new unnamed.AudioErrorListener(tz));

        // QoE analytics обёртка.
        player.addEventListener(eventListener);

        // Added last, after the watchers and the event listener; releasePlayer removes it only
        // when the old player is an ExoPlayer.
        player.addListener(playbackListener);
    }

    /**
     * Создаёт свежий player с текущим buffer-профилем и tunneling policy.
     *
     * Tunneling включается если tunneling == true и !inPictureInPicture && !inBackground.
     */
    public final MessageTemplate buildPlayer(boolean isLiveMode, boolean reload) {
        // Stored before anything else so startMonitors, which reads this field for the stall
        // watchdog, sees the value of this build.
        forceReload = reload;
        // Evaluated once at build time; later changes to the tunneling, background or
        // picture-in-picture fields need refreshTunneling or a rebuild.
        boolean applyTun = shouldTunnel();

        TrackSelector ts = new TrackSelector(this);
        if (applyTun) {
            TrackParameters trackParams = ts.getConfig();
            TrackParametersBuilder tunBuilder = new TrackParametersBuilder(trackParams);
            tunBuilder.tunnelingEnabled = true;
            ts.setConfig(new TrackParameters(tunBuilder));
        }
        trackSelector = ts;

        // QoE analytics — создаётся до builder'а, чтобы передать его в options.
        StreamInfoHolder qoeCollector;
        if (analyticsEnabled) {
            qoeCollector = new StreamInfoHolder();
        } else {
            qoeCollector = null;
        }
        sourceTracker = qoeCollector;

        // Live mode gives 2 and other content 1, replacing the 0 written to the same option a few
        // lines below.
        int tunMode = isLiveMode ? 2 : 1;
        PlayerBuilderOptions opts = new PlayerBuilderOptions(0);
        opts.context = this;
        opts.extensionRendererMode = 0;
        Object defaultFactory = opts.mediaSourceFactory = FactoryDefaults.DEFAULT;
        opts.tracker = qoeCollector;
        SelectorOptions firstOptions = new SelectorOptions((byte) 7);
        SelectorOptions secondOptions = new SelectorOptions((byte) 8);
        opts.renderersFactory = new RendererFactoryAdapter(this, firstOptions, secondOptions, (byte) 14);
        opts.extensionRendererMode = tunMode;
        opts.enableDecoderFallback = true;
        // A reload uses the custom factory instead of the defaults assigned above.
        Object factory = reload ? ChartStyle.CUSTOM_FACTORY : defaultFactory;
        opts.mediaSourceFactory = new SourceFactoryHolder(factory, (byte) 18);
        PlayerBuilder playerBuilder = new PlayerBuilder(this, opts);
        // Every builder setter is preceded by the same check, so nothing can be changed once built
        // is set to true further down.
        PlaybackUtil.checkState(!playerBuilder.built);
        playerBuilder.trackSelectorFactory = new FactoryAdapter(ts, (byte) 3);

        HttpRequestConfig cfg = new HttpRequestConfig();
        cfg.userAgent = "NOVAPLAY/1.0 (Android)";
        cfg.allowCrossProtocolRedirects = true;
        // Connections time out after 20 s and reads after 30 s; redirects that switch between http
        // and https are followed.
        cfg.connectTimeoutMs = 20000;
        cfg.readTimeoutMs = 30000;
        TaggedStateHolder dalritixFactory = new TaggedStateHolder(this, cfg);
        MediaBridge dalritixTransfer = new MediaBridge(dalritixFactory, (byte) 13);
        DataSourceFactory dataSourceFactory = new DataSourceFactory(dalritixTransfer);
        PlaybackUtil.checkState(!playerBuilder.built);
        playerBuilder.mediaSourceFactory = new FactoryAdapter(dataSourceFactory, (byte) 4);

        // Буферы по профилю: low / high / остальные значения.
        String profileName = bufferProfile;
        BufferProfile profile;
        if (profileName.equals("low")) {
            // Example for "normal": the else branch gives minBufferMs 40000, playbackBufferMs 2500
            // and rebufferBufferMs 5000.
            profile = new BufferProfile(20000, 2000, 4000);
        } else if (profileName.equals("high")) {
            profile = new BufferProfile(60000, 3000, 6000);
        } else {
            profile = new BufferProfile(40000, 2500, 5000);
        }
        int minBufferMs = profile.minBufferMs.intValue();
        int playbackBufferMs = profile.playbackBufferMs.intValue();
        int rebufferBufferMs = ((Number) profile.rebufferBufferMs).intValue();
        HashMap hashMap = new HashMap<>();
        // A per-type entry keyed by the video flag, passed as the last BufferConfig argument.
        hashMap.put(MediaType.VIDEO.flag, 144179200);
        BufferConfig.validate(playbackBufferMs, 0, "bufferForPlaybackMs", "0");
        BufferConfig.validate(rebufferBufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
        BufferConfig.validate(minBufferMs, playbackBufferMs, "minBufferMs", "bufferForPlaybackMs");
        BufferConfig.validate(minBufferMs, rebufferBufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        // minBufferMs is used for both the min and max buffer, so this check compares the value
        // with itself.
        BufferConfig.validate(minBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
        ArgumentReader allocator = new ArgumentReader();
        // minBufferMs fills four slots, and the playback and rebuffer values two slots each; with
        // "low" that is 20000, 2000 and 4000.
        BufferConfig bufferConfig = new BufferConfig(allocator, minBufferMs, minBufferMs, minBufferMs, minBufferMs,
                playbackBufferMs, playbackBufferMs, rebufferBufferMs, rebufferBufferMs, true, hashMap);
        LoadControl loadControl = new LoadControl(bufferConfig);
        PlaybackUtil.checkState(!playerBuilder.built);
        playerBuilder.loadControlFactory = new FactoryAdapter(loadControl, (byte) 2);

        // The seek tolerances are 20 before and 0 after, both passed through Constants.toMicros.
        long toleranceBefore = Constants.toMicros(20L);
        long toleranceAfter = Constants.toMicros(0L);
        SeekOptions seekOptions = new SeekOptions(toleranceBefore, toleranceAfter);
        PlaybackUtil.checkState(!playerBuilder.built);
        playerBuilder.seekOptions = seekOptions;
        PlaybackUtil.checkState(!playerBuilder.built);
        playerBuilder.releaseTimeoutMs = 10000;
        PlaybackUtil.checkState(!playerBuilder.built);
        playerBuilder.attachTimeoutMs = 10000;
        PlaybackUtil.checkState(!playerBuilder.built);
        playerBuilder.autoRetry = true;
        AudioSettings audioSettings = new AudioSettings(3, 0, 1, 1, 0, false, true);
        PlaybackUtil.checkState(!playerBuilder.built);
        playerBuilder.audioSettings = audioSettings;
        playerBuilder.handleAudioBecomingNoisy = true;
        PlaybackUtil.checkState(!playerBuilder.built);
        // Marks the builder consumed; the checks above would reject any later setter.
        playerBuilder.built = true;
        MessageTemplate player = new MessageTemplate(playerBuilder);

        TrackParameters currentParams = (TrackParameters) player.getConfig();
        TrackParametersBuilder paramsBuilder = new TrackParametersBuilder(currentParams);

        String host = this.proxyHost;
        // A null or blank host leaves the proxy host untouched; only a non-blank value is set.
        if (host != null && !StringUtil.isBlank(host)) {
            String host1 = this.proxyHost;
            if (host1 == null) {
                paramsBuilder.clearProxyHost();
            } else {
                paramsBuilder.setProxyHost(host1);
            }
        }
        String port = this.proxyPort;
        if (port != null && !StringUtil.isBlank(port)) {
            paramsBuilder.setProxyPort(this.proxyPort);
        }
        // Option 3 is enabled unless subtitlesDisabled is true.
        paramsBuilder.setOption(3, !subtitlesDisabled);
        player.apply(new TrackParameters(paramsBuilder));

        // Updated only after the player is fully built, so a failure above leaves the previous
        // mode.
        liveMode = isLiveMode;
        return player;
    }

    /**
     * Освобождает предыдущий player: снимает все watcher'ы и listener'ы сервиса.
     */
    public final void releasePlayer(Repository oldPlayer) {
        StallWatchdog sw = stallWatchdog;
        if (sw != null) {
            // Each watcher is detached from the player it was built with, held in its own field,
            // not from the player passed in.
            sw.handler.removeCallbacks(sw.task);
            sw.player.removeListener(sw.listener);
        }
        stallWatchdog = null;

        PlaybackTracker pt = positionTicker;
        if (pt != null) {
            pt.handler.removeCallbacks(pt.timerTask);
            pt.source.removeListener(pt.listener);
            // The position ticker also owns a coroutine scope, which is cancelled here in addition
            // to removing its timer and listener.
            CollectionsUtil.cancelScope(pt.scope, null);
        }
        positionTicker = null;

        IdleMonitor im = idleMonitor;
        if (im != null) {
            ((Handler) im.handler).removeCallbacks((DispatchRunnable) im.task);
            ((MessageTemplate) im.source).removeListener((PlayerListener) im.listener);
        }
        idleMonitor = null;

        RebindMonitor tz = rebindTimer;
        if (tz != null) {
            tz.handler.removeCallbacks(tz.task);
            tz.source.removeListener(tz.listener);
        }
        rebindTimer = null;

        // The passed player is not released here; its owner does that (onDestroy or rebuildPlayer)
        // after this returns.
        oldPlayer.removeEventListener(eventListener);
        ExoPlayer exoPlayer;
        if (oldPlayer instanceof ExoPlayer) {
            exoPlayer = (ExoPlayer) oldPlayer;
        } else {
            exoPlayer = null;
        }
        if (exoPlayer != null) {
            PlaybackListener listener = playbackListener;
            ((MessageTemplate) exoPlayer).removeListener(listener);
        }

        // Shared active-session state is cleared on every release.
        ActiveSession.INSTANCE.clear(null);
    }

    /**
     * Пересобирает player с новым forceReload, сохраняя очередь, позицию
     * и состояние воспроизведения, и подменяет player в сессии.
     */
    public final void rebuildPlayer(boolean newForceReload) {
        SessionWrapper session = mediaSession;
        if (session == null) return;

        ExoPlayer player = (ExoPlayer) session.getPlayer();
        // Returning before any snapshot makes a request with the current forceReload value do
        // nothing.
        if (newForceReload == forceReload) return;

        MessageTemplate oldPlayer = (MessageTemplate) player;
        int count = oldPlayer.getMediaItemCount();
        ArrayList items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(oldPlayer.getMediaItemAt(i));
        }

        // An empty queue leaves the current player untouched.
        if (items.isEmpty()) return;
        // The index is clamped into the queue; with 3 items an index of 5 becomes 2 and a negative
        // index becomes 0.
        int currentIndex = MathUtils.clamp(oldPlayer.getCurrentMediaItemIndex(), 0, items.size() - 1);

        // Для live-потоков позиция не сохраняется.
        long currentPos = -9223372036854775807L;
        if (!oldPlayer.isCurrentItemEmpty()) {
            Object currentItem = items.get(currentIndex);
            if (!isLiveStream((PlayerState) currentItem)) {
                currentPos = oldPlayer.getCurrentPosition();
            }
        }

        // Play state and settings are read before releasePlayer, while the old player is still
        // fully attached.
        boolean wasPlaying = oldPlayer.getPlayWhenReady();
        HttpClient config = oldPlayer.getConfig();

        // Must come before buildPlayer and startMonitors, because those overwrite the fields
        // releasePlayer reads to find the old watchers.
        releasePlayer(player);

        MessageTemplate newPlayer = buildPlayer(this.liveMode, newForceReload);

        StreamInfoHolder tracker = sourceTracker;
        if (tracker != null) {
            // The fresh tracker is told which stream is current and that it was switched, since
            // buildPlayer replaced the previous tracker.
            tracker.currentStream = ResultUtil.toMediaInfo((PlayerState) items.get(currentIndex));
            tracker.streamSwitched = true;
        }

        // The old player's settings are applied first, then the tunneling flag on the new selector
        // is recomputed from the current state.
        newPlayer.apply(config);

        TrackSelector mux = trackSelector;
        if (mux != null) {
            TrackParameters muxParams = mux.getConfig();
            TrackParametersBuilder muxBuilder = new TrackParametersBuilder(muxParams);
            muxBuilder.tunnelingEnabled = shouldTunnel();
            mux.setConfig(new TrackParameters(muxBuilder));
        }

        newPlayer.setMediaItems(items, currentIndex, currentPos);
        newPlayer.prepare();
        newPlayer.setPlayWhenReady(wasPlaying);
        // Monitors are attached only after the queue is loaded and prepared.
        startMonitors(newPlayer);

        // Новый player должен жить на том же looper, что и текущий player сессии.
        PlaybackUtil.checkArgument(newPlayer.looper == ((MessageTemplate) session.getPlayer()).looper);
        PlaybackUtil.checkState(newPlayer.looper == Looper.myLooper());

        SessionImpl impl = session.impl;
        PlayerHolder holder = impl.playerHolder;
        // The session's holder is replaced only if it does not already hold the new player.
        if (newPlayer != holder.player) {
            impl.setPlayerHolder(holder, new PlayerHolder(newPlayer));
        }
        // The old player is released only after the session has been switched to the new one.
        oldPlayer.release();
        session.sendCustomCommand(new SessionCommand("tv.dalritix.REBIND_SURFACE", Bundle.EMPTY));
    }

    /** Решает по актуальному состоянию UI, можно ли включать tunneling. */
    public final boolean shouldTunnel() {
        // True only while tunneling is wanted and the app is neither in the background nor in
        // picture-in-picture.
        return tunneling && !inPictureInPicture && !inBackground;
    }

    public static int stability;

    /** The ids PlaybackStateLoader and PlaybackEventHandler record, under the name they use. */
    public final LinkedHashSet pendingCallbacks = trackedIds;

    /** The service's player listener: a decoder or audio-init error while tunneling turns tunneling off. */
    public static final class PlaybackListener implements PlayerListener {
        /**
         * The owning service, whose session and tunneling state each error check reads.
         */
        public final PlaybackService service;

        public PlaybackListener(PlaybackService service) {
            this.service = service;
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            int code = error.errorCode;
            // Codes 4001 to 4005 count as decoder errors; code 5001 is the other accepted case.
            boolean decoder = code >= 4001 && code <= 4005;
            // Returns without action when there is no session, tunneling is not currently applied,
            // or the code is neither kind.
            if (service.mediaSession == null || !service.shouldTunnel() || !(decoder || code == 5001)) return;
            MessageTemplate player = (MessageTemplate) service.mediaSession.getPlayer();
            // A decoder error is tagged "errors-" plus its code, for example "errors-4003"; code
            // 5001 is tagged "audio-init".
            new PlaybackEventHandler(service, player, (byte) 1).invoke(decoder ? "errors-" + code : "audio-init", Boolean.TRUE);
        }
    }

    /** A bind from inside the app (any action but the session's) gets the service itself through a PlaybackBinder. */
    @Override
    public android.os.IBinder onBind(Intent intent) {
        // A new PlaybackBinder is created on each call that falls back.
        android.os.IBinder binder = super.onBind(intent);
        return binder != null ? binder : new unnamed.PlaybackBinder(this);
    }
}
