/*
 * Bundles many unrelated adapters behind one class: each constructor stores a different object in
 * delegate and a tag in kind, and every instance method casts delegate to the one type it needs,
 * so an instance supports only the methods that match how it was built. Audio-sink callbacks set
 * flags on an AudioRenderer or post event tasks to its handler. The image-loader methods build
 * memory-cache keys, and findCached later checks cached entries against those keys through the
 * shared "coil#size" extra. Other roles send media-session custom actions, label tracks from
 * Resources, write Parcel and protobuf data, and check media-control permission through a
 * process-wide instance created lazily under LOCK.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.session.MediaController;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class MediaBridge implements AudioSinkListener, ConfigSource, Combiner, FloatAnimator, StateListener, TrackListener {
    /**
     * Role-specific target set by the constructor, or afterwards as getInstance does; methods cast
     * it without checks, so a call that does not match the role throws ClassCastException.
     */
    public Object delegate;
    /** The browser service a connection task (ServiceConnectionTask) registers its client with. */
    public Object service;
    /**
     * Tag chosen by the constructor that built this instance; toString reads it, and only tag 1
     * gets a readable name.
     */
    public final byte kind;
    /**
     * Process-wide instance for the media-session permission check; it is written only inside
     * getInstance while LOCK is held.
     */
    public static volatile MediaBridge instance = null;
    // Bradford chromatic adaptation matrix
    public static final MediaBridge BRADFORD = new MediaBridge(new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f}, (byte) 1);
    public static final Object LOCK = new Object();

    /**
     * Generic constructor that stores obj as is, with no null check; BRADFORD passes its
     * nine-float matrix this way.
     */
    public MediaBridge(Object obj, byte b) {
        kind = b;
        delegate = obj;
    }

    /**
     * Leaves delegate null, so the caller must assign it before calling any method that casts
     * delegate.
     */
    public MediaBridge(byte b, boolean unused) {
        kind = b;
    }

    /**
     * Image-loader role (tag 29): cacheKey reads this loader's keyer list and findCached reads its
     * memory cache.
     */
    public MediaBridge(ImageLoaderCore imageLoader, TaggedStateHolder holder) {
        kind = (byte) 29;
        delegate = imageLoader;
    }

    /**
     * Links writer and bridge both ways: writeMessage hands writer.a to the schema, and this
     * assignment makes writer.a the bridge itself.
     */
    public MediaBridge(androidx.datastore.preferences.protobuf.e newBuilder) {
        kind = (byte) 11;
        Charset charset = ProtoCharsets.DEFAULT;
        delegate = newBuilder;
        newBuilder.a = this;
    }

    public MediaBridge(boolean initFactory) {
        kind = (byte) 5;
        delegate = new AtomicBoolean(initFactory);
    }

    /**
     * getClass on resources throws NullPointerException for null before anything is stored;
     * joinNonEmpty, getTrackFlagsLabel and getTrackName all need this Resources role.
     */
    public MediaBridge(Resources resources) {
        kind = (byte) 17;
        resources.getClass();
        delegate = resources;
    }

    public MediaBridge(Context context, ComponentName serviceComponent, BrowserCallback callback, Bundle rootHints) {
        kind = (byte) 0;
        delegate = new BrowserConnection(context, serviceComponent, callback, rootHints);
    }

    /**
     * Picks the delegate by tag; any tag other than 12, 20, 21 and 24 gets an empty
     * AtomicReference. Tag 20's HashMap is the table that lookupDelay reads.
     */
    public MediaBridge(byte b) {
        this.kind = b;
        switch (b) {
            case 12: {
                TimeUnit unit = TimeUnit.MINUTES;
                unit.getClass();
                DurationScale durationUnit = DurationScale.MINUTES;
                durationUnit.getClass();
                DurationHolder durationHolder = new DurationHolder(durationUnit);
                delegate = durationHolder;
                return;
            }
            case 20:
                delegate = new HashMap();
                return;
            case 21:
                delegate = ValueFactory.create();
                return;
            case 24: {
                ManagedValuesStore store = new ManagedValuesStore();
                delegate = store;
                // A disposed store is left as is; otherwise it is entered once, and because the
                // entered flag is set after enter(), a repeated entry is reported through
                // ComposeErrors.fail.
                if (!store.disposed) {
                    if (store.entered) {
                        ComposeErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.enter();
                    store.entered = true;
                }
                return;
            }
            default:
                delegate = new AtomicReference(null);
                return;
        }
    }

    /**
     * Builds one item for initialKey from the current layout snapshot. The state is read between
     * enterNonObservable and restoreNonObservable, and the finally block puts the saved frame and
     * read observer back even when getValue throws; the page's constraints, state.params and an
     * ItemContent for the key and page then go to itemFactory.
     */
    public static MeasuredItem queryAt(MediaBridge mediaBridge, int initialKey) {
        PagedLayoutState state = (PagedLayoutState) mediaBridge.delegate;
        SnapshotFrame frame = Snapshots.current();
        Callback observer = frame != null ? frame.readObserver() : null;
        SnapshotFrame previous = Snapshots.enterNonObservable(frame);
        LayoutSnapshot page;
        try {
            page = (LayoutSnapshot) state.layoutState.getValue();
        } finally {
            Snapshots.restoreNonObservable(frame, previous, observer);
        }
        return state.itemFactory.create(initialKey, page.constraints, state.params, new ItemContent(initialKey, page));
    }

    /**
     * Two-step lookup: the first switch turns the MIME type into an index, the second turns that
     * index into capability flags. A null type, or one isImage rejects, gets all-zero flags; AVIF
     * gets 4 only from SDK 34 up and 1 below; BMP, HEIC, HEIF, JPEG, PNG and WebP get 4; other
     * image types get 1. Example: "image/avif" on SDK 33 sets c = 0 and returns
     * CapabilityFlags.of(1, 0, 0, 0).
     */
    public static int getImageSupport(MetadataInfo trackInfo) {
        String trackMimeType = trackInfo.mimeType;
        if (trackMimeType == null || !MimeTypeUtil.isImage(trackMimeType)) {
            return CapabilityFlags.of(0, 0, 0, 0);
        }
        String platformName = PlatformUtil.NAME;
        int c = -1;
        switch (trackMimeType) {
            case "image/avif":
                c = 0;
                break;
            case "image/bmp":
                c = 5;
                break;
            case "image/heic":
                c = 1;
                break;
            case "image/heif":
                c = 2;
                break;
            case "image/jpeg":
                c = 3;
                break;
            case "image/png":
                c = 6;
                break;
            case "image/webp":
                c = 4;
                break;
        }
        switch (c) {
            case 0:
                return Build.VERSION.SDK_INT >= 34 ? CapabilityFlags.of(4, 0, 0, 0) : CapabilityFlags.of(1, 0, 0, 0);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return CapabilityFlags.of(4, 0, 0, 0);
            default:
                return CapabilityFlags.of(1, 0, 0, 0);
        }
    }

    /**
     * Creation under LOCK happens once. Only the first caller's application context and its
     * ContentResolver are stored, and later contexts are ignored; hasMediaControlPermission reads
     * the holder's primary and secondary slots as that Context and ContentResolver.
     */
    public static MediaBridge getInstance(Context context) {
        MediaBridge mediaBridge;
        synchronized (LOCK) {
            if (instance == null) {
                Context applicationContext = context.getApplicationContext();
                MediaBridge sessionBridge = new MediaBridge((byte) 2, false);
                TaggedStateHolder taggedStateHolder = new TaggedStateHolder((byte) 24, false);
                taggedStateHolder.primary = applicationContext;
                taggedStateHolder.secondary = applicationContext.getContentResolver();
                sessionBridge.delegate = taggedStateHolder;
                instance = sessionBridge;
            }
            mediaBridge = instance;
        }
        return mediaBridge;
    }

    /**
     * Left fold over parts: empty strings are skipped, the first non-empty one becomes the result,
     * and each later one is merged with it through a two-argument format resource. Example: ("",
     * "A", "B") yields getString(id, "A", "B"); no parts, or only empty ones, yields "". A null
     * element throws at isEmpty.
     */
    public String joinNonEmpty(String... parts) {
        String safeString = "";
        for (String it : parts) {
            if (!it.isEmpty()) {
                if (TextUtils.isEmpty(safeString)) {
                    safeString = it;
                } else {
                    // formatted list string taking two items
                    safeString = ((Resources) delegate).getString(2131755106, safeString, it);
                }
            }
        }
        return safeString;
    }

    /**
     * Returns null, meaning no cache key, when caching is disabled or no keyer produces a key.
     * Keyers are tried in list order; if a matcher accepts data but its mapper yields null, the
     * search goes on, so a later keyer can still supply the key.
     */
    public CacheKey cacheKey(CoroutineScope2 request, Object data, ImageOptions sizeResolver, LoaderOptions optionsWithDefaults) {
        String key;
        CachePolicy cachePolicy = request.cachePolicy;
        Map extras = request.keyExtras;
        if (cachePolicy == CachePolicy.DISABLED) {
            return null;
        }
        List keyers = ((ImageLoaderCore) this.delegate).components.keyers;
        int size = keyers.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                key = null;
                break;
            }
            CacheEntry pair = (CacheEntry) keyers.get(i);
            KeyMapper mapper = (KeyMapper) pair.first;
            if (((TypeMatcher) pair.second).matches(data)) {
                // Mapper kind 0 handles android.resource URIs, kind 1 handles file URIs, and any
                // other kind uses the URI text unchanged.
                switch (mapper.kind) {
                    case 0: {
                        ImageUri resourceUri = (ImageUri) data;
                        if (Equality.areEqual(resourceUri.scheme, "android.resource")) {
                            Configuration configuration = sizeResolver.context.getResources().getConfiguration();
                            Bitmap.Config[] configArr = BitmapConfigs.VALID;
                            // 48 is the Configuration night-mode mask, so light and dark variants
                            // of one resource get separate keys, such as "<uri>:32" when night
                            // mode is on.
                            int nightMode = configuration.uiMode & 48;
                            key = resourceUri + ":" + nightMode;
                            break;
                        }
                        key = null;
                        break;
                    }
                    case 1: {
                        ImageUri fileUri = (ImageUri) data;
                        String scheme = fileUri.scheme;
                        // A URI with no scheme is treated like a file; any other scheme, or a
                        // missing path, gives no key.
                        if (scheme != null && !scheme.equals("file") || fileUri.path == null) {
                            key = null;
                            break;
                        }
                        Bitmap.Config[] configArr = BitmapConfigs.VALID;
                        // Files under android_asset, and requests without the add-last-modified
                        // option, get no key from this mapper.
                        if (Equality.areEqual(fileUri.scheme, "file") && Equality.areEqual(CollectionUtil.firstOrNull(UriParts.pathSegments(fileUri)), "android_asset")
                                || !(Boolean) DelayUtil.fromOptions(sizeResolver, ImageExtras.ADD_LAST_MODIFIED)) {
                            key = null;
                            break;
                        }
                        String filePath = UriParts.filePath(fileUri);
                        if (filePath != null) {
                            FileSystemRef fileSystemRef = sizeResolver.fileSystem;
                            String separator = PathConstants.SEPARATOR;
                            // Appending the file's last-modified time means a changed file
                            // produces a new key, so an older cache entry no longer matches.
                            Long lastModified = (Long) fileSystemRef.metadata(PathUtil.toPath(filePath)).lastModified;
                            key = fileUri + "-" + lastModified;
                            break;
                        }
                        key = null;
                        break;
                    }
                    default:
                        key = ((ImageUri) data).text;
                        break;
                }
                if (key != null) {
                    break;
                }
            }
            i++;
        }
        if (key == null) {
            return null;
        }
        // When the request has transformations, the requested size becomes part of the key because
        // transformed output depends on it. The extras are copied so the request's own map stays
        // unchanged, and findCached later requires this size string to match exactly.
        if (!((List) DelayUtil.fromRequest(request, ImageExtras.TRANSFORMATIONS)).isEmpty()) {
            Map sizedExtras = new LinkedHashMap<>(extras);
            sizedExtras.put("coil#size", sizeResolver.size.toString());
            return new CacheKey(key, sizedExtras);
        }
        return new CacheKey(key, extras);
    }

    /**
     * Measures each loaded item in the range for size from one snapshot, read inside the same
     * non-observable bracket as queryAt. A frozen list uses its frozen snapshot instead of the
     * live state, and a null snapshot returns an empty list.
     */
    public ArrayList collectItems(int size) {
        ArrayList items = new ArrayList();
        PagedListState listState = (PagedListState) this.delegate;
        SnapshotFrame frame = Snapshots.current();
        Callback callback;
        if (frame != null) {
            callback = frame.readObserver();
        } else {
            callback = null;
        }
        SnapshotFrame previous = Snapshots.enterNonObservable(frame);
        try {
            PageSnapshot pageSnapshot = listState.frozen ? listState.frozenSnapshot : (PageSnapshot) listState.snapshotState.getValue();
            if (pageSnapshot != null) {
                // One marker, starting at 1, is shared by every ItemSlot built in this loop, along
                // with the whole page list and the snapshot.
                IntHolder marker = new IntHolder();
                marker.value = 1;
                List copyOfLoadedPages = (List) pageSnapshot.pages.rangeFor(size);
                int listSize = copyOfLoadedPages.size();
                for (int i = 0; i < listSize; i++) {
                    CacheEntry pagedListHint = (CacheEntry) copyOfLoadedPages.get(i);
                    ItemMeasurer placeholders = listState.itemMeasurer;
                    // Each page entry pairs an item key with packed constraints; both go to the
                    // measurer as an int key and a packed long.
                    int key = ((Number) pagedListHint.first).intValue();
                    long idx = ((PackedConstraints) pagedListHint.second).value;
                    LayoutMarker defaultMarker = PagedListState.DEFAULT_MARKER;
                    items.add(placeholders.measure(key, idx, false, new ItemSlot(null, marker, copyOfLoadedPages, size, pageSnapshot)));
                }
            }
        } finally {
            Snapshots.restoreNonObservable(frame, previous, callback);
        }
        return items;
    }

    /**
     * A null action, or any action other than FOLLOW and UNFOLLOW, goes straight to the platform
     * TransportControls. FOLLOW and UNFOLLOW pass only when args contain ARGUMENT_MEDIA_ATTRIBUTE;
     * otherwise ErrorUtil.fail is called with the action named in the message.
     */
    public void sendCustomAction(String action, Bundle args) {
        if (action == null || !action.equals("android.support.v4.media.session.action.FOLLOW")
                && !action.equals("android.support.v4.media.session.action.UNFOLLOW")
                || args != null && args.containsKey("android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE")) {
            ((MediaController.TransportControls) this.delegate).sendCustomAction(action, args);
            return;
        }
        ErrorUtil.fail(MessageFormatter.concat("An extra field android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE is required for this action ", action, "."));
    }

    /**
     * Zero is refused; any other value, including a negative one, is wrapped in a Bundle and
     * routed through sendCustomAction, which forwards it because SET_PLAYBACK_SPEED is not a
     * follow action.
     */
    public void setPlaybackSpeed(float speed) {
        if (speed != 0.0f) {
            Bundle params = new Bundle();
            params.putFloat("android.support.v4.media.session.action.ARGUMENT_PLAYBACK_SPEED", speed);
            sendCustomAction("android.support.v4.media.session.action.SET_PLAYBACK_SPEED", params);
            return;
        }
        ErrorUtil.fail("speed must not be zero");
    }

    /**
     * Synchronized on this bridge, which guards the tag-20 HashMap. The stored delay shrinks by
     * 1000 for each full 600000 between the entry's timestamp and keepAliveMs and never drops
     * below minDelay; a negative gap counts as zero, and an unknown key returns minDelay. Example:
     * delay 5000 and a gap of 1,250,000 give 2 periods and 3000, or 4000 when minDelay is 4000.
     */
    public synchronized long lookupDelay(long minDelay, long keepAliveMs, String string) {
        HashMap matchers = (HashMap) this.delegate;
        DelayEntry entry = (DelayEntry) matchers.get(string);
        if (entry == null) {
            return minDelay;
        }
        long elapsed = 0;
        long idleMs = keepAliveMs - entry.timestamp;
        if (idleMs >= 0) {
            elapsed = idleMs;
        }
        long periods = elapsed / 600000;
        long baseDelay = entry.delay;
        return Math.max(minDelay, baseDelay - (1000 * periods));
    }

    /**
     * The same field number is passed with 3 before the body and with 4 after it, matching the
     * protobuf start-group and end-group wire types. The body is written through writer.a, which
     * the tag-11 constructor pointed back at this bridge.
     */
    public void writeMessage(int fieldNumber, Object value, MessageSchema schema) {
        androidx.datastore.preferences.protobuf.e writer = (androidx.datastore.preferences.protobuf.e) this.delegate;
        androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) value;
        writer.B(fieldNumber, 3);
        schema.writeTo(writer.a, message);
        writer.B(fieldNumber, 4);
    }

    @Override
    public void onCodeReported(int code) {
    }

    @Override
    public void onStateReported(int state) {
    }

    /**
     * Every renderer event method here posts its task to the handler in renderer.events.primary,
     * so the task runs on that handler's thread; with no handler the event is dropped. In this
     * method, from SDK 35 the id first goes to the session tracker, if one exists.
     */
    @Override
    public void onIdChanged(int id) {
        AudioRenderer renderer = (AudioRenderer) this.delegate;
        if (Build.VERSION.SDK_INT >= 35) {
            SessionTracker tracker = renderer.sessionTracker;
            if (tracker != null) {
                tracker.update(id);
            }
        }
        TaggedStateHolder taggedStateHolder = renderer.events;
        Handler handler = (Handler) taggedStateHolder.primary;
        if (handler != null) {
            handler.post(new IntEventTask(taggedStateHolder, id, (byte) 1));
        }
    }

    @Override
    public void onSkipSilenceChanged(boolean skipSilenceEnabled) {
        TaggedStateHolder taggedStateHolder = ((AudioRenderer) this.delegate).events;
        Handler handler = (Handler) taggedStateHolder.primary;
        if (handler != null) {
            handler.post(new FlagEventTask((byte) 0, taggedStateHolder, skipSilenceEnabled));
        }
    }

    @Override
    public void onPositionAdvancing(long bufferSize) {
        AudioRenderer renderer = (AudioRenderer) this.delegate;
        // The flag is set before the handler check, so it changes even when no event is posted.
        renderer.positionAdvancing = true;
        TaggedStateHolder taggedStateHolder = renderer.events;
        Handler handler = (Handler) taggedStateHolder.primary;
        if (handler != null) {
            handler.post(new EventTask(taggedStateHolder, bufferSize));
        }
    }

    /**
     * Only marks the discontinuity on the renderer; no event task is posted.
     */
    @Override
    public void onDiscontinuity() {
        ((AudioRenderer) this.delegate).discontinuityPending = true;
    }

    @Override
    public void onBufferFull() {
        // Pairs with onBufferEmptying: a full buffer marks the wakeup owner as sleeping and an
        // emptying buffer calls wakeUp; both do nothing when no handle is set.
        WakeupHandle wakeupHandle = ((AudioRenderer) this.delegate).wakeupHandle;
        if (wakeupHandle != null) {
            wakeupHandle.owner.sleeping = true;
        }
    }

    @Override
    public Object combine(Object msg1, Object msg2) {
        // The result depends only on msg2; msg1 never reaches the mapper.
        return ((Mapper) this.delegate).apply(msg2);
    }

    @Override
    public void onUnderrun(int loadControlBuffer, long codecReleaseTime, long totalBufferedDurationMs) {
        TaggedStateHolder taggedStateHolder = ((AudioRenderer) this.delegate).events;
        Handler handler = (Handler) taggedStateHolder.primary;
        if (handler != null) {
            handler.post(new EventTask(taggedStateHolder, loadControlBuffer, codecReleaseTime, totalBufferedDurationMs));
        }
    }

    @Override
    public void onTrackInitialized(TrackConfig config) {
        TaggedStateHolder taggedStateHolder = ((AudioRenderer) this.delegate).events;
        Handler handler = (Handler) taggedStateHolder.primary;
        if (handler != null) {
            handler.post(new EventTask(taggedStateHolder, config, (byte) 6));
        }
    }

    @Override
    public void onRefreshRequested() {
        ((AudioRenderer) this.delegate).refresh();
    }

    @Override
    public void onSinkError(Exception audioSinkError) {
        // The error is logged before posting, so it is recorded even when there is no handler.
        CharClassifier.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
        TaggedStateHolder taggedStateHolder = ((AudioRenderer) this.delegate).events;
        Handler handler = (Handler) taggedStateHolder.primary;
        if (handler != null) {
            handler.post(new ErrorEventTask(taggedStateHolder, audioSinkError, (byte) 4));
        }
    }

    @Override
    public void onSilenceSkipped() {
        ((AudioRenderer) this.delegate).silenceSkipped = true;
    }

    @Override
    public void onTrackReleased(TrackConfig config) {
        TaggedStateHolder taggedStateHolder = ((AudioRenderer) this.delegate).events;
        Handler handler = (Handler) taggedStateHolder.primary;
        if (handler != null) {
            handler.post(new EventTask(taggedStateHolder, config, (byte) 3));
        }
    }

    @Override
    public ConfigValue getConfig() {
        return new ConfigWrapper(((TaggedStateHolder) this.delegate).getConfig());
    }

    @Override
    public void onBufferEmptying() {
        WakeupHandle wakeupHandle = ((AudioRenderer) this.delegate).wakeupHandle;
        if (wakeupHandle != null) {
            wakeupHandle.wakeUp();
        }
    }

    @Override
    public void onProgress(int index, float fraction) {
    }

    /**
     * Builds a label from the language's display name plus role-flag text, falling back to
     * trackInfo.label and then to "". An empty or "und" language adds nothing. The first code
     * point of the display name is upper-cased in the display locale, so "fr" in a French locale
     * turns "français" into "Français"; offsetByCodePoints keeps a surrogate pair whole, and if it
     * throws, the name is used unchanged.
     */
    public String getTrackName(MetadataInfo trackInfo) {
        String language = trackInfo.language;
        String trackTitle = "";
        String languageString = "";
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale languageLocale = Locale.forLanguageTag(language);
            String platformName = PlatformUtil.NAME;
            Locale locale = Locale.getDefault(Locale.Category.DISPLAY);
            String displayName = languageLocale.getDisplayName(locale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    int numCodePoints = displayName.offsetByCodePoints(0, 1);
                    String upperCase = displayName.substring(0, numCodePoints).toUpperCase(locale);
                    String substring2 = displayName.substring(numCodePoints);
                    languageString = upperCase + substring2;
                } catch (IndexOutOfBoundsException e) {
                    languageString = displayName;
                }
            }
        }
        // Language and flag text are merged with joinNonEmpty, so this needs the Resources role;
        // the track's own label is used only when both are empty.
        String trackName = joinNonEmpty(languageString, getTrackFlagsLabel(trackInfo));
        if (!TextUtils.isEmpty(trackName)) {
            return trackName;
        }
        String label = trackInfo.label;
        if (!TextUtils.isEmpty(label)) {
            trackTitle = label;
        }
        return trackTitle;
    }

    /**
     * Adds one string per role bit in a fixed order: bit 2, then 4, then 8, then any bit of 1088
     * (64 or 1024). Example: flags 6 gives the bit-2 and bit-4 strings merged by joinNonEmpty, and
     * flags 0 gives "".
     */
    public String getTrackFlagsLabel(MetadataInfo metadataInfo) {
        Resources res = (Resources) this.delegate;
        int flagBits = metadataInfo.roleFlags;
        // role flag bits mapped to their string resources
        String label2 = (flagBits & 2) != 0 ? res.getString(2131755110) : "";
        if ((flagBits & 4) != 0) {
            label2 = joinNonEmpty(label2, res.getString(2131755113));
        }
        if ((flagBits & 8) != 0) {
            label2 = joinNonEmpty(label2, res.getString(2131755112));
        }
        if ((flagBits & 1088) != 0) {
            return joinNonEmpty(label2, res.getString(2131755111));
        }
        return label2;
    }

    /**
     * Needs the Parcel role, as writeFloat does.
     */
    public void writeByte(byte value) {
        ((Parcel) this.delegate).writeByte(value);
    }

    @Override
    public String toString() {
        // Only tag 1, the tag BRADFORD uses, has a name; every other tag falls back to
        // Object.toString.
        switch (this.kind) {
            case 1:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    @Override
    public Object animate(AnimationTarget value, Float f, Float other, Callback lambda, ResumeHandle continuation) {
        // Hands the target, f, a spring spec built from other, and delegate as AnimationConfig to
        // ModifierBase.animate. A suspension marker is returned unchanged so the calling coroutine
        // suspends; any other result is cast to AnimationResult.
        Object result = ModifierBase.animate(value, f.floatValue(), SpringSpecs.spec(0.0f, other.floatValue(), 28), (AnimationConfig) this.delegate, lambda, continuation);
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return (AnimationResult) result;
    }

    public void writeFloat(float value) {
        ((Parcel) this.delegate).writeFloat(value);
    }

    /**
     * Writes a one-byte code for the unit type in value, then the float only when that type is
     * nonzero. Types 0, 1L<<32 and 2L<<32 map to codes 0, 1 and 2, so a type-0 value takes one
     * byte and the other two take a byte plus a float.
     */
    public void writeFlaggedFloat(long value) {
        long unitType = TextUnitUtil.typeOf(value);
        byte typeCode = UnitTypeUtil.isSame(unitType, 0L) ? (byte) 0 : UnitTypeUtil.isSame(unitType, 4294967296L) ? (byte) 1 : UnitTypeUtil.isSame(unitType, 8589934592L) ? (byte) 2 : (byte) 0;
        writeByte(typeCode);
        if (!UnitTypeUtil.isSame(TextUnitUtil.typeOf(value), 0L)) {
            writeFloat(TextUnitUtil.numberOf(value));
        }
    }

    /**
     * Returns a memory-cached image for key only when it still fits this request, and null
     * otherwise. The strong LRU map is checked first, then the weak list for the key, taking the
     * first entry whose referent is still alive; weakCache.cleanUp runs after every weak scan.
     */
    public CachedImage findCached(CoroutineScope2 request, CacheKey key, ImageSize size, ScaleMode scale) {
        CachePolicy cachePolicy = request.cachePolicy;
        ScalePrecision precision = request.precision;
        if (!cachePolicy.readEnabled) {
            return null;
        }
        MemoryCacheImpl memoryCache = ((ImageLoaderCore) this.delegate).memoryCache();
        boolean sampledByDefault = false;
        CachedImage cached;
        if (memoryCache != null) {
            synchronized (memoryCache.lock) {
                StrongEntry strongEntry = (StrongEntry) ((LinkedHashMap) ((LruMap) memoryCache.strongCache.entries).map).get(key);
                if (strongEntry != null) {
                    cached = new CachedImage(strongEntry.image, strongEntry.extras);
                } else {
                    cached = null;
                }
                if (cached == null) {
                    WeakCache weakCache = memoryCache.weakCache;
                    ArrayList list = (ArrayList) ((LinkedHashMap) weakCache.map).get(key);
                    if (list != null) {
                        int listSize = list.size();
                        int i = 0;
                        while (true) {
                            if (i >= listSize) {
                                cached = null;
                                break;
                            }
                            WeakEntry weakValue = (WeakEntry) list.get(i);
                            // A cleared weak reference yields null, and the scan moves on to the
                            // next entry.
                            DecodedImage decoded = (DecodedImage) weakValue.ref.get();
                            if (decoded != null) {
                                cached = new CachedImage(decoded, weakValue.extras);
                            } else {
                                cached = null;
                            }
                            if (cached != null) {
                                break;
                            }
                            i++;
                        }
                        weakCache.cleanUp();
                    } else {
                        cached = null;
                    }
                }
                // images that cannot be shared are taken out of the cache
                if (cached != null && !cached.image.isShareable()) {
                    // Taking memoryCache.lock again is allowed because Java monitors are
                    // reentrant. The strong map's size drops by the entry's sizeOf, entryRemoved
                    // is called with a null new value, and the weak list for the key is removed
                    // too.
                    synchronized (memoryCache.lock) {
                        LruMap entries = (LruMap) memoryCache.strongCache.entries;
                        Object removed = ((LinkedHashMap) entries.map).remove(key);
                        if (removed != null) {
                            entries.size = entries.getSize() - entries.sizeOf(key, removed);
                            entries.entryRemoved(key, removed, null);
                        }
                        ((LinkedHashMap) memoryCache.weakCache.map).remove(key);
                    }
                }
            }
        } else {
            cached = null;
        }
        if (cached != null) {
            DecodedImage cacheValue = cached.image;
            BitmapImage bitmapImage;
            if (cacheValue instanceof BitmapImage) {
                bitmapImage = (BitmapImage) cacheValue;
            } else {
                bitmapImage = null;
            }
            boolean usable;
            if (bitmapImage == null) {
                usable = true;
            } else {
                Bitmap.Config config = bitmapImage.bitmap.getConfig();
                // A bitmap must pass canUseHardwareBitmap for this request, with a null config
                // counted as ARGB_8888; images that are not bitmaps skip this test.
                usable = TaggedStateHolder.canUseHardwareBitmap(request, config == null ? Bitmap.Config.ARGB_8888 : config);
            }
            if (usable) {
                // A key carrying "coil#size" came from a transformed request, so it matches only
                // the exact same size string and no dimension check follows.
                String str = (String) key.extras.get("coil#size");
                if (str != null) {
                    if (!str.equals(size.toString())) {
                        return null;
                    }
                } else {
                    Object sampledValue = cached.extras.get("coil#is_sampled");
                    Boolean sampled;
                    if (sampledValue instanceof Boolean) {
                        sampled = (Boolean) sampledValue;
                    } else {
                        sampled = null;
                    }
                    // Dimensions are checked when the entry is sampled (a missing or non-Boolean
                    // flag counts as not sampled), or when a specific size is requested with a
                    // precision other than INEXACT; otherwise the entry is returned as is.
                    if ((sampled != null ? sampled.booleanValue() : sampledByDefault)
                            || !Equality.areEqual(size, ImageSize.ORIGINAL) && precision != ScalePrecision.INEXACT) {
                        int width = cacheValue.width();
                        int height = cacheValue.height();
                        ImageSize size2;
                        if (cacheValue instanceof BitmapImage) {
                            size2 = (ImageSize) DelayUtil.fromRequest(request, ImageExtras.MAX_SIZE);
                        } else {
                            size2 = ImageSize.ORIGINAL;
                        }
                        SizeDimension width1 = size.width;
                        // Non-pixel dimensions count as Integer.MAX_VALUE, and for bitmaps each
                        // side is also capped by the request's MAX_SIZE.
                        int width2 = width1 instanceof PixelDimension ? ((PixelDimension) width1).px : Integer.MAX_VALUE;
                        SizeDimension width3 = size2.width;
                        int requestedWidth = Math.min(width2, width3 instanceof PixelDimension ? ((PixelDimension) width3).px : Integer.MAX_VALUE);
                        SizeDimension height1 = size.height;
                        int height2 = height1 instanceof PixelDimension ? ((PixelDimension) height1).px : Integer.MAX_VALUE;
                        SizeDimension height3 = size2.height;
                        int requestedHeight = Math.min(height2, height3 instanceof PixelDimension ? ((PixelDimension) height3).px : Integer.MAX_VALUE);
                        double widthPercent = (double) requestedWidth / width;
                        double heightPercent = (double) requestedHeight / height;
                        // If either side is unbounded, FIT replaces the requested scale.
                        ScaleMode scaleToUse = (requestedWidth != Integer.MAX_VALUE && requestedHeight != Integer.MAX_VALUE) ? scale : ScaleMode.FIT;
                        int scaleOrdinal = scaleToUse.ordinal();
                        double percentToCheck = widthPercent;
                        int difference;
                        // Scale ordinal 0 compares on the side with the larger ratio, ordinal 1 on
                        // the smaller. Example: cached 200x100 and requested 100x100 give ratios
                        // 0.5 and 1.0; ordinal 0 uses height (difference 0, accepted), while
                        // ordinal 1 uses width (difference 100, ratio 0.5).
                        if (scaleOrdinal != 0) {
                            if (scaleOrdinal != 1) {
                                ErrorUtil.unreachable();
                                return null;
                            }
                            if (widthPercent < heightPercent) {
                                difference = Math.abs(requestedWidth - width);
                            } else {
                                difference = Math.abs(requestedHeight - height);
                                percentToCheck = heightPercent;
                            }
                        } else if (widthPercent > heightPercent) {
                            difference = Math.abs(requestedWidth - width);
                        } else {
                            difference = Math.abs(requestedHeight - height);
                            percentToCheck = heightPercent;
                        }
                        // A difference within 1 pixel always passes. Otherwise precision ordinal 0
                        // needs a ratio of exactly 1.0, and ordinal 1 needs a ratio of at most
                        // 1.0, meaning the cached image is at least as large as needed; in the
                        // example above, ordinal 1 accepts 0.5 and ordinal 0 rejects it.
                        if (difference > 1) {
                            int precisionOrdinal = precision.ordinal();
                            if (precisionOrdinal != 0) {
                                if (precisionOrdinal != 1) {
                                    ErrorUtil.unreachable();
                                    return null;
                                }
                                if (!(percentToCheck <= 1.0d)) {
                                    return null;
                                }
                            } else if (percentToCheck != 1.0d) {
                                return null;
                            }
                        }
                    }
                }
                return cached;
            }
        }
        return null;
    }

    /**
     * Decides media control for the caller in userInfo, using the Context and ContentResolver
     * stored by getInstance. The package must exist; a failed lookup logs a warning and denies.
     */
    public boolean hasMediaControlPermission(SessionCallerInfo mediaSessionManagerCallback) {
        TaggedStateHolder mediaSessionManager = (TaggedStateHolder) this.delegate;
        RemoteUser remoteUserInfo = mediaSessionManagerCallback.userInfo;
        Context context = (Context) mediaSessionManager.primary;
        int uid = remoteUserInfo.uid;
        String packageName = remoteUserInfo.packageName;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (applicationInfo == null) {
                return false;
            }
            // Below SDK 28 the package must belong to the caller's uid, or access is refused.
            if (Build.VERSION.SDK_INT < 28 && applicationInfo.uid != uid) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            CharClassifier.warn("MediaSessionManager", "Package " + packageName + " doesn't exist");
            return false;
        }
        // uid 1000 is the system uid. It and this process's own uid are granted outright, as is a
        // caller for whom checkPermission returns 0 (PERMISSION_GRANTED) for
        // MEDIA_CONTENT_CONTROL, or one that passes either hasPermission check.
        if (uid != 1000 && uid != android.os.Process.myUid()
                && context.checkPermission("android.permission.MEDIA_CONTENT_CONTROL", remoteUserInfo.pid, remoteUserInfo.uid) != 0
                && !mediaSessionManager.hasPermission(remoteUserInfo, "android.permission.STATUS_BAR_SERVICE")
                && !mediaSessionManager.hasPermission(remoteUserInfo, "android.permission.MEDIA_CONTENT_CONTROL")) {
            // Last check: the secure setting lists enabled notification listeners as
            // colon-separated flattened component names, and the caller is granted only if one of
            // them belongs to its package. Unparsable entries are skipped, and a missing setting
            // denies.
            String enabledListeners = Settings.Secure.getString((ContentResolver) mediaSessionManager.secondary, "enabled_notification_listeners");
            if (enabledListeners != null) {
                String[] listeners = enabledListeners.split(":");
                for (int i = 0; i < listeners.length; i++) {
                    ComponentName component = ComponentName.unflattenFromString(listeners[i]);
                    if (component != null && component.getPackageName().equals(packageName)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
