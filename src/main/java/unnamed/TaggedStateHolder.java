/*
 * Packs many unrelated small behaviours into one class. Each constructor sets the byte type and
 * fills the untyped slots primary and secondary with what that behaviour needs, and each instance
 * method casts the slots back to the types its constructor stored. Most methods therefore work
 * only on a holder built by the matching constructor. Several methods keep state in secondary
 * between calls: the one-entry artwork cache, the cached unmodifiable map, the current animation
 * state and the accepted options. The static helpers filter option maps and decide lifecycle
 * ownership and hardware-bitmap use without instance state.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds one of several small behaviours; {@code type} selects which one the two slots serve.
 */
public final class TaggedStateHolder implements ArtworkLoader, ResponseCallAdapter, ConfigSource, ManifestParser, DisposableFactory, ResponseCallback, SupportCheck {
   /**
    * Only cancel reads this field; every other method relies on which constructor filled the
    * slots.
    */
   public byte type;
   /**
    * Contents depend on the constructor used, and some methods replace them on later calls.
    */
   public Object primary;
   public Object secondary;

   public  TaggedStateHolder(Object value) {
      // Type 25: the byte constructor puts a state holding false into primary, and secondary then
      // gets a state wrapping value.
      this((byte)25);
      this.secondary = CommonUtils.stateOf(value);
      CommonUtils.stateOf(value);
   }

   public  TaggedStateHolder(Object primary, Object secondary, byte type) {
      // Stores all three values exactly as given, with no checking against the type.
      this.type = type;
      this.primary = primary;
      this.secondary = secondary;
   }

   public  TaggedStateHolder(byte type, boolean unused) {
      // Both slots stay null.
      this.type = type;
   }

   public  TaggedStateHolder(SuspendFunction loader) {
      this.type = 2;
      this.primary = loader;
      Object service;
      // Picks the object that withoutHardwareConfig and buildConfig later cast to
      // HardwareBitmapService. With the quirk flag set it is a false flag; on SDK 26 or 27 it is a
      // marker; otherwise, for example on SDK 28, it is a true flag.
      if (BitmapQuirks.hardwareDisabled) {
         service = new TaggedFlag((byte)1, false);
      } else {
         int sdk = Build.VERSION.SDK_INT;
         if (sdk != 26 && sdk != 27) {
            service = new TaggedFlag((byte)1, true);
         } else {
            service = new TaggedMarker((byte)27);
         }
      }

      this.secondary = service;
   }

   public  TaggedStateHolder(RowDataSource source, SeriesRowContent content, RowConfig config) {
      // The config argument is not stored.
      this.type = 28;
      this.primary = source;
      this.secondary = content;
   }

   public  TaggedStateHolder(CancellableTask task) {
      this.type = 27;
      this.primary = task;
      // Starts at 0; cancel consults it before cancelling the task.
      this.secondary = new AtomicFlag(0);
   }

   public  TaggedStateHolder(ArtworkLoader loader) {
      this.type = 5;
      // Secondary starts null, so the first lookup of any kind always reaches the wrapped loader.
      this.primary = loader;
   }

   /** The session's loaders are all ArtworkLoaders: the caching loader (type 5) over one. */
   public  TaggedStateHolder(BitmapLoader loader) {
      this.type = 5;
      // The cast throws ClassCastException for a loader that is not an ArtworkLoader.
      this.primary = (ArtworkLoader)loader;
   }

   public  TaggedStateHolder(View view) {
      this.type = 0;
      this.primary = view;
      // The lazy value is read by getInputMethodManager, so its computation waits until that first
      // call.
      this.secondary = CoroutineBuilders.lazy(new TaggedFunction(this, (byte)19));
   }

   public  TaggedStateHolder(Context context) {
      this(context, new HttpConfigSource());
   }

   public  TaggedStateHolder(Context context, HttpConfigSource source) {
      this.type = 9;
      // Keeps the application context instead of the passed one; getConfig and hasPermission use
      // it.
      this.primary = context.getApplicationContext();
      this.secondary = source;
   }

   public  TaggedStateHolder(EventFlags eventFlags, SparseArray eventTimes) {
      this.type = 1;
      this.primary = eventFlags;
      // Sized to the number of set flags and filled in flag order. getClass throws
      // NullPointerException when eventTimes has no entry for a set event.
      SparseArray times = new SparseArray(eventFlags.flags.size());

      for(int i = 0; i < eventFlags.flags.size(); ++i) {
         int event = eventFlags.flagAt(i);
         Player time = (Player)eventTimes.get(event);
         time.getClass();
         times.append(event, time);
      }

      this.secondary = times;
   }

   public  TaggedStateHolder(ApiCall call, ApiCallback callback) {
      this.type = 26;
      // The slots are swapped compared with other constructors: load and onError read the call
      // from secondary and the callback from primary.
      this.secondary = call;
      this.primary = callback;
   }

   public  TaggedStateHolder(MediaCodec.CryptoInfo cryptoInfo) {
      this.type = 7;
      this.primary = cryptoInfo;
      // A zeroed pattern object is kept ready next to the crypto info.
      this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
   }

   public  TaggedStateHolder(ArrayList colors, ArrayList stops) {
      this.type = 17;
      // Type 17 gradient: colors and stops are unboxed in parallel. stops needs at least as many
      // entries as colors, and a null element throws on unboxing. Colors [c1, c2] with stops [0,
      // 1] become int[]{c1, c2} and float[]{0, 1}.
      int size = colors.size();
      this.primary = new int[size];
      this.secondary = new float[size];

      for(int i = 0; i < size; ++i) {
         ((int[])this.primary)[i] = (Integer)colors.get(i);
         ((float[])this.secondary)[i] = (Float)stops.get(i);
      }

   }

   public  TaggedStateHolder(int startColor, int endColor) {
      this.type = 17;
      this.primary = new int[]{startColor, endColor};
      // Two colors are spread evenly, at stops 0 and 1.
      this.secondary = new float[]{0.0F, 1.0F};
   }

   public  TaggedStateHolder(WatchedEditText editText) {
      this.type = 12;
      this.primary = editText;
      // The watcher is attached before the editable factory is swapped in.
      EditTextWatcher watcher = new EditTextWatcher(editText);
      this.secondary = watcher;
      editText.addTextChangedListener(watcher);
      // The shared editable factory is created once, under its lock.
      if (WatcherEditableFactory.instance == null) {
         Object lock = WatcherEditableFactory.lock;
         synchronized(lock) {
            // The check is repeated inside the lock so two threads cannot both create and publish
            // a factory.
            if (WatcherEditableFactory.instance == null) {
               WatcherEditableFactory factory = new WatcherEditableFactory();
               try {
                  // Looks up the class without initializing it. Any failure is swallowed, and the
                  // factory is still published.
                  WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
               } catch (Throwable ignored) {
               }

               WatcherEditableFactory.instance = factory;
            }
         }
      }

      editText.setEditableFactory(WatcherEditableFactory.instance);
   }

   public  TaggedStateHolder(int startColor, int centerColor, int endColor) {
      this.type = 17;
      this.primary = new int[]{startColor, centerColor, endColor};
      // Three colors sit at stops 0, 0.5 and 1.
      this.secondary = new float[]{0.0F, 0.5F, 1.0F};
   }

   public  TaggedStateHolder(ConstructorSupplier supplier) {
      this.type = 10;
      this.primary = supplier;
      // False means the extension class has not been found missing. createExtractor also locks on
      // this object.
      this.secondary = new AtomicBoolean(false);
   }

   public  TaggedStateHolder(IBinder binder, Bundle extras) {
      this.type = 22;
      // sendMessage sends through this Messenger, wrapped around the binder.
      this.primary = new Messenger(binder);
      this.secondary = extras;
   }

   public  TaggedStateHolder(ControllerImpl controller, Looper looper) {
      this.type = 23;
      this.secondary = controller;
      // postCallback posts to this Handler; flushCommands uses the controller held in secondary.
      this.primary = new Handler(looper, new TaggedHandlerCallback(this, (byte)1));
   }

   public  TaggedStateHolder(byte type) {
      this.type = type;
      switch(type) {
         case 13:
            // Type 13: data written through the DataOutputStream lands in this buffer, which
            // starts with room for 512 bytes.
            ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
            this.primary = stream;
            this.secondary = new DataOutputStream(stream);
            break;
         case 14:
            // Type 14: holds the key map and the accepted options that updateOptions checks and
            // replaces.
            this.primary = new HashMap();
            this.secondary = OptionSet.EMPTY;
            break;
         case 16:
            this.primary = new ArrayList();
            this.secondary = new ArrayList();
            break;
         case 18:
            // Type 18: secondary stays null until getUnmodifiableMap caches a snapshot there.
            this.primary = new HashMap();
            break;
         case 21:
            ImageContext converter = Converters.floatConverter;
            Float initialValue = 0.0F;
            // Type 21: the animation starts at 0 with primary, the running job, still null.
            this.secondary = new AnimationState(converter, initialValue, (ImageData)converter.toVector.invoke(initialValue), Long.MIN_VALUE, Long.MIN_VALUE, false);
            break;
         case 25:
            this.primary = CommonUtils.stateOf(Boolean.FALSE);
            break;
         default:
            // Any other type, including types used with the two-argument byte constructor paths,
            // gets two toggles set to true.
            this.primary = new ToggleState(true);
            this.secondary = new ToggleState(true);
      }

   }

   private final void init() {
   }

   public static OptionSet retainKeys(OptionSet options, List keys) {
      // Throws NullPointerException for null options. The result is a new OptionSet, and the
      // original is left as it was.
      options.getClass();
      HashMap retained = new HashMap(options.values);
      HashSet wanted = new HashSet(keys);
      Iterator iterator = options.values.keySet().iterator();

      // Walks the original key set while removing from the copy, so the iteration is not
      // disturbed. With values {a:1, b:2} and keys [a, c], the result is {a:1}; c is ignored.
      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         if (!wanted.contains(key)) {
            retained.remove(key);
         }
      }

      return new OptionSet(retained);
   }

   public static LifecycleHandle findOwner(CoroutineScope2 request) {
      ImageTarget target = request.target;
      Context context;
      // A view-backed target supplies the view's context, which may differ from the request's own.
      if (target instanceof ViewBackedTarget) {
         context = ((ViewBackedTarget)target).getView().getContext();
      } else {
         context = request.context;
      }

      // Unwraps ContextWrapper layers until one provides a lifecycle. Returns null once the chain
      // reaches a context that is neither.
      while(!(context instanceof LifecycleProvider)) {
         if (!(context instanceof ContextWrapper)) {
            return null;
         }

         context = ((ContextWrapper)context).getBaseContext();
      }

      return ((LifecycleProvider)context).getLifecycle();
   }

   public static boolean canUseHardwareBitmap(CoroutineScope2 request, Bitmap.Config config) {
      // Configs other than HARDWARE are always usable.
      if (config == Bitmap.Config.HARDWARE) {
         if ((Boolean)DelayUtil.getRequestExtra(request, ImageExtras.allowHardware)) {
            ImageTarget target = request.target;
            if (!(target instanceof ViewBackedTarget)) {
               return true;
            }

            View view = ((ViewBackedTarget)target).getView();
            // A hardware bitmap is refused only for an attached view that is not hardware
            // accelerated, or when the request's allowHardware extra is false.
            if (!view.isAttachedToWindow() || view.isHardwareAccelerated()) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public void resetAnimation() {
      // Cancels any running settle job, then restarts the state at 0.
      Job2 job = (LaunchedJob)this.primary;
      if (job != null) {
         job.cancel(null);
      }

      this.secondary = new AnimationState(Converters.floatConverter, 0.0F, null, 60);
   }

   public ImageOptions withoutHardwareConfig(ImageOptions options) {
      RequestExtras extras = options.extras;
      ExtrasKey configKey = ImageExtras.bitmapConfig;
      boolean changed;
      // Falls back to ARGB_8888 only when HARDWARE is requested and the service disallows it off
      // the main thread. The extras are copied, so the given options stay unchanged.
      if ((Bitmap.Config)DelayUtil.getOptionExtra(options, configKey) == Bitmap.Config.HARDWARE && !((HardwareBitmapService)this.secondary).allowHardwareWorkerThread()) {
         extras.getClass();
         Map entries = extras.entries;
         entries.getClass();
         Map map = new LinkedHashMap(entries);
         Bitmap.Config config = Bitmap.Config.ARGB_8888;
         if (config != null) {
            map.put(configKey, config);
         } else {
            map.remove(configKey);
         }

         extras = new RequestExtras(MapUtils.toImmutableMap(map));
         changed = true;
      } else {
         changed = false;
      }

      if (changed) {
         return new ImageOptions(options.context, options.size, options.scale, options.precision, options.diskCacheKey, options.fileSystem, options.memoryCachePolicy, options.diskCachePolicy, options.networkCachePolicy, extras);
      } else {
         return options;
      }
   }

   public void animateDelta(float delta, Density density, CoroutineScope scope) {
      // Deltas up to one dp are ignored; at density 2 anything up to 2 px does nothing.
      if (!(delta <= density.dpToPx(1.0F))) {
         StateSnapshot snapshot = DispatcherSwitcher.currentSnapshot();
         ActionFunction readObserver;
         if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
         } else {
            readObserver = null;
         }

         // The current value is read without registering a snapshot read. The finally block
         // restores the previous snapshot and observer even if the work throws.
         StateSnapshot current = DispatcherSwitcher.makeCurrentNonObservable(snapshot);

         try {
            float value = ((Number)((AnimationState)this.secondary).valueState.getValue()).floatValue();
            Job2 job = (LaunchedJob)this.primary;
            if (job != null) {
               job.cancel(null);
            }

            AnimationState state = (AnimationState)this.secondary;
            // A running animation continues from its current value minus delta (value -10, delta 5
            // gives -15). An idle one starts from -delta.
            if (state.isRunning) {
               this.secondary = AnimationStates.copy(state, value - delta, 0.0F, 30);
            } else {
               this.secondary = new AnimationState(Converters.floatConverter, -delta, null, 60);
            }

            // The new job replaces the cancelled one in primary, so at most one settle job is
            // tracked.
            this.primary = CoroutineBuilders.launch(scope, null, new PlaybackRequest(this, null, (byte)5), 3);
         } finally {
            DispatcherSwitcher.restoreNonObservable(snapshot, current, readObserver);
         }

      }
   }

   @Override
   public boolean isSupported(PlayerControlsHost host) {
      return true;
   }

   @Override
   public Disposable apply() {
      // Subscribes whatever secondary holds to the node state held in primary.
      return ((LayoutNodeState)this.primary).subscribe(this.secondary);
   }

   @Override
   public void load(RawResponse rawResponse) {
      ApiCallback callback = (ApiCallback)this.primary;
      ApiCall call = (ApiCall)this.secondary;

      ParsedResponse response;
      // A parse failure goes to onFailure, and onResponse is then skipped. Non-fatal exceptions
      // thrown by either callback are printed and never propagated.
      try {
         response = call.parseResponse(rawResponse);
      } catch (Throwable e) {
         MatrixUtils.throwIfFatal(e);

         try {
            callback.onFailure(call, e);
         } catch (Throwable failure) {
            MatrixUtils.throwIfFatal(failure);
            failure.printStackTrace();
            return;
         }

         return;
      }

      try {
         // An exception from onResponse is not routed to onFailure.
         callback.onResponse(call, response);
      } catch (Throwable e) {
         MatrixUtils.throwIfFatal(e);
         e.printStackTrace();
      }
   }

   @Override
   public Type getTypeToken() {
      return (Type)this.primary;
   }

   @Override
   public void cancel() {
      // Type 19 cancels nothing. Other holders cancel the task unless the flag's compareAndSet(1,
      // 1) succeeds.
      switch(this.type) {
         case 19:
            break;
         default:
            if (!((AtomicFlag)this.secondary).compareAndSet(1, 1)) {
               ((CancellableTask)this.primary).cancel();
            }
            break;
      }
   }

   @Override
   public Object wrapCallback(ApiCall call) {
      Executor executor = (Executor)this.secondary;
      // With no executor the call is returned unwrapped.
      return (Object)(executor == null ? call : new ExecutorCallbackCall(executor, call));
   }

   @Override
   public BitmapFuture getCachedResource(Uri uri) {
      CachedLoad last = (CachedLoad)this.secondary;
      // One-entry cache keyed on the last URI. The sequence A, A, B, A calls the wrapped loader
      // three times, and a hit returns the very same future.
      if (last != null) {
         Uri lastUri = (Uri)last.uri;
         if (lastUri != null && lastUri.equals(uri)) {
            BitmapFuture result = (BitmapFuture)((CachedLoad)this.secondary).result;
            result.getClass();
            return result;
         }
      }

      BitmapFuture future = ((ArtworkLoader)this.primary).getCachedResource(uri);
      this.secondary = new CachedLoad(uri, future);
      return future;
   }

   @Override
   public void onError(IOException error) {
      ApiCallback callback = (ApiCallback)this.primary;
      ApiCall call = (ApiCall)this.secondary;

      try {
         // Non-fatal exceptions thrown by the callback are printed instead of thrown.
         callback.onFailure(call, error);
      } catch (Throwable failure) {
         MatrixUtils.throwIfFatal(failure);
         failure.printStackTrace();
      }
   }

   @Override
   public BitmapFuture getCachedResourceFor(TrackMetadata metadata) {
      CachedLoad last = (CachedLoad)this.secondary;
      // A hit matches either the cached URI or the cached bytes by content.
      if (last != null) {
         Uri lastUri = (Uri)last.uri;
         if (lastUri != null && lastUri.equals(metadata.artworkUri)) {
            BitmapFuture result = (BitmapFuture)((CachedLoad)this.secondary).result;
            result.getClass();
            return result;
         }

         byte[] lastData = (byte[])last.data;
         if (lastData != null && Arrays.equals(lastData, metadata.artworkData)) {
            BitmapFuture result = (BitmapFuture)((CachedLoad)this.secondary).result;
            result.getClass();
            return result;
         }
      }

      BitmapFuture future = ((ArtworkLoader)this.primary).getCachedResourceFor(metadata);
      // A null future is returned without replacing the cached entry.
      if (future == null) {
         return null;
      } else {
         this.secondary = new CachedLoad(metadata, future);
         return future;
      }
   }

   @Override
   public BaseRequest loadWithInterceptors(Uri uri, ManifestInput input) throws IOException {
      BaseRequest manifest = ((ManifestParser)this.primary).loadWithInterceptors(uri, input);
      List keys = (List)this.secondary;
      // Keys are applied only when the list is non-null and non-empty; otherwise the parsed
      // manifest is returned unchanged.
      if (keys != null && !keys.isEmpty()) {
         manifest = (BaseRequest)manifest.copyWithKeys(keys);
      }

      return manifest;
   }

   @Override
   public BitmapFuture getCachedBytes(byte[] data) {
      CachedLoad last = (CachedLoad)this.secondary;
      // The byte arrays are compared by content, not by reference.
      if (last != null) {
         byte[] lastData = (byte[])last.data;
         if (lastData != null && Arrays.equals(lastData, data)) {
            BitmapFuture result = (BitmapFuture)((CachedLoad)this.secondary).result;
            result.getClass();
            return result;
         }
      }

      BitmapFuture future = ((ArtworkLoader)this.primary).getCachedBytes(data);
      this.secondary = new CachedLoad(data, future);
      return future;
   }

   public boolean isAttributeSet(int event) {
      // Reads the set flags of the type 1 holder.
      return ((EventFlags)this.primary).flags.get(event);
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   public void postCallback(final PendingCallback callback) {
      // The empty block still waits for any thread holding the callback's monitor before posting.
      synchronized(callback) {
      }

      Handler handler = (Handler)this.primary;
      // Without a handler the callback is dropped.
      if (handler != null) {
         handler.post(new TaggedRunnable(this, callback, (byte)3));
      }
   }

   @Override
   public SourceConfig getConfig() {
      // Builds a new config object on every call.
      return new ContextSourceConfig((Context)this.primary, ((HttpConfigSource)this.secondary).getConfig());
   }

   public void flushCommands() {
      ControllerImpl controller = (ControllerImpl)this.secondary;
      IInterface session = controller.session;
      // Sends only to a live session binder; a RemoteException is logged and not thrown.
      if (session != null && session.asBinder().isBinderAlive()) {
         try {
            controller.session.flushCommandQueue(controller.stub);
         } catch (RemoteException e) {
            CharClassifier.warn("MCImplBase", "Error in sending flushCommandQueue", e);
         }
      }

   }

   public ContainerExtractor createExtractor(Object... arguments) {
      AtomicBoolean loaded = (AtomicBoolean)this.secondary;
      Constructor constructor = null;
      // Looks up the constructor under the flag's lock. A ClassNotFoundException sets the flag, so
      // every later call returns null without retrying. Any other lookup error is rethrown as a
      // RuntimeException.
      synchronized(loaded) {
         if (!((AtomicBoolean)this.secondary).get()) {
            try {
               constructor = ((ConstructorSupplier)this.primary).getConstructor();
            } catch (ClassNotFoundException e) {
               ((AtomicBoolean)this.secondary).set(true);
            } catch (Exception e) {
               throw new RuntimeException("Error instantiating extension", e);
            }
         }
      }

      if (constructor == null) {
         return null;
      } else {
         try {
            // The instance is created outside the lock, and its failures are wrapped in
            // IllegalStateException.
            return (ContainerExtractor)constructor.newInstance(arguments);
         } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
         }
      }
   }

   public InputMethodManager getInputMethodManager() {
      return (InputMethodManager)((LazyValue)this.secondary).getValue();
   }

   public synchronized Map getUnmodifiableMap() {
      // Builds the unmodifiable copy once and then returns that same snapshot; changes made to
      // primary afterwards do not appear.
      Map cached = (Map)this.secondary;
      Map result = cached;
      if (cached == null) {
         result = Collections.unmodifiableMap(new HashMap((HashMap)this.primary));
         this.secondary = result;
      }

      return result;
   }

   public boolean hasPermission(RemoteUserInfo userInfo, String permission) {
      int pid = userInfo.pid;
      Context context = (Context)this.primary;
      boolean granted;
      // A negative pid checks the package name through the package manager; otherwise pid and uid
      // are checked. Either way 0, PERMISSION_GRANTED, means granted.
      if (pid < 0 ? context.getPackageManager().checkPermission(permission, userInfo.packageName) == 0 : context.checkPermission(permission, pid, userInfo.uid) == 0) {
         granted = true;
      } else {
         granted = false;
      }

      return granted;
   }

   public void updateOptions(OptionSet options) {
      // Iterates a copy of the key map. Each null-key entry requires the new and old options to
      // agree on that entry's keys. A non-null key reports through KeyChecks and returns without
      // storing. Only when every entry passes are the options replaced.
      Iterator iterator = (new HashMap((HashMap)this.primary)).entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         if (entry.getKey() == null) {
            List keys = (List)entry.getValue();
            if (!retainKeys(options, keys).equals(retainKeys((OptionSet)this.secondary, keys))) {
               throw null;
            }
         } else {
            KeyChecks.onUnexpectedKey();
            return;
         }
      }

      this.secondary = options;
   }

   public void notifyFontLoaded(TypefaceResult fontResult) {
      TaskExecutor executor = (TaskExecutor)this.secondary;
      PainterBuilder callback = (PainterBuilder)this.primary;
      int result = fontResult.result;
      // A result of 0 delivers the typeface; any other value delivers that code as a failure. Both
      // run on the executor.
      if (result == 0) {
         Typeface typeface = fontResult.typeface;
         executor.execute(new TypefaceTask(callback, typeface, (byte)1));
      } else {
         executor.execute(new FontFailureTask(callback, result));
      }

   }

   public ImageOptions buildConfig(CoroutineScope2 request, ImageSize size) {
      Context context = request.context;
      ImageScale scale = request.scale;
      ImagePrecision precision = request.precision;
      ImageFileSystem fileSystem = request.fileSystem;
      CachePolicy memoryCachePolicy = request.memoryCachePolicy;
      CachePolicy diskCachePolicy = request.diskCachePolicy;
      CachePolicy networkCachePolicy = request.networkCachePolicy;
      ExtrasKey configKey = ImageExtras.bitmapConfig;
      Bitmap.Config requestedConfig = (Bitmap.Config)DelayUtil.getRequestExtra(request, configKey);
      ExtrasKey rgb565Key = ImageExtras.allowRgb565;
      boolean allowRgb565 = (Boolean)DelayUtil.getRequestExtra(request, rgb565Key);
      ExtrasKey transformationsKey = TransformationExtras.transformations;
      boolean transformationsValid;
      // Transformations force ARGB_8888 when the requested config is not in the valid list.
      if (!((List)DelayUtil.getRequestExtra(request, transformationsKey)).isEmpty() && !ArrayUtils.contains(BitmapConfigs.validTransformationConfigs, (Bitmap.Config)DelayUtil.getRequestExtra(request, configKey))) {
         transformationsValid = false;
      } else {
         transformationsValid = true;
      }

      boolean hardwareValid;
      // allowHardwareMainThread is asked only when canUseHardwareBitmap already allows HARDWARE.
      // For example, HARDWARE requested for an attached, non-accelerated view falls back to
      // ARGB_8888.
      if ((Bitmap.Config)DelayUtil.getRequestExtra(request, configKey) == Bitmap.Config.HARDWARE && (!canUseHardwareBitmap(request, (Bitmap.Config)DelayUtil.getRequestExtra(request, configKey)) || !((HardwareBitmapService)this.secondary).allowHardwareMainThread(size))) {
         hardwareValid = false;
      } else {
         hardwareValid = true;
      }

      Bitmap.Config config;
      if (!transformationsValid || !hardwareValid) {
         config = Bitmap.Config.ARGB_8888;
      } else {
         config = requestedConfig;
      }

      boolean useRgb565;
      // RGB_565 is allowed only with the request allowing it, no transformations and a config
      // other than ALPHA_8.
      if (allowRgb565 && ((List)DelayUtil.getRequestExtra(request, transformationsKey)).isEmpty() && config != Bitmap.Config.ALPHA_8) {
         useRgb565 = true;
      } else {
         useRgb565 = false;
      }

      Map extras = MapCapacity.plus(request.defaults.extras.entries, request.extras.entries);
      extras = new LinkedHashMap(extras);
      // Only values that differ from what the request asked for are written back into the merged
      // extras.
      if (config != (Bitmap.Config)DelayUtil.getRequestExtra(request, configKey)) {
         if (config != null) {
            extras.put(configKey, config);
         } else {
            extras.remove(configKey);
         }
      }

      if (useRgb565 != (Boolean)DelayUtil.getRequestExtra(request, rgb565Key)) {
         extras.put(rgb565Key, useRgb565);
      }

      RequestExtras mergedExtras = new RequestExtras(MapUtils.toImmutableMap(extras));
      // The disk cache key is always null here.
      return new ImageOptions(context, size, scale, precision, null, fileSystem, memoryCachePolicy, diskCachePolicy, networkCachePolicy, mergedExtras);
   }

   public void sendMessage(int what, Bundle data, Messenger replyTo) throws RemoteException {
      Messenger messenger = (Messenger)this.primary;
      // Nothing is sent to a dead binder. Every message is tagged with arg1 = 1 and carries the
      // given reply Messenger.
      if (messenger.getBinder().isBinderAlive()) {
         Message message = Message.obtain();
         message.what = what;
         message.arg1 = 1;
         if (data != null) {
            message.setData(data);
         }

         message.replyTo = replyTo;
         messenger.send(message);
      }

   }

   /** animateDelta's job (kind 5): the offset settles back to 0 (OffsetAnimations.settle). */
   public static final class PlaybackRequest implements kotlin.jvm.functions.Function2<Object, Object, Object> {
      private final TaggedStateHolder holder;

      public PlaybackRequest(TaggedStateHolder holder, Object completion, byte kind) {
         // Only the holder is kept; completion and kind are not stored.
         this.holder = holder;
      }

      @Override
      public Object invoke(Object scope, Object continuation) {
         return OffsetAnimations.settle(holder, (kotlin.coroutines.Continuation) continuation);
      }
   }
}
