/*
 * Runs full-screen video playback for on-demand items and live channels, on touch devices and on
 * TV devices. onCreate turns the launch intent into a PlaybackRequest through parseLaunchRequest,
 * retires any older screen recorded in activeInstance, copies the first entry into the per-item
 * fields, installs the Compose content and launches the setup coroutines. A later intent goes
 * through onNewIntent, which either recreates the screen or hands the request to applyRequest.
 * Most playback methods return early while player is null. Content reads the SnapshotState fields
 * to draw the overlays. dispatchKeyEvent routes TV remote keys to seekBy, seekOrSkip and
 * stepChannel, and positions are saved when the screen stops, is destroyed or switches items.
 */
package tv.dalritix.app.feature.player;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.media3.common.PlaybackException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.ActivityAction;
import unnamed.ActivityCallback;
import unnamed.AnimationUtils;
import unnamed.AppContext;
import unnamed.ApplierNode;
import unnamed.BackPressHandler;
import unnamed.BiCallback;
import unnamed.BoxAlignment;
import unnamed.ByteStringUtil;
import unnamed.Callback;
import unnamed.ChannelLoadTask;
import unnamed.ChannelRefreshJob;
import unnamed.ChannelSectionBuilder;
import unnamed.CollectionUtil;
import unnamed.CollectionUtils;
import unnamed.CollectionsUtil;
import unnamed.ColorTokens;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasure;
import unnamed.ComposableBlock;
import unnamed.ComposableConstants;
import unnamed.ComposeLambda;
import unnamed.ComposeLocalProvider;
import unnamed.ComposeNodes;
import unnamed.ComposeRunner;
import unnamed.ComposerConstants;
import unnamed.ContentContext;
import unnamed.ContentSetter;
import unnamed.ContextUtils;
import unnamed.ControlsCallbackTask;
import unnamed.ControlsView;
import unnamed.CoroutineCtx;
import unnamed.CoroutineJob;
import unnamed.DefaultScope;
import unnamed.DefaultTheme;
import unnamed.DeferredValue;
import unnamed.DiagReporter;
import unnamed.DrmConfig;
import unnamed.EmbeddedConfigBuilder;
import unnamed.EmptyItemSet;
import unnamed.EmptyItems;
import unnamed.EnterSpec;
import unnamed.ErrorUtil;
import unnamed.ExitSpec;
import unnamed.FileMetadata;
import unnamed.FillModifier;
import unnamed.FilteredSequence;
import unnamed.FlowSource;
import unnamed.GroupList;
import unnamed.GroupListType;
import unnamed.HorizontalAlignments;
import unnamed.HorizontalPlacement;
import unnamed.HostActivity;
import unnamed.InsetsController;
import unnamed.IntCounter;
import unnamed.KeyUtil;
import unnamed.LambdaFactory;
import unnamed.LifecycleController;
import unnamed.LifecycleCoroutines;
import unnamed.LifecycleSource;
import unnamed.LifecycleState;
import unnamed.LifecycleTracker;
import unnamed.ListenerRegistration;
import unnamed.LoadControlBuilder;
import unnamed.LoadControlConfig;
import unnamed.LocalColors;
import unnamed.LocalKey;
import unnamed.LocalValueMap;
import unnamed.LongParser;
import unnamed.MathUtils;
import unnamed.Measurement;
import unnamed.MediaEntry;
import unnamed.MediaItemBuilder;
import unnamed.MediaMetadataBuilder;
import unnamed.MediaMetadataHolder;
import unnamed.MessageFormatter;
import unnamed.ModifierBase;
import unnamed.ModifierCompanion;
import unnamed.MutableValue;
import unnamed.NavState;
import unnamed.NextValueFunction;
import unnamed.NodeFactory;
import unnamed.ObjectUtil;
import unnamed.PipCompat;
import unnamed.PlaybackInfo;
import unnamed.PlaybackRequest;
import unnamed.PlaybackSource;
import unnamed.PlaybackTimeline;
import unnamed.PlaybackUtil;
import unnamed.PlayerActionHandler;
import unnamed.PlayerActivityLoop;
import unnamed.PlayerEventListener;
import unnamed.PlayerHelper;
import unnamed.PlayerLaunchTask;
import unnamed.PlayerListener;
import unnamed.PlayerSetupLoop;
import unnamed.PlayerState;
import unnamed.PlayerTask;
import unnamed.PlaylistMetadata;
import unnamed.ProgressView;
import unnamed.QueueSelection;
import unnamed.RegistryHandle;
import unnamed.RequestInfo;
import unnamed.RestartScope;
import unnamed.ResultCallback;
import unnamed.ResultRegistry;
import unnamed.ResultUtil;
import unnamed.RowLayoutHelper;
import unnamed.SavePositionTask;
import unnamed.SearchSuspendAction;
import unnamed.SemanticColors;
import unnamed.SequenceIterable;
import unnamed.SizeModifiers;
import unnamed.SnapshotState;
import unnamed.Spacers;
import unnamed.StateFactory;
import unnamed.StateHolder2;
import unnamed.StateStream;
import unnamed.StreamItem;
import unnamed.StreamQueue;
import unnamed.StringUtil;
import unnamed.SubtitleTrack;
import unnamed.TextAlignment;
import unnamed.TextBuilder;
import unnamed.TextStyleSpec;
import unnamed.ThemeColors;
import unnamed.TrackLayout;
import unnamed.TrackSheetKt;
import unnamed.UiComposer;
import unnamed.UiConstants;
import unnamed.UiModifier;
import unnamed.UpdateKey;
import unnamed.VideoDimensions;
import unnamed.WindowInsetsApi30;
import unnamed.WindowInsetsApi35;

public final class PlayerActivity extends HostActivity {
    /**
     * Holds the most recently created screen. onCreate retires the screen it held before and then
     * replaces it. onStart retires a screen that no longer finds itself here, so an older screen
     * stops once a newer one has registered. The reference is weak, so holding it does not keep a
     * destroyed screen in memory.
     */
    public static volatile WeakReference activeInstance;
    /**
     * MIME filters ordered from specific subtitle formats down to the two catch-all wildcards.
     */
    public static final String[] subtitleMimeTypes = {
            "application/x-subrip", "text/vtt", "text/*", "application/octet-stream", "*/*"
    };
    /**
     * URL of the item now playing. Each read goes through a null check that throws the "url"
     * uninitialized-property error, so onCreate, applyRequest or playChannelAt must set it before
     * any method that reads it.
     */
    public String mediaUrl;
    public String posterUrl;
    public boolean isLive;
    /**
     * Key used to save the position when the media item id is blank, and the source of the numeric
     * id for related items when it starts with "movie:". When it is null, both the fallback save
     * and the lookup are skipped.
     */
    public String resumeKey;
    /**
     * Position in sources of the entry to play first. It comes from the request's startIndex,
     * which parseLaunchRequest has already clamped into range.
     */
    public int sourceIndex;
    public PlayerListener playerListener;
    public ApplierNode player;
    public ControlsView playerView;
    /**
     * Both attempts and fallbackUsed are reset by applyRequest. playChannelAt resets only
     * attempts.
     */
    public int attempts;
    public boolean fallbackUsed;
    /**
     * Resize mode code passed to playerView. cycleResizeMode moves it 0 → 4 → 3 → 0, and any other
     * value returns to 0.
     */
    public int resizeMode;
    /**
     * Set once in onCreate. It chooses between remote-driven controls with an auto-hide timer and
     * touch controls. Several methods, such as showControls and scheduleAutoHide, do nothing when
     * it is false.
     */
    public boolean tvDevice;
    /**
     * Index into channels. playChannelAt wraps it into range. applyRequest sets it from the queue
     * selection or from a search of the current list, and resets it to 0 when the search fails.
     */
    public int channelIndex;
    /**
     * Session from the stream queue. loadChannel does nothing while this is null, so channel
     * details load only for queue-launched live playback.
     */
    public NavState channelSource;
    /**
     * Only one channel-load job runs at a time. loadChannel and applyRequest cancel the previous
     * job before they replace or drop it.
     */
    public CoroutineJob loadJob;
    /**
     * Holds the TV auto-hide job. scheduleAutoHide cancels and relaunches it, and the Back key
     * cancels it when it hides the controls.
     */
    public CoroutineJob resumeJob;
    /**
     * Pending delayed seek. Each seekBy call cancels the previous one, so a burst of key repeats
     * ends in one seek to the final target.
     */
    public CoroutineJob seekJob;
    /**
     * Resume key of the last related-items lookup. loadRelatedItems returns early when the key is
     * unchanged and clears it when the lookup does not apply.
     */
    public String lastMovieKey;
    /**
     * Set only by retire. It makes onStart, onStop and onDestroy skip saving, pausing and stopping
     * the service for a screen that has been replaced.
     */
    public boolean retired;
    /**
     * SystemClock.elapsedRealtime() taken when picture-in-picture ends. It is 0 before that, so
     * onStop's 1500 ms window cannot match at start-up.
     */
    public long pipExitTime;
    /**
     * Makes stopWithReason run once. A second call, or a call while finishing, returns
     * immediately.
     */
    public boolean stopRequested;
    /**
     * Displayed title. It is written from the entry, or from the channel title when zapping, and
     * read by diagnostics and saved positions.
     */
    public final SnapshotState videoTitle = StateFactory.mutableStateOf("");
    /**
     * Entries of the current request. parseLaunchRequest yields at least one entry, so
     * get(sourceIndex) in onCreate and applyRequest has an element to return.
     */
    public List sources;
    /**
     * Subtitle tracks. applyRequest clears this list. toMediaItem uses only the last element, and
     * only when there is a single source.
     */
    public final ArrayList subtitles;
    /**
     * Error text, or null when there is none. A non-null value shows the error column and switches
     * off remote key handling and the overlays.
     */
    public final SnapshotState error;
    /**
     * Starts true, so the progress indicator shows until playback reports otherwise.
     */
    public final SnapshotState loading;
    /**
     * Starts true. On TV it is hidden by the Back key or the auto-hide job, and showControls sets
     * it again.
     */
    public final SnapshotState controlsVisible;
    public final SnapshotState inPip;
    public final SnapshotState orientationLocked;
    /**
     * Whether the track selection sheet is open. While it is open, dispatchKeyEvent leaves keys to
     * the system and Content hides the touch controls.
     */
    public final SnapshotState listVisible;
    /**
     * Content draws the TV controls overlay only while this is true and a player exists.
     */
    public final SnapshotState bannerVisible;
    /**
     * Channel list used for zapping. It is an empty list rather than null when no queue is known.
     */
    public List channels;
    /**
     * Programme text for the current and next slot. Every switch clears both so stale text never
     * shows on the new channel.
     */
    public final SnapshotState currentProgram;
    public final SnapshotState nextProgram;
    /**
     * Whether the TV channel picker is shown. While it is shown, remote key handling falls through
     * to the system.
     */
    public final SnapshotState channelListVisible;
    /**
     * Seek target in milliseconds, or null when none is pending. seekBy adds to this instead of to
     * the player position, so repeated presses build on the previous target.
     */
    public final SnapshotState seekPosition;
    public final SnapshotState seeking;
    /**
     * Count of live switches on touch devices. Content keys the banner effect on it, so each
     * increment restarts the banner.
     */
    public final SnapshotState switchCount;
    /**
     * Favourite channel ids kept as strings. Content tests them with String.valueOf of the channel
     * id.
     */
    public final SnapshotState favoriteIds;
    /**
     * Related items for the track sheet. loadRelatedItems resets it to an empty list when the
     * lookup does not apply.
     */
    public final SnapshotState relatedItems;
    /**
     * Launch handle for the result registration made in the constructor, bound to the same key and
     * options object.
     */
    public final RegistryHandle resultLauncher;
    /**
     * One listener instance, so retire can remove exactly what was added to the player.
     */
    public final PlayerEventListener uiListener;

    /**
     * Runs before onCreate. The result registration below must therefore succeed, because the
     * lifecycle is still below STARTED here.
     */
    public PlayerActivity() {
        EmptyItems emptyItems = EmptyItems.INSTANCE;
        this.sources = emptyItems;
        this.subtitles = new ArrayList<>();
        this.error = StateFactory.mutableStateOf(null);
        Boolean bool = Boolean.TRUE;
        this.loading = StateFactory.mutableStateOf(bool);
        this.controlsVisible = StateFactory.mutableStateOf(bool);
        Boolean bool1 = Boolean.FALSE;
        this.inPip = StateFactory.mutableStateOf(bool1);
        this.orientationLocked = StateFactory.mutableStateOf(bool1);
        this.listVisible = StateFactory.mutableStateOf(bool1);
        this.bannerVisible = StateFactory.mutableStateOf(bool1);
        this.channels = emptyItems;
        this.currentProgram = StateFactory.mutableStateOf(null);
        this.nextProgram = StateFactory.mutableStateOf(null);
        this.channelListVisible = StateFactory.mutableStateOf(bool1);
        this.seekPosition = StateFactory.mutableStateOf(null);
        this.seeking = StateFactory.mutableStateOf(bool1);
        this.switchCount = StateFactory.mutableStateOf(0);
        this.favoriteIds = StateFactory.mutableStateOf(EmptyItemSet.INSTANCE);
        this.relatedItems = StateFactory.mutableStateOf(emptyItems);
        // Options object shared by the registry observer and the launch handle, so both use the
        // same contract setting.
        ByteStringUtil fb = new ByteStringUtil((byte) 1);
        ResultCallback callback = new ResultCallback(this);
        ResultRegistry registry = this.resultRegistry;
        registry.getClass();
        Map rcToKey = registry.rcToKey;
        LinkedHashMap keyToRc = registry.keyToRc;
        // Each registration gets a fresh key, "activity_rq#" followed by the next local counter
        // value, so two registrations never share a key.
        String key = "activity_rq#" + this.nextLocalRequestCode.getAndIncrement();
        LinkedHashMap containers = registry.keyToLifecycleContainers;
        LifecycleTracker lifecycle = this.lifecycleRegistry;
        // Registration after STARTED would miss lifecycle events. This throws in that case, and
        // construction is always early enough.
        if (lifecycle.currentState.compareTo(LifecycleState.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.currentState
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message.toString());
        }
        // A request code is allocated only when the key has none yet. The code is stored in both
        // directions so results can be routed back by code.
        if ((Integer) keyToRc.get(key) == null) {
            // Picks the first generated request code that is not in use yet
            IntCounter counter = new IntCounter((byte) 0);
            FilteredSequence sequence = new FilteredSequence((byte) 2, new NextValueFunction(counter, (byte) 21), counter);
            Iterator iterator = new SequenceIterable(sequence).iterator();
            Number number;
            do {
                if (!iterator.hasNext()) {
                    ErrorUtil.noSuchElement("Sequence contains no element matching the predicate.");
                    throw null;
                }
                number = (Number) iterator.next();
            } while (rcToKey.containsKey(number.intValue()));
            int requestCode = number.intValue();
            rcToKey.put(requestCode, key);
            keyToRc.put(key, requestCode);
        }
        // Reuses the lifecycle container already stored for this key, or creates one. The observer
        // is attached to the lifecycle and also kept in the container's list.
        LifecycleController container = (LifecycleController) containers.get(key);
        if (container == null) {
            container = new LifecycleController(lifecycle);
        }
        ListenerRegistration observer = new ListenerRegistration(registry, key, callback, fb);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        this.resultLauncher = new RegistryHandle(registry, key, fb, (byte) 2);
        this.uiListener = new PlayerEventListener(this);
    }

    /**
     * Picks a seek step from the key repeat count, so holding a key speeds up. Counts 0 to 5 give
     * 10 s, 6 to 19 give 30 s, and 20 or more give 60 s. For example, a repeat count of 12 moves
     * 30000 ms per event.
     */
    public static long seekStepFor(int i) {
        if (i < 6) {
            return 10000L;
        }
        return i < 20 ? 30000L : 60000L;
    }

    /**
     * Maps the playback error code to a short message. Codes 2001 and 2002 get the network text,
     * 2004 the unavailable text, 3003 and 4005 the format text, and every other code the generic
     * text.
     */
    public static String errorMessage(PlaybackException bk) {
        int i = bk.errorCode;
        if (i == 2001 || i == 2002) {
            return "Network problem. Check your connection.";
        }
        if (i == 2004) return "This stream is unavailable right now.";
        if (i == 3003 || i == 4005) return "This stream's format isn't supported on this device.";
        return "This stream could not be played.";
    }

    /**
     * Guesses the MIME type from the path with the query removed and lowercased. "…/Live.M3U8?t=1"
     * becomes "…/live.m3u8" and gives HLS. The "/dalritix/" test runs on the unlowered string, and
     * null means no guess.
     */
    public static String guessMimeType(String str) {
        String lowerCase = StringUtil.substringBefore(str, '?').toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return (LongParser.endsWith(lowerCase, ".m3u8", false) || StringUtil.contains(str, "/dalritix/", false)) ? "application/x-mpegURL" : LongParser.endsWith(lowerCase, ".mpd", false) ? "application/dash+xml" : LongParser.endsWith(lowerCase, ".ts", false) ? "video/mp2t" : null;
    }

    /**
     * Accepts three launch forms, tried in this order: a dalritix: URI with query parameters, a
     * "urls" list extra, or a single "url" extra. Returns null when no non-blank URL is present,
     * and the caller treats that as nothing to play.
     */
    public static PlaybackRequest parseLaunchRequest(Intent intent) {
        Uri data = intent.getData();
        List singletonListOf;
        // Only a dalritix: URI takes the query-parameter path. Any other data, or no data, falls
        // through to the extras.
        if (data == null || !ObjectUtil.safeEquals(data.getScheme(), "dalritix")) {
            List stringArrayListExtra2 = intent.getStringArrayListExtra("urls");
            if (stringArrayListExtra2 != null && !stringArrayListExtra2.isEmpty()) {
                List stringArrayListExtra3 = intent.getStringArrayListExtra("titles");
                if (stringArrayListExtra3 == null) {
                    stringArrayListExtra3 = new ArrayList();
                }
                List stringArrayListExtra4 = intent.getStringArrayListExtra("keys");
                if (stringArrayListExtra4 == null) {
                    stringArrayListExtra4 = new ArrayList();
                }
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(stringArrayListExtra2));
                int i = 0;
                // Builds one entry per URL. A title missing from the shorter "titles" list becomes
                // "", and a missing key becomes null. A null URL element makes requireNonNull
                // throw.
                for (Object obj : stringArrayListExtra2) {
                    int i2 = i + 1;
                    if (i < 0) {
                        CollectionsUtil.throwIndexOverflow();
                        throw null;
                    }
                    String title = (String) CollectionUtil.getOrNull(i, stringArrayListExtra3);
                    arrayList.add(new MediaEntry(Objects.requireNonNull((String) obj), title == null ? "" : title, (String) CollectionUtil.getOrNull(i, stringArrayListExtra4)));
                    i = i2;
                }
                // start_index is clamped into the list. With three URLs and start_index 7 the
                // index becomes 2, and a negative value becomes 0.
                return new PlaybackRequest(arrayList, MathUtils.clamp(intent.getIntExtra("start_index", 0), 0, arrayList.size() - 1), intent.getStringExtra("poster"), intent.getBooleanExtra("is_live", false));
            }
            String stringExtra = intent.getStringExtra("url");
            if (stringExtra == null || StringUtil.isBlank(stringExtra)) return null;
            String titleExtra = intent.getStringExtra("title");
            singletonListOf = CollectionsUtil.singletonListOf(new MediaEntry(stringExtra, titleExtra != null ? titleExtra : "", intent.getStringExtra("resume_key")));
            return new PlaybackRequest(singletonListOf, 0, intent.getStringExtra("poster"), intent.getBooleanExtra("is_live", false));
        }
        String queryParameter = data.getQueryParameter("url");
        if (queryParameter == null || StringUtil.isBlank(queryParameter)) return null;
        String titleParameter = data.getQueryParameter("title");
        singletonListOf = CollectionsUtil.singletonListOf(new MediaEntry(queryParameter, titleParameter != null ? titleParameter : "", data.getQueryParameter("key")));
        String queryParameter2 = data.getQueryParameter("poster");
        // A blank poster parameter is treated as no poster. Live is on only when the "live"
        // parameter is exactly "1".
        if (queryParameter2 != null && StringUtil.isBlank(queryParameter2)) {
            queryParameter2 = null;
        }
        return new PlaybackRequest(singletonListOf, 0, queryParameter2, ObjectUtil.safeEquals(data.getQueryParameter("live"), "1"));
    }

    /**
     * Cancels the previous channel-load job before starting one for this channel, so a quick zap
     * does not let an older load finish last. It does nothing without a channel session.
     */
    public final void loadChannel(StreamItem qq) {
        NavState d0 = this.channelSource;
        if (d0 == null) {
            return;
        }
        DeferredValue g0 = this.loadJob;
        if (g0 != null) {
            g0.cancel(null);
        }
        this.loadJob = ComposableConstants.launch(LifecycleCoroutines.lifecycleScope(this), null, new ChannelLoadTask(this, qq, d0, null, (byte) 5), 3);
    }

    /**
     * Called on an older screen when a newer one takes over. It detaches the listener and the view
     * from the player, then finishes. The retired flag stops onDestroy from saving or stopping the
     * service.
     */
    public final void retire() {
        String bootReason = DiagReporter.bootReason;
        DiagReporter.bootReason = StringUtil.truncate(100, "player: an older player screen retired '" + StringUtil.truncate(30, getVideoTitle()) + "'");
        this.retired = true;
        ApplierNode player = this.player;
        if (player != null)
            player.removeListener(this.uiListener);
        ControlsView playerView = this.playerView;
        if (playerView != null)
            playerView.setPlayer(null);
        finish();
    }

    /**
     * Saves under the media item id, or under resumeKey when the id is blank. The title comes from
     * the item metadata or videoTitle. The URL comes from the source URI, then the request URI,
     * then mediaUrl.
     */
    public final void savePlaybackPosition() {
        ApplierNode player = this.player;
        if (player == null || this.isLive) return;
        PlayerState currentMediaItem = player.currentMediaItem();
        if (currentMediaItem == null) {
            return;
        }
        String id = currentMediaItem.id;
        id.getClass();
        String str = (StringUtil.isBlank(id) || id.equals("")) ? null : id;
        if (str == null) {
            str = this.resumeKey;
            if (str == null) {
                return;
            }
        }
        CharSequence charSequence = currentMediaItem.metadata.title;
        String streamTitle = charSequence != null ? charSequence.toString() : null;
        if (streamTitle == null) {
            streamTitle = getVideoTitle();
        }
        PlaybackSource source = currentMediaItem.source;
        Uri sourceUri;
        String streamUrl;
        if (source == null || (sourceUri = source.uri) == null || (streamUrl = sourceUri.toString()) == null) {
            Uri uri = currentMediaItem.requestInfo.uri;
            streamUrl = uri != null ? uri.toString() : null;
            if (streamUrl == null) {
                streamUrl = this.mediaUrl;
                if (streamUrl == null) {
                    ObjectUtil.throwUninitializedProperty("url");
                    throw null;
                }
            }
        }
        long currentPosition = player.getCurrentPosition();
        long duration = player.getDuration();
        // Live items, and items with no positive position and duration, are not saved. A zero
        // position would otherwise overwrite a useful resume point.
        if (duration <= 0 || currentPosition <= 0) return;
        // Launched on the application scope rather than this screen's lifecycle scope, so the save
        // is not tied to the screen that is closing.
        ComposableConstants.launch(AppContext.current().scope, null, new SavePositionTask(this, str, streamTitle, streamUrl, currentPosition, duration, null), 3);
    }

    /**
     * Restarts the TV auto-hide timer. The old job is cancelled first, so only the most recent
     * interaction sets when the controls hide.
     */
    public final void scheduleAutoHide() {
        if (!this.tvDevice) {
            return;
        }
        DeferredValue hideJob = this.resumeJob;
        if (hideJob != null) {
            hideJob.cancel(null);
        }
        this.resumeJob = ComposableConstants.launch(LifecycleCoroutines.lifecycleScope(this), null, new PlayerActivityLoop(this, null, (byte) 3), 3);
    }

    /**
     * Live streams are not sought. The duration and window index are read before launching, so the
     * delayed seek targets the item that was current at key time.
     */
    public final void seekBy(long j) {
        if (this.isLive) {
            return;
        }
        ApplierNode player = this.player;
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        int currentWindowIndex = player.currentMediaItemIndex();
        SnapshotState mutableState = this.seekPosition;
        Long value = (Long) mutableState.getValue();
        // Clamps the new target to zero and the duration. A non-positive duration leaves the top
        // open. For example, a pending 50000 with j = -10000 becomes 40000, and -20000 from 5000
        // becomes 0.
        long clamp = MathUtils.clamp(((value != null) ? value.longValue() : player.getCurrentPosition()) + j, 0L, (duration <= 0) ? Long.MAX_VALUE : duration);
        // The target and seeking flag are published before the seek runs, so the overlay shows the
        // new position at once.
        mutableState.setValue(clamp);
        this.seeking.setValue(Boolean.TRUE);
        showControls();
        DeferredValue seekJob = this.seekJob;
        if (seekJob != null) {
            seekJob.cancel(null);
        }
        this.seekJob = ComposableConstants.launch(LifecycleCoroutines.lifecycleScope(this), null, new PlayerHelper(this, player, currentWindowIndex, clamp, null), 3);
    }

    public final void setLoading(boolean z) {
        this.loading.setValue(z);
    }

    public final void setError(String str) {
        this.error.setValue(str);
    }

    public final void setListVisible(boolean z) {
        this.listVisible.setValue(z);
    }

    public final void showControls() {
        if (!this.tvDevice) {
            return;
        }
        this.controlsVisible.setValue(Boolean.TRUE);
        scheduleAutoHide();
    }

    /**
     * A positive direction moves to the next item only when the player is ready and one exists,
     * and a negative direction moves to the previous item under the same rule. Zero, or no item to
     * move to, returns without showing the controls.
     */
    public final void seekOrSkip(int i) {
        ApplierNode player = this.player;
        if (player == null)
            return;
        skip: {
            if (i > 0) {
                player.verifyThread();
                PlaybackInfo core = player.core;
                if (core.isReady() && core.hasNext()) {
                    player.seekToNext();
                    break skip;
                }
            }
            if (i >= 0) {
                return;
            }
            player.verifyThread();
            PlaybackInfo core = player.core;
            if (!(core.isReady() && core.hasPrevious())) {
                return;
            }
            player.seekToPrevious();
        }
        this.showControls();
    }

    /**
     * Switches to a new request in place. When savePrevious is true, the position is saved first
     * because savePlaybackPosition falls back to resumeKey and mediaUrl, which still describe the
     * old item until the lines below overwrite them.
     */
    public final void applyRequest(PlaybackRequest wn1, boolean savePrevious) {
        if (savePrevious) {
            this.savePlaybackPosition();
        }
        this.sources = (List) wn1.items;
        this.sourceIndex = wn1.startIndex;
        MediaEntry mediaEntry = (MediaEntry) this.sources.get(this.sourceIndex);
        this.mediaUrl = mediaEntry.url;
        String string = mediaEntry.title;
        this.videoTitle.setValue(string);
        this.posterUrl = (String) wn1.poster;
        this.resumeKey = mediaEntry.resumeKey;
        // Resets the per-item state so that subtitles, retry counters, an error, open sheets and
        // the channel load from the previous item do not carry over.
        this.subtitles.clear();
        this.fallbackUsed = false;
        this.attempts = 0;
        this.setError(null);
        this.setLoading(true);
        this.setListVisible(false);
        this.channelListVisible.setValue(Boolean.FALSE);
        DeferredValue deferredValue = this.loadJob;
        if (deferredValue != null) {
            deferredValue.cancel(null);
        }
        this.currentProgram.setValue(null);
        this.nextProgram.setValue(null);
        if (this.isLive) {
            NavState playerSession = StreamQueue.player;
            String string2 = this.mediaUrl;
            if (string2 == null) {
                ObjectUtil.throwUninitializedProperty("url");
                throw null;
            }
            // A queue selection for this URL replaces the channel context. Without one, the
            // existing list is searched for the URL, and when it is not found the list is emptied
            // so zapping stays off.
            QueueSelection rq = StreamQueue.takeQueueItem(string2);
            if (rq == null) {
                Iterator it = this.channels.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    String url = ((StreamItem) it.next()).url;
                    String string3 = this.mediaUrl;
                    if (string3 == null) {
                        ObjectUtil.throwUninitializedProperty("url");
                        throw null;
                    }
                    if (ObjectUtil.safeEquals(url, string3)) {
                        break;
                    }
                    i++;
                }
                if (i >= 0) {
                    this.channelIndex = i;
                } else {
                    this.channels = EmptyItems.INSTANCE;
                    this.channelIndex = 0;
                }
            } else {
                this.channelSource = rq.session;
                this.channels = rq.entries;
                this.channelIndex = rq.index;
            }
        }
        String bootReason = DiagReporter.bootReason;
        String str2 = this.isLive ? "live" : "vod";
        boolean tvDevice = this.tvDevice;
        String truncate = StringUtil.truncate(30, getVideoTitle());
        String str3 = this.mediaUrl;
        if (str3 == null) {
            ObjectUtil.throwUninitializedProperty("url");
            throw null;
        }
        // Records a diagnostic line of at most 100 characters: the mode, the TV flag, up to 30
        // characters of title and the last 32 characters of the URL.
        DiagReporter.bootReason = StringUtil.truncate(100, "exo " + str2 + " switch tv=" + tvDevice + " '" + truncate + "' " + DiagReporter.lastChars(32, str3));
        ApplierNode exoPlayer = this.player;
        if (exoPlayer == null) {
            return;
        }
        // Live items are set directly from buildMediaItems and start playing. On-demand items go
        // through a coroutine task instead.
        if (this.isLive) {
            exoPlayer.setMediaItems(this.buildMediaItems(), this.sourceIndex, -9223372036854775807L);
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
        } else {
            ComposableConstants.launch(LifecycleCoroutines.lifecycleScope(this), null, new PlayerTask(this, exoPlayer, null, (byte) 26), 3);
        }
        // The PiP parameters depend on the live flag and playback state, so they are refreshed
        // after each switch.
        this.updatePictureInPictureParams();
        if (this.tvDevice) {
            showControls();
        } else if (this.isLive) {
            // Only touch devices count switches, because the banner that reacts to switchCount is
            // drawn only there.
            this.switchCount.setValue(((Number) this.switchCount.getValue()).intValue() + 1);
        }
        if (this.isLive) {
            StreamItem streamItem = (StreamItem) CollectionUtil.getOrNull(this.channelIndex, this.channels);
            if (streamItem != null) {
                this.loadChannel(streamItem);
            }
        }
        // Refreshes related items for the new resume key. The lastMovieKey check prevents a repeat
        // lookup for the same movie.
        loadRelatedItems();
    }

    public final void toggleOrientationLock() {
        SnapshotState locked = this.orientationLocked;
        locked.setValue(!(Boolean) locked.getValue());
        // Locked means landscape, otherwise the orientation is left to the system
        setRequestedOrientation(((Boolean) locked.getValue()).booleanValue() ? 0 : -1);
    }

    /**
     * Devices without the picture-in-picture feature are skipped. Any failure while setting the
     * parameters is swallowed, so a PiP problem never interrupts playback.
     */
    public final void updatePictureInPictureParams() {
        if (getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
            try {
                setPictureInPictureParams(buildPipParams());
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        keyEvent.getClass();
        // Remote keys are handled here only on TV, outside PiP, with no error and with no sheet or
        // channel list open. Otherwise the event goes to the system after an optional auto-hide
        // refresh.
        if (this.tvDevice && !isInPip() && getError() == null && !isListVisible() && !((Boolean) this.channelListVisible.getValue()).booleanValue()) {
            // Action 0 is ACTION_DOWN. Handled cases still return true on key-up so that both
            // halves of the press are consumed.
            boolean z = keyEvent.getAction() == 0;
            switch (keyEvent.getKeyCode()) {
                case 4: {
                    // Back hides the controls first
                    if (!z || !isControlsVisible()) {
                        return super.dispatchKeyEvent(keyEvent);
                    }
                    Boolean hidden = Boolean.FALSE;
                    this.controlsVisible.setValue(hidden);
                    this.seeking.setValue(hidden);
                    DeferredValue hideJob = this.resumeJob;
                    if (hideJob != null) {
                        hideJob.cancel(null);
                    }
                    return true;
                }
                // KEYCODE_MEDIA_PLAY_PAUSE toggles playback from the player's current state and
                // then shows the controls.
                case 85: {
                    if (z) {
                        ApplierNode exoPlayer = this.player;
                        if (exoPlayer != null) {
                            if (exoPlayer.isPlaying()) {
                                exoPlayer.pause();
                            } else {
                                exoPlayer.play();
                            }
                        }
                        showControls();
                    }
                    return true;
                }
                case 24:
                case 25:
                case 91:
                case 164:
                    // Volume and mute keys go to the system
                    return super.dispatchKeyEvent(keyEvent);
                // KEYCODE_MEDIA_PLAY only resumes. KEYCODE_MEDIA_PAUSE below only pauses.
                case 126: {
                    if (z) {
                        ApplierNode exoPlayer = this.player;
                        if (exoPlayer != null) {
                            exoPlayer.play();
                        }
                        showControls();
                    }
                    return true;
                }
                case 127: {
                    if (z) {
                        ApplierNode exoPlayer = this.player;
                        if (exoPlayer != null) {
                            exoPlayer.pause();
                        }
                        showControls();
                    }
                    return true;
                }
                // KEYCODE_MEDIA_NEXT and KEYCODE_CHANNEL_UP zap forward when live and skip to the
                // next item otherwise. MEDIA_PREVIOUS and CHANNEL_DOWN mirror this.
                case 87:
                case 166: {
                    if (z) {
                        if (this.isLive) {
                            stepChannel(1);
                            return true;
                        }
                        seekOrSkip(1);
                    }
                    return true;
                }
                case 88:
                case 167: {
                    if (z) {
                        if (this.isLive) {
                            stepChannel(-1);
                            return true;
                        }
                        seekOrSkip(-1);
                    }
                    return true;
                }
                // KEYCODE_MEDIA_REWIND and MEDIA_FAST_FORWARD seek by a step that grows with the
                // repeat count. On live they only reveal the controls.
                case 89:
                case 90: {
                    int direction = -1;
                    if (keyEvent.getKeyCode() != 89) {
                        direction = 1;
                    }
                    if (z) {
                        if (this.isLive) {
                            showControls();
                            return true;
                        }
                        seekBy(seekStepFor(keyEvent.getRepeatCount()) * direction);
                    }
                    return true;
                }
                default: {
                    // While the controls are hidden, any key press acts on playback directly. DPAD
                    // up and down zap when more than one channel exists, DPAD left and right seek,
                    // and any other key reveals the controls.
                    if (!isControlsVisible()) {
                        switch (keyEvent.getKeyCode()) {
                            case 19:
                                if (z) {
                                    if (this.isLive && this.channels.size() > 1) {
                                        stepChannel(-1);
                                        return true;
                                    }
                                    showControls();
                                    return true;
                                }
                                return true;
                            case 20:
                                if (z) {
                                    if (this.isLive && this.channels.size() > 1) {
                                        stepChannel(1);
                                        return true;
                                    }
                                    showControls();
                                    return true;
                                }
                                return true;
                            case 21:
                                if (z) {
                                    if (this.isLive) {
                                        showControls();
                                        return true;
                                    }
                                    seekBy(-seekStepFor(keyEvent.getRepeatCount()));
                                    return true;
                                }
                                return true;
                            case 22:
                                if (z) {
                                    if (this.isLive) {
                                        showControls();
                                        return true;
                                    }
                                    seekBy(seekStepFor(keyEvent.getRepeatCount()));
                                    return true;
                                }
                                return true;
                            default:
                                if (z) {
                                    showControls();
                                    return true;
                                }
                                return true;
                        }
                    }
                    // Controls are showing: let focus navigation handle the key
                    if (z) {
                        // With the controls shown, the key moves focus inside them. The hide timer
                        // is restarted so the controls stay up while the user is navigating.
                        refreshAutoHide();
                    }
                    return super.dispatchKeyEvent(keyEvent);
                }
            }
        }
        // Keys that skip the handling above still keep visible controls alive on TV.
        if (this.tvDevice && keyEvent.getAction() == 0 && isControlsVisible()) {
            refreshAutoHide();
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Draws the whole screen as a box filling the window. Layers are added in order: the embedded
     * player view, the loading indicator, the touch-device banner, the touch controls, the TV
     * overlay, the TV channel list, the track sheet and the error column, so later layers draw on
     * top.
     */
    public final void Content(int i, UiComposer h) {
        BoxAlignment center = UiConstants.CENTER;
        h.startRestartGroup(1523690121);
        // Marks whether this activity instance changed since the last composition. When nothing
        // changed and the composer allows skipping, the body is skipped.
        int i2 = i | (h.changed(this) ? 4 : 2);
        if (h.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            UiModifier rootModifier = CollectionsUtil.background(fillMaxSize, ColorTokens.SURFACE, ObjectUtil.DEFAULT_SHAPE);
            BoxAlignment topStart = UiConstants.TOP_START;
            TrackLayout boxPolicy = RowLayoutHelper.boxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(h.compositeKeyHash);
            LocalValueMap currentLocals = h.currentLocals();
            UiModifier resolveModifier = ChannelSectionBuilder.resolveModifier(h, rootModifier);
            ContentContext.INSTANCE.getClass();
            h.startReusableNode();
            boolean inserting = h.inserting;
            NodeFactory nodeFactory = ComposeNodes.CONSTRUCTOR;
            if (inserting) {
                h.createNode(nodeFactory);
            } else {
                h.useNode();
            }
            UpdateKey setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
            ResultUtil.set(setMeasurePolicy, h, boxPolicy);
            UpdateKey setLocals = UiConstants.SET_LOCALS;
            ResultUtil.set(setLocals, h, currentLocals);
            Integer valueOf = hashCode;
            UpdateKey setKeyHash = UiConstants.SET_KEY_HASH;
            ResultUtil.set(setKeyHash, h, valueOf);
            ResultUtil.commit(h);
            UpdateKey setModifier = UiConstants.SET_MODIFIER;
            ResultUtil.set(setModifier, h, resolveModifier);
            UiConstants boxScope = UiConstants.BOX_SCOPE;
            boolean z = h.changed(this);
            Object rememberedValue = h.rememberedValue();
            ByteStringUtil empty = ComposerConstants.EMPTY;
            // Each remembered callback is rebuilt only when this activity changes or none is
            // stored yet, so recomposition reuses the same callback objects.
            if (z || rememberedValue == empty) {
                rememberedValue = new ActivityCallback(this, (byte) 2);
                h.updateRememberedValue(rememberedValue);
            }
            ObjectUtil.embedView((Callback) rememberedValue, fillMaxSize, null, h, 48);
            Object rememberedValue2 = h.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = StateFactory.mutableStateOf(null);
                h.updateRememberedValue(rememberedValue2);
            }
            MutableValue loadingMessage = (MutableValue) rememberedValue2;
            SnapshotState loadingState = this.loading;
            Boolean loadingValue = (Boolean) loadingState.getValue();
            String title = getVideoTitle();
            boolean z2 = h.changed(this);
            Object rememberedValue3 = h.rememberedValue();
            if (z2 || rememberedValue3 == empty) {
                rememberedValue3 = new ChannelRefreshJob(this, loadingMessage, null);
                h.updateRememberedValue(rememberedValue3);
            }
            // The effect is keyed on the loading flag and the title, so it restarts when either
            // one changes.
            CollectionsUtil.runEffect(loadingValue, title, (BiCallback) rememberedValue3, h);
            if ((Boolean) loadingState.getValue() && getError() == null) {
                h.startReplaceGroup(1117502617);
                long j = SemanticColors.PRIMARY;
                UiModifier indicatorModifier = boxScope.align(center);
                StateHolder2 gm = loadingMessage;
                ProgressView.show(indicatorModifier, j, 0.0F, 0L, 0, 0.0F, h, 0, 60);
                StateStream statusFlow = DefaultScope.STATUS;
                LifecycleSource owner = (LifecycleSource) h.consume(ComposeLocalProvider.LOCAL_LIFECYCLE_OWNER);
                // A queue status of "source" or "busy" replaces the remembered loading message.
                // Any message is dropped unless the item is live and not in PiP.
                String value = (String) ComposableConstants.collectFlow(statusFlow, statusFlow.getValue(), owner.lifecycle(), LifecycleState.STARTED, DefaultTheme.EMPTY_CONTEXT, h, 0).getValue();
                String channelsOnline;
                if (ObjectUtil.safeEquals(value, "source")) {
                    channelsOnline = "The channel's source is not answering yet. Retrying\u2026";
                } else if (ObjectUtil.safeEquals(value, "busy")) {
                    channelsOnline = "All channels are busy right now. Retrying\u2026";
                } else {
                    channelsOnline = null;
                }
                if (channelsOnline == null) {
                    channelsOnline = (String) gm.getValue();
                }
                if (channelsOnline == null || !this.isLive || isInPip()) {
                    channelsOnline = null;
                }
                if (channelsOnline == null) {
                    h.startReplaceGroup(1117934632);
                    h.endGroup(false);
                } else {
                    h.startReplaceGroup(1117934633);
                    TextStyleSpec labelStyle = ((ThemeColors) h.consume(LocalColors.THEME)).labelStyle;
                    long onSurface = ColorTokens.ON_SURFACE;
                    TextBuilder.Text(channelsOnline, LambdaFactory.paddingDefault(boxScope.align(center), 28.0F, 96.0F, 28.0F, 0.0F, 8), onSurface, 0L, null, null, 0L, new TextAlignment(3), 0L, 0,
                            false, 0, 0, null, labelStyle, h, 384, 0, 130040);
                    h.endGroup(false);
                }
                h.endGroup(false);
            } else {
                h.startReplaceGroup(1118357907);
                h.endGroup(false);
            }
            // Touch devices playing live get a banner. Its effect is keyed on switchCount, and it
            // is hidden while the controls, PiP or an error are showing.
            if (!this.tvDevice && this.isLive) {
                h.startReplaceGroup(1118874460);
                Object rememberedValue4 = h.rememberedValue();
                if (rememberedValue4 == empty) {
                    rememberedValue4 = StateFactory.mutableStateOf(Boolean.FALSE);
                    h.updateRememberedValue(rememberedValue4);
                }
                StateHolder2 bannerState = (MutableValue) rememberedValue4;
                Integer value2 = ((Number) this.switchCount.getValue()).intValue();
                boolean z3 = h.changed(this);
                Object rememberedValue5 = h.rememberedValue();
                if (z3 || rememberedValue5 == empty) {
                    rememberedValue5 = new PlayerTask(this, bannerState, null, (byte) 25);
                    h.updateRememberedValue(rememberedValue5);
                }
                CollectionsUtil.runKeyedEffect((BiCallback) rememberedValue5, h, value2);
                boolean z4 = (Boolean) bannerState.getValue() && !isControlsVisible() && !isInPip() && getError() == null;
                EnterSpec enterSpec = AnimationUtils.newCrossfade();
                ExitSpec exitSpec = AnimationUtils.newScale();
                ComposeRunner.AnimatedVisibility(z4, SizeModifiers.fillMaxSize(boxScope.align(topStart), 1.0F), enterSpec, exitSpec, null,
                        LambdaFactory.composableLambda(1529671609, new ComposeLambda(this, (byte) 0), h), h, 200064);
                h.endGroup(false);
            } else {
                h.startReplaceGroup(1120280403);
                h.endGroup(false);
            }
            // Touch controls need a touch device, visible controls, no PiP, no error and no open
            // track sheet.
            boolean touchControls = !this.tvDevice && isControlsVisible() && !isInPip() && getError() == null && !isListVisible();
            EnterSpec enterSpec2 = AnimationUtils.newCrossfade();
            ExitSpec exitSpec2 = AnimationUtils.newScale();
            ComposeRunner.AnimatedVisibility(touchControls, SizeModifiers.fillMaxSize(boxScope.align(topStart), 1.0F), enterSpec2, exitSpec2, null,
                    LambdaFactory.composableLambda(-1149735961, new ComposeLambda(this, (byte) 1), h), h, 200064);
            boolean z5 = this.tvDevice;
            SnapshotState mutableState = this.channelListVisible;
            // The TV overlay is added only when bannerVisible is set and a player exists. Its own
            // visibility additionally requires that no sheet, channel list, PiP or error is
            // active.
            if (z5 && (Boolean) this.bannerVisible.getValue()) {
                h.startReplaceGroup(1124799459);
                ApplierNode player = this.player;
                if (player != null) {
                    h.startReplaceGroup(1124864373);
                    boolean overlayVisible = isControlsVisible() && !isInPip() && getError() == null && !isListVisible() && !(Boolean) mutableState.getValue();
                    boolean isLive = this.isLive;
                    String videoTitle = getVideoTitle();
                    String posterUrl = this.posterUrl;
                    String value3 = (String) this.currentProgram.getValue();
                    String s = (String) this.nextProgram.getValue();
                    boolean canZap = this.channels.size() > 1;
                    boolean h4 = h.changed(this);
                    Object o3 = h.rememberedValue();
                    if (h4 || o3 == empty) {
                        o3 = new PlayerActionHandler(this, (byte) 2);
                        h.updateRememberedValue(o3);
                    }
                    FlowSource wy = (FlowSource) o3;
                    boolean h5 = h.changed(this);
                    Object o4 = h.rememberedValue();
                    if (h5 || o4 == empty) {
                        o4 = new PlayerActionHandler(this, (byte) 3);
                        h.updateRememberedValue(o4);
                    }
                    FlowSource wy1 = (FlowSource) o4;
                    boolean h6 = h.changed(this);
                    Object o5 = h.rememberedValue();
                    if (h6 || o5 == empty) {
                        o5 = new PlayerActionHandler(this, (byte) 4);
                        h.updateRememberedValue(o5);
                    }
                    FlowSource wy2 = (FlowSource) o5;
                    boolean h7 = h.changed(this);
                    Object o6 = h.rememberedValue();
                    if (h7 || o6 == empty) {
                        o6 = new PlayerActionHandler(this, (byte) 5);
                        h.updateRememberedValue(o6);
                    }
                    FlowSource wy3 = (FlowSource) o6;
                    // The favourite flag is null for on-demand items or when channelIndex is
                    // outside the channel list, so the overlay can tell "not applicable" from "not
                    // a favourite".
                    StreamItem currentChannel = (StreamItem) CollectionUtil.getOrNull(this.channelIndex, this.channels);
                    Boolean favorite;
                    if (currentChannel != null) {
                        if (!this.isLive) {
                            currentChannel = null;
                        }
                        if (currentChannel != null) {
                            favorite = ((Set) this.favoriteIds.getValue()).contains(String.valueOf(currentChannel.id));
                        } else {
                            favorite = null;
                        }
                    } else {
                        favorite = null;
                    }
                    boolean h8 = h.changed(this);
                    Object o7 = h.rememberedValue();
                    if (h8 || o7 == empty) {
                        o7 = new PlayerActionHandler(this, (byte) 6);
                        h.updateRememberedValue(o7);
                    }
                    FlowSource wy4 = (FlowSource) o7;
                    boolean booleanValue = (Boolean) this.seeking.getValue();
                    Long value5 = (Long) this.seekPosition.getValue();
                    boolean h9 = h.changed(this);
                    Object o8 = h.rememberedValue();
                    if (h9 || o8 == empty) {
                        o8 = new ActivityAction(this, (byte) 2);
                        h.updateRememberedValue(o8);
                    }
                    BiCallback mz = (BiCallback) o8;
                    boolean z7 = h.changed(this) | h.changed(player);
                    Object o9 = h.rememberedValue();
                    if (z7 || o9 == empty) {
                        o9 = new ControlsCallbackTask(this, player, (byte) 29);
                        h.updateRememberedValue(o9);
                    }
                    ContextUtils.drawOverlay(player, overlayVisible, isLive, videoTitle, posterUrl, value3, s, canZap, wy, wy1, wy2, wy3, favorite, wy4, booleanValue, value5, mz,
                            (FlowSource) o9, h, 0);
                    h.endGroup(false);
                } else {
                    h.startReplaceGroup(1126277043);
                    h.endGroup(false);
                }
                h.endGroup(false);
            } else {
                h.startReplaceGroup(1126290931);
                h.endGroup(false);
            }
            // The channel picker shows on TV when requested, outside PiP, and only with a
            // non-empty channel list.
            if (this.tvDevice && (Boolean) mutableState.getValue() && !isInPip() && !this.channels.isEmpty()) {
                h.startReplaceGroup(1126465337);
                List channelList = this.channels;
                int channelIndex = this.channelIndex;
                boolean h4 = h.changed(this);
                Object o3 = h.rememberedValue();
                if (h4 || o3 == empty) {
                    o3 = new ActivityCallback(this, (byte) 3);
                    h.updateRememberedValue(o3);
                }
                Callback onPick = (Callback) o3;
                boolean h5 = h.changed(this);
                Object o4 = h.rememberedValue();
                if (h5 || o4 == empty) {
                    o4 = new PlayerActionHandler(this, (byte) 14);
                    h.updateRememberedValue(o4);
                }
                ContextUtils.drawQueue(channelList, channelIndex, onPick, (FlowSource) o4, h, 0);
                h.endGroup(false);
            } else {
                h.startReplaceGroup(1126767091);
                h.endGroup(false);
            }
            // The track sheet needs a player. A back handler is registered while it is open, so
            // back closes the sheet first.
            if (isListVisible() && !isInPip()) {
                h.startReplaceGroup(1126915426);
                ApplierNode player = this.player;
                if (player != null) {
                    h.startReplaceGroup(1126980340);
                    boolean h4 = h.changed(this);
                    Object o3 = h.rememberedValue();
                    if (h4 || o3 == empty) {
                        o3 = new PlayerActionHandler(this, (byte) 15);
                        h.updateRememberedValue(o3);
                    }
                    BackPressHandler.register(true, (FlowSource) o3, h, 6, 0);
                    boolean h5 = h.changed(this);
                    Object o4 = h.rememberedValue();
                    if (h5 || o4 == empty) {
                        o4 = new PlayerActionHandler(this, (byte) 16);
                        h.updateRememberedValue(o4);
                    }
                    FlowSource wy = (FlowSource) o4;
                    boolean h6 = h.changed(this);
                    Object o5 = h.rememberedValue();
                    if (h6 || o5 == empty) {
                        o5 = new PlayerActionHandler(this, (byte) 0);
                        h.updateRememberedValue(o5);
                    }
                    FlowSource wy1 = (FlowSource) o5;
                    boolean h7 = h.changed(this);
                    Object o6 = h.rememberedValue();
                    if (h7 || o6 == empty) {
                        o6 = new ActivityCallback(this, (byte) 0);
                        h.updateRememberedValue(o6);
                    }
                    Callback yy = (Callback) o6;
                    boolean h8 = h.changed(this);
                    Object o7 = h.rememberedValue();
                    if (h8 || o7 == empty) {
                        o7 = new ActivityAction(this, (byte) 0);
                        h.updateRememberedValue(o7);
                    }
                    BiCallback mz = (BiCallback) o7;
                    List list = (List) this.relatedItems.getValue();
                    String resumeKey = this.resumeKey;
                    // The movie id comes from the "movie:" resume key. A key without that prefix
                    // still goes through parseLong after removePrefix.
                    Long value7 = resumeKey != null ? LongParser.parseLong(StringUtil.removePrefix(resumeKey, "movie:")) : null;
                    boolean h9 = h.changed(this);
                    Object o8 = h.rememberedValue();
                    if (h9 || o8 == empty) {
                        o8 = new ActivityCallback(this, (byte) 1);
                        h.updateRememberedValue(o8);
                    }
                    TrackSheetKt.TrackSelectionSheet(player, wy, wy1, yy, mz, list, value7, (Callback) o8, h, 0);
                    h.endGroup(false);
                } else {
                    h.startReplaceGroup(1127901939);
                    h.endGroup(false);
                }
                h.endGroup(false);
            } else {
                h.startReplaceGroup(1127915827);
                h.endGroup(false);
            }
            // Any error text replaces normal playback with a centered column: a fixed headline,
            // the error text and an action button.
            String errorText = getError();
            if (errorText == null) {
                h.startReplaceGroup(1127960931);
                h.endGroup(false);
            } else {
                h.startReplaceGroup(1127960932);
                UiModifier modifier2 = LambdaFactory.padding(boxScope.align(center), 28.0F);
                HorizontalPlacement centerHorizontally = UiConstants.CENTER_HORIZONTALLY;
                ColumnMeasure columnPolicy = ColumnLayout.columnMeasurePolicy(HorizontalAlignments.CENTER, centerHorizontally, h, 48);
                int hashCode2 = Long.hashCode(h.compositeKeyHash);
                LocalValueMap locals2 = h.currentLocals();
                UiModifier resolvedModifier2 = ChannelSectionBuilder.resolveModifier(h, modifier2);
                h.startReusableNode();
                if (h.inserting) {
                    h.createNode(nodeFactory);
                } else {
                    h.useNode();
                }
                ResultUtil.set(setMeasurePolicy, h, columnPolicy);
                ResultUtil.set(setLocals, h, locals2);
                MessageFormatter.applyKeyHash(hashCode2, h, setKeyHash, h);
                ResultUtil.set(setModifier, h, resolvedModifier2);
                LocalKey themeKey = LocalColors.THEME;
                TextStyleSpec titleStyle = ((ThemeColors) h.consume(themeKey)).titleStyle;
                TextBuilder.Text("Cannot play this stream.", null, ColorTokens.ON_SURFACE, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, h,
                        390, 0, 131066);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                Spacers.spacer(h, SizeModifiers.height(modifierCompanion, 6.0F));
                TextStyleSpec bodyStyle = ((ThemeColors) h.consume(themeKey)).bodyStyle;
                TextBuilder.Text(errorText, null, SemanticColors.ERROR, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, h, 0, 0, 131066);
                Spacers.spacer(h, SizeModifiers.height(modifierCompanion, 16.0F));
                boolean h5 = h.changed(this);
                Object o3 = h.rememberedValue();
                if (h5 || o3 == empty) {
                    o3 = new PlayerActionHandler(this, (byte) 1);
                    h.updateRememberedValue(o3);
                }
                FileMetadata.actionButton((FlowSource) o3, null, false, null, null, null, null, null, ComposeRunner.BUTTON_CONTENT, h, 805306368, 510);
                h.endGroup(true);
                h.endGroup(false);
            }
            h.endGroup(true);
        } else {
            h.skipToGroupEnd();
        }
        // When recomposition is requested, the restart scope calls Content again with the same
        // flags through ActivityAction.
        RestartScope restartScope = h.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new ActivityAction(this, i);
        }
    }

    /**
     * Maps every entry through toMediaItem in order, so list positions match sourceIndex.
     */
    public final ArrayList buildMediaItems() {
        Iterable iterable = this.sources;
        ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable));
        for (MediaEntry entry : (Iterable<MediaEntry>) iterable) {
            list.add(this.toMediaItem(entry));
        }
        return list;
    }

    /**
     * With fewer than two channels there is nothing to step to. Otherwise playChannelAt wraps the
     * new index.
     */
    public final void stepChannel(int i) {
        if (this.channels.size() < 2) {
            return;
        }
        playChannelAt(this.channelIndex + i);
    }

    /**
     * Records the reason, saves the position, then stops live playback or pauses on-demand
     * playback before finishing.
     */
    public final void stopWithReason(String str) {
        if (this.stopRequested || isFinishing()) {
            return;
        }
        this.stopRequested = true;
        String bootReason = DiagReporter.bootReason;
        String truncate = StringUtil.truncate(30, getVideoTitle());
        DiagReporter.bootReason = StringUtil.truncate(100, str + " -> stop '" + truncate + "'");
        savePlaybackPosition();
        ApplierNode exoPlayer = this.player;
        if (exoPlayer != null) {
            if (this.isLive) {
                exoPlayer.stop();
            } else {
                exoPlayer.pause();
            }
        }
        finish();
    }

    public final void cycleResizeMode() {
        int i = this.resizeMode;
        // Cycles 0 → 4 → 3 → 0. The label saved on the application scope follows the new value: 4
        // is "fill", 3 is "stretch" and anything else is "fit".
        this.resizeMode = i != 0 ? i != 4 ? 0 : 3 : 4;
        ControlsView styledPlayerView = this.playerView;
        if (styledPlayerView != null) {
            styledPlayerView.setResizeMode(this.resizeMode);
        }
        int i2 = this.resizeMode;
        ComposableConstants.launch(AppContext.current().scope, null, new PlayerLaunchTask(this, i2 != 3 ? i2 != 4 ? "fit" : "fill" : "stretch", null, (byte) 1), 3);
    }

    public final boolean isControlsVisible() {
        return ((Boolean) this.controlsVisible.getValue()).booleanValue();
    }

    public final String getError() {
        return (String) this.error.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        intent.getClass();
        PlaybackRequest wn1 = parseLaunchRequest(intent);
        // An intent with nothing playable closes the screen before any state or UI is set up.
        if (wn1 == null) {
            finish();
            return;
        }
        WeakReference weakReference = activeInstance;
        if (weakReference != null) {
            PlayerActivity previous = (PlayerActivity) weakReference.get();
            if (previous != null) {
                // A previous screen that is this one, already finishing or destroyed is left
                // alone. Any other is retired before this one registers.
                if (previous == this || previous.isFinishing() || previous.isDestroyed()) {
                    previous = null;
                }
                if (previous != null) {
                    previous.retire();
                }
            }
        }
        // All three static references point to one WeakReference, so code reading any of them sees
        // the same screen.
        activeInstance = new WeakReference<>(this);
        activityRef = activeInstance;
        instanceRef = activeInstance;
        this.sources = (List) wn1.items;
        this.sourceIndex = wn1.startIndex;
        MediaEntry mediaEntry = (MediaEntry) this.sources.get(this.sourceIndex);
        this.mediaUrl = mediaEntry.url;
        String string = mediaEntry.title;
        this.videoTitle.setValue(string);
        this.posterUrl = (String) wn1.poster;
        this.isLive = wn1.live;
        // hideSeekBar follows the live flag of the launch request. It is set here only.
        this.hideSeekBar = wn1.live;
        this.resumeKey = mediaEntry.resumeKey;
        boolean tv = this.tvDevice = FileMetadata.isTv(this);
        String bootReason = DiagReporter.bootReason;
        String str2 = this.isLive ? "live" : "vod";
        String string2 = AppContext.current().engineVersion;
        String truncate = StringUtil.truncate(30, getVideoTitle());
        String str3 = this.mediaUrl;
        if (str3 == null) {
            ObjectUtil.throwUninitializedProperty("url");
            throw null;
        }
        String urlTail = DiagReporter.lastChars(32, str3);
        StringBuilder builder = new StringBuilder("exo ");
        builder.append(str2);
        builder.append(" tv=");
        builder.append(tv);
        builder.append(" eng=");
        MessageFormatter.appendAll(builder, string2, " '", truncate, "' ");
        DiagReporter.bootReason = StringUtil.truncate(100, builder.append(urlTail).toString());
        // A live launch picks up the channel queue for its URL. Without one, channels stays empty
        // and zapping is off.
        if (this.isLive) {
            NavState playerSession = StreamQueue.player;
            String string3 = this.mediaUrl;
            if (string3 == null) {
                ObjectUtil.throwUninitializedProperty("url");
                throw null;
            }
            QueueSelection rq = StreamQueue.takeQueueItem(string3);
            if (rq != null) {
                this.channelSource = rq.session;
                this.channels = rq.entries;
                this.channelIndex = rq.index;
            }
        }
        ModifierBase.configureWindow(getWindow(), false);
        hideSystemBars();
        ActivityAction content = new ActivityAction(this, (byte) 3);
        ContentSetter.setContent(this, new ComposableBlock(1936894922, true, content));
        loadRelatedItems();
        // Live TV playback and on-demand playback each launch an extra loop. The setup loop runs
        // in both cases.
        if (this.tvDevice && this.isLive) {
            ComposableConstants.launch(LifecycleCoroutines.lifecycleScope(this), null, new PlayerActivityLoop(this, null, (byte) 1), 3);
        }
        ComposableConstants.launch(LifecycleCoroutines.lifecycleScope(this), null, new PlayerSetupLoop(this, null, (byte) 4), 3);
        if (!this.isLive) {
            ComposableConstants.launch(LifecycleCoroutines.lifecycleScope(this), null, new PlayerActivityLoop(this, null, (byte) 2), 3);
        }
    }

    @Override
    public final void onDestroy() {
        // A retired screen skips the save because its replacement already owns playback.
        if (!this.retired) {
            this.savePlaybackPosition();
        }
        ControlsView playerView = this.playerView;
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        PlayerListener playerListener = this.playerListener;
        if (playerListener != null) {
            // The listener is released before the fields are cleared, so later calls see a null
            // player and return early.
            ApplierNode.release(playerListener);
        }
        this.player = null;
        this.playerListener = null;
        // Only a screen that is really closing stops PlaybackService. Retired screens and
        // configuration changes leave it running, and a failure to stop it is ignored.
        if (this.isFinishing() && !this.retired) {
            try {
                this.stopService(new Intent(this, PlaybackService.class));
            } catch (Throwable t) {
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        PlaybackRequest wn1 = parseLaunchRequest(intent);
        if (wn1 == null) return;
        setIntent(intent);
        // A change between live and on-demand, or a missing player, rebuilds the screen. Otherwise
        // the request is applied in place after saving the old position.
        if (wn1.live != this.isLive || this.player == null) {
            recreate();
        } else {
            applyRequest(wn1, true);
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean z, Configuration configuration) {
        configuration.getClass();
        super.onPictureInPictureModeChanged(z, configuration);
        // The PiP flag drives Content and key handling. The player view's own controller is
        // switched off while in PiP.
        this.inPip.setValue(z);
        ControlsView styledPlayerView = this.playerView;
        if (styledPlayerView != null) {
            styledPlayerView.setUseController(!z);
        }
        if (!z) {
            // The exit time feeds onStop's 1500 ms check. If the lifecycle is below STARTED when
            // PiP ends, the screen stops. Otherwise only the system bars are hidden again.
            this.pipExitTime = SystemClock.elapsedRealtime();
            if (this.lifecycleRegistry.currentState.compareTo(LifecycleState.STARTED) >= 0) {
                hideSystemBars();
                return;
            }
            stopWithReason("pip-x");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.stopped = false;
        if (!this.retired) {
            WeakReference weakReference = activeInstance;
            // Only the registered, unretired screen resumes. Any other screen is retired at the
            // bottom of this method.
            if ((weakReference != null ? (PlayerActivity) weakReference.get() : null) == this) {
                ApplierNode player = this.player;
                if (player == null) {
                    return;
                }
                // A stopped TV live stream is restarted from the live edge
                if (this.tvDevice && this.isLive && player.playbackState() == 1 && player.bufferedPosition() > 0) {
                    this.setLoading(true);
                    player.seekToDefaultPosition();
                    player.prepare();
                    player.play();
                    return;
                }
                if (this.isLive) {
                    player.verifyThread();
                    PlaybackTimeline timeline = player.currentTimeline();
                    if (!timeline.isEmpty() && timeline.getWindow(player.currentMediaItemIndex(), player.window, 0L).isLive()) {
                        player.verifyThread();
                        PlaybackInfo core = player.core;
                        long liveOffset;
                        if (core.isReady()) {
                            liveOffset = core.currentLiveOffset();
                        } else {
                            liveOffset = -9223372036854775807L;
                        }
                        // A live stream within 25 s of its live position keeps playing. A larger
                        // or unknown offset jumps back. For example, returning after two minutes
                        // gives an offset of 120000, which is over 25000, so the stream seeks to
                        // the default position.
                        if (liveOffset != -9223372036854775807L && liveOffset <= 25000L) {
                            return;
                        }
                        player.seekToDefaultPosition();
                        player.play();
                        return;
                    }
                }
                return;
            }
        }
        if (!this.retired) {
            retire();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.stopped = true;
        if (this.retired) {
            return;
        }
        // On touch devices, stopping outside PiP within 1500 ms of leaving it closes the screen.
        // Configuration changes and finishing are excluded.
        if (!this.tvDevice && !this.isChangingConfigurations() && !this.isFinishing() && (this.isInPip() || SystemClock.elapsedRealtime() - this.pipExitTime < 1500L) && !this.isInPip()) {
            this.stopWithReason("pip-x-stop");
            return;
        }
        this.savePlaybackPosition();
        // On TV, a real stop (not PiP, not a configuration change, not finishing) stops live
        // playback and pauses on-demand playback after saving.
        if (this.tvDevice && !this.isInPip() && !this.isChangingConfigurations() && !this.isFinishing()) {
            ApplierNode player = this.player;
            if (player != null) {
                if (this.isLive) {
                    player.stop();
                    return;
                }
                player.pause();
            }
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Below API 31 PiP is entered here, only while playing. From API 31 the auto-enter flag
        // set in buildPipParams covers this case.
        if (Build.VERSION.SDK_INT < 31) {
            ApplierNode player = this.player;
            if (player != null && player.isPlaying()
                    && this.getPackageManager().hasSystemFeature("android.software.picture_in_picture") && this.player != null) {
                try {
                    this.enterPictureInPictureMode(this.buildPipParams());
                } catch (Throwable t) {
                }
            }
        }
    }

    public final boolean isInPip() {
        return ((Boolean) this.inPip.getValue()).booleanValue();
    }

    public final String getVideoTitle() {
        return (String) this.videoTitle.getValue();
    }

    public final boolean isListVisible() {
        return ((Boolean) this.listVisible.getValue()).booleanValue();
    }

    /**
     * Chooses the insets controller variant by SDK level, 35 and up, 30 and up, or older, then
     * sets it up and applies it to hide the bars.
     */
    public final void hideSystemBars() {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        CoroutineCtx windowInsetsControllerCompat = new CoroutineCtx(decorView);
        int sdk = Build.VERSION.SDK_INT;
        InsetsController insetsController;
        if (sdk >= 35) {
            insetsController = new WindowInsetsApi35(window, windowInsetsControllerCompat, (byte) 1);
        } else if (sdk >= 30) {
            insetsController = new WindowInsetsApi30(window, windowInsetsControllerCompat, (byte) 1);
        } else {
            insetsController = new WindowInsetsApi30(window, windowInsetsControllerCompat, (byte) 0);
        }
        insetsController.setup();
        insetsController.apply();
    }

    public final void loadRelatedItems() {
        String key = this.resumeKey;
        Long movieId;
        if (key != null) {
            String movieKey;
            if (LongParser.startsWith(key, "movie:", false)) {
                movieKey = key;
            } else {
                movieKey = null;
            }
            if (movieKey != null) {
                movieId = LongParser.parseLong(StringUtil.removePrefix(movieKey, "movie:"));
            } else {
                movieId = null;
            }
        } else {
            movieId = null;
        }
        // Looks up related items only for a single on-demand entry whose key parses as a movie id.
        // Every other case clears the results and the remembered key.
        if (!this.isLive && this.sources.size() == 1 && movieId != null) {
            if (ObjectUtil.safeEquals(this.lastMovieKey, key)) {
                return;
            }
            this.lastMovieKey = key;
            String title = this.getVideoTitle();
            ComposableConstants.launch(LifecycleCoroutines.lifecycleScope(this), null, new SearchSuspendAction(this, movieId, title, key, null, (byte) 3), 3);
            return;
        }
        this.relatedItems.setValue(EmptyItems.INSTANCE);
        this.lastMovieKey = null;
    }

    /**
     * Builds one player item from an entry. Its id is the non-blank resume key or "", it carries
     * the request URI and metadata, and it adds subtitle extras and configs only for a single
     * source.
     */
    public final PlayerState toMediaItem(MediaEntry mediaEntry) {
        MediaItemBuilder mediaItem = new MediaItemBuilder();
        EmbeddedConfigBuilder drmConfig = new EmbeddedConfigBuilder();
        List emptyList = Collections.EMPTY_LIST;
        GroupListType empty = GroupList.EMPTY;
        GroupList subtitleConfigs = Measurement.DEFAULT;
        LoadControlBuilder loadControlScheme = new LoadControlBuilder();
        RequestInfo emptyRequest = RequestInfo.EMPTY;
        String url = mediaEntry.url;
        Uri parse;
        if (url == null) {
            parse = null;
        } else {
            parse = Uri.parse(url);
        }
        RegistryHandle registryHandle = new RegistryHandle((byte) 23);
        String url2 = mediaEntry.url;
        registryHandle.uri = Uri.parse(url2);
        int size = this.sources.size();
        ArrayList subtitles = this.subtitles;
        // Only the most recently added subtitle is passed, both as request extras and as the
        // subtitle config.
        if (size == 1 && !subtitles.isEmpty()) {
            SubtitleTrack subtitleTrack = (SubtitleTrack) CollectionUtil.last(subtitles);
            Bundle extras = new Bundle();
            extras.putString("dalritix.sub.uri", subtitleTrack.uri.toString());
            String mimeType = subtitleTrack.mimeType;
            if (mimeType != null) {
                extras.putString("dalritix.sub.mime", mimeType);
            }
            registryHandle.extras = extras;
        }
        RequestInfo requestInfo = new RequestInfo(registryHandle);
        String resumeKey = mediaEntry.resumeKey;
        if (resumeKey != null) {
            if (StringUtil.isBlank(resumeKey)) {
                resumeKey = null;
            }
            if (resumeKey == null) {
                resumeKey = null;
            }
        } else {
            resumeKey = null;
        }
        String guessMimeType = guessMimeType(url2);
        if (guessMimeType == null) {
            guessMimeType = null;
        }
        // Live HLS, or URLs containing "/dalritix/" in any case, get live settings: an 8 s target
        // offset, a 4 to 30 s range and speed kept between 0.97 and 1.03.
        if (this.isLive) {
            String lowerCase = StringUtil.substringBefore(url2, '?').toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            if (LongParser.endsWith(lowerCase, ".m3u8", false) || StringUtil.contains(url2, "/dalritix/", true)) {
                // Live HLS keeps a short target offset and adjusts speed slightly to hold it
                LoadControlBuilder liveBuilder = new LoadControlBuilder();
                liveBuilder.targetOffsetMs = 8000L;
                liveBuilder.minOffsetMs = 4000L;
                liveBuilder.maxOffsetMs = 30000L;
                liveBuilder.minPlaybackSpeed = 0.97F;
                liveBuilder.maxPlaybackSpeed = 1.03F;
                loadControlScheme = new LoadControlConfig(liveBuilder).buildUpon();
            }
        }
        boolean b;
        if (!subtitles.isEmpty()) {
            int size1 = this.sources.size();
            b = true;
            if (size1 == 1) {
                subtitleConfigs = GroupList.of(CollectionUtil.last(subtitles));
            }
        } else {
            b = true;
        }
        MediaMetadataBuilder rzBuilder = new MediaMetadataBuilder();
        String title = mediaEntry.title;
        // A blank title shows as "DALRITIX" in media metadata.
        rzBuilder.title = StringUtil.isBlank(title) ? "DALRITIX" : title;
        String posterUrl = this.posterUrl;
        if (posterUrl != null) {
            if (StringUtil.isBlank(posterUrl)) {
                posterUrl = null;
            }
            if (posterUrl != null) {
                rzBuilder.artworkUri = Uri.parse(posterUrl);
            }
        }
        MediaMetadataHolder mediaMetadata = new MediaMetadataHolder(rzBuilder);
        PlaybackUtil.checkArgument(drmConfig.licenseUri != null && drmConfig.uuid == null ? false : b);
        PlaybackSource mediaSource;
        // An entry without a URL gets no media source. A DRM config is attached only when a uuid
        // is present.
        if (parse != null) {
            DrmConfig d;
            if (drmConfig.uuid != null) {
                d = new DrmConfig(drmConfig);
            } else {
                d = null;
            }
            mediaSource = new PlaybackSource(parse, guessMimeType, d, null, emptyList, null, subtitleConfigs, -9223372036854775807L);
        } else {
            mediaSource = null;
        }
        String s = resumeKey == null ? "" : resumeKey;
        PlaylistMetadata clipping = new PlaylistMetadata(mediaItem);
        LoadControlConfig liveConfig = new LoadControlConfig(loadControlScheme);
        return new PlayerState(s, clipping, mediaSource, liveConfig, mediaMetadata, requestInfo);
    }

    public final void refreshAutoHide() {
        if (this.tvDevice) {
            scheduleAutoHide();
        }
    }

    /**
     * Uses the video's aspect ratio, or 16:9 when the size is unknown or zero. A 3840×1080 video,
     * about 3.56, becomes 239/100. A 1080×3000 video, about 0.36 and below 100/239, becomes
     * 100/239.
     */
    public final PictureInPictureParams buildPipParams() {
        ApplierNode player = this.player;
        VideoDimensions videoSize;
        if (player != null) {
            videoSize = player.videoSize();
        } else {
            videoSize = null;
        }
        Rational aspectRatio;
        ratio: {
            if (videoSize != null) {
                int height = videoSize.height;
                int width = videoSize.width;
                if (width > 0 && height > 0) {
                    aspectRatio = new Rational(width, height);
                    double n = (double) aspectRatio.getNumerator() / aspectRatio.getDenominator();
                    // Keep the ratio within 2.39:1 in either direction
                    if (n > 2.39) {
                        aspectRatio = new Rational(239, 100);
                        break ratio;
                    }
                    if (n < 0.41841004184100417) {
                        aspectRatio = new Rational(100, 239);
                    }
                    break ratio;
                }
            }
            aspectRatio = new Rational(16, 9);
        }
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder().setAspectRatio(aspectRatio);
        // From API 31, auto-enter is always on for on-demand items. For live items it is on only
        // while the player is actually playing.
        if (Build.VERSION.SDK_INT >= 31) {
            boolean autoEnter = true;
            if (this.isLive) {
                ApplierNode current = this.player;
                if (current == null || !current.isPlaying()) {
                    autoEnter = false;
                }
            }
            PipCompat.setAutoEnterEnabled(builder, autoEnter);
        }
        PictureInPictureParams build = builder.build();
        build.getClass();
        return build;
    }

    /**
     * Wraps the index both ways. With 5 channels, -1 becomes ((-1 % 5) + 5) % 5 = 4 and 5 becomes
     * 0. An empty list returns before the division.
     */
    public final void playChannelAt(int i) {
        if (this.channels.isEmpty()) {
            return;
        }
        int size = this.channels.size();
        this.channelIndex = ((i % size) + size) % size;
        StreamItem item = (StreamItem) this.channels.get(this.channelIndex);
        String bootReason = DiagReporter.bootReason;
        int channelIndex = this.channelIndex;
        String titleTail = StringUtil.truncate(30, item.title);
        String urlTail = DiagReporter.lastChars(28, item.url);
        DiagReporter.bootReason = StringUtil.truncate(100, KeyUtil.builder("zap ", channelIndex, "/", size, " '").append(titleTail).append("' ").append(urlTail).toString());
        NavState playerSession = StreamQueue.player;
        // The queue's current channel id and the displayed fields update even when no player
        // exists. Playback starts only when a player is present.
        StreamQueue.currentChannelId = item.id;
        this.mediaUrl = item.url;
        this.videoTitle.setValue(item.title);
        this.posterUrl = item.poster;
        this.currentProgram.setValue(null);
        this.nextProgram.setValue(null);
        ApplierNode exoPlayer = this.player;
        if (exoPlayer == null) {
            return;
        }
        this.setLoading(true);
        this.setError(null);
        this.attempts = 0;
        // A zapped item carries no resume key, so its position is not saved under a key.
        exoPlayer.setMediaItem(this.toMediaItem(new MediaEntry(item.url, item.title, null)));
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        this.showControls();
        if (!this.tvDevice) {
            this.switchCount.setValue(((Number) this.switchCount.getValue()).intValue() + 1);
        }
        this.loadChannel(item);
    }

    /** The Kotlin callers' name for activeInstance, kept equal to it. */
    public static volatile WeakReference activityRef;
    /** The controls animator's name for activeInstance, kept equal to it. */
    public static volatile WeakReference instanceRef;
    /** A live screen hides the touch controller's seek bar while nothing can be sought. */
    public boolean hideSeekBar;

    /** The current item has no known duration (a live stream), so its seek bar has nothing to seek over. */
    public final boolean isSeekBarHideable() {
        // Compares the duration with the same sentinel that applyRequest passes as the start
        // position for live items.
        ApplierNode player = this.player;
        return player != null && player.getDuration() == -9223372036854775807L;
    }
    /** Between onStop and onStart: the VOD heartbeat skips its beat. */
    public boolean stopped;

    /** A seek target is pending, so the controls stay up. */
    public final boolean isInteracting() {
        return this.seekPosition.getValue() != null;
    }

    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<Boolean> getIsMenuOpen() {
        // Returns the listVisible object under the Compose MutableState type, so writes through it
        // open or close the track sheet drawn by Content.
        return (androidx.compose.runtime.MutableState<Boolean>) (Object) this.listVisible;
    }

    public final SnapshotState getOverlayVisible() {
        // Returns the seeking flag. seekBy sets it, and the TV Back key clears it.
        return this.seeking;
    }

    /** Every minute of VOD playback the position is saved, so a crash loses at most a minute. */
    public final void onPlaybackHeartbeat() {
        savePlaybackPosition();
    }

    public final String getCurrentQuery() {
        return this.lastMovieKey;
    }

    /**
     * Returns the same state as relatedItems, which loadRelatedItems fills or empties.
     */
    public final SnapshotState getSearchResults() {
        return this.relatedItems;
    }

    /** The title state under the listener's name (the same state as videoTitle). */
    public final SnapshotState titleState = this.videoTitle;

    /**
     * Behaves like refreshAutoHide, so it does nothing on touch devices.
     */
    public final void resetAutoHide() {
        refreshAutoHide();
    }
}
