/*
 * Application subclass that builds the app-wide preference and stream repositories in onCreate,
 * publishes itself through the static instance, and starts the work that runs for the life of the
 * process. It wraps the default uncaught-exception handler, and starts a daemon worker thread and
 * an AppLaunchBlock coroutine only when the process name equals the package name. It then launches
 * four BackgroundTask coroutines in every process. The volatile settings fields are state shared
 * with those tasks. As a ContextFactory, create builds a PainterWrapper from a fixed TrackState.
 */
package tv.dalritix.app;

import android.app.Application;
import android.os.Build;

public final class DalritixApp extends Application implements unnamed.ContextFactory {

    /**
     * Set at the end of onCreate, after prefs and repo exist, and null until then.
     */
    public static tv.dalritix.app.DalritixApp instance;

    public unnamed.AppStateRepository prefs;
    public unnamed.StreamRepository repo;

    /**
     * The SupervisorJob keeps a failure in one launched child from cancelling its siblings, and
     * children start on the Default dispatcher rather than the main thread.
     */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
            kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(
                    kotlinx.coroutines.Dispatchers.getDefault()));

    /**
     * Read and written from different threads; volatile makes each single write visible to other
     * threads, though a read followed by a write is not atomic.
     */
    public volatile String preferredMode = "auto";
    public volatile int timeoutMillis = 1500;
    public volatile boolean enabled = true;
    /** The VLC screen's names for timeoutMillis and enabled; BackgroundTask keeps them equal. */
    public volatile int cachingMs = 1500;
    public volatile boolean normalizeVolume = true;

    /**
     * Each call makes a fresh ServiceRegistry and builder; the video, audio, text and attachment
     * lists stay empty, and the last list holds one RegistryEntry wrapping that registry.
     */
    @Override public unnamed.SuspendFunction create(android.content.Context ctx) {
        final android.content.Context appCtx = ctx;
        final unnamed.PainterWrapper builder = new unnamed.PainterWrapper(appCtx);

        java.util.ArrayList video  = new java.util.ArrayList<>();
        java.util.ArrayList audio  = new java.util.ArrayList<>();
        java.util.ArrayList text   = new java.util.ArrayList<>();
        java.util.ArrayList attachments = new java.util.ArrayList<>();
        java.util.ArrayList ids    = new java.util.ArrayList<>();

        unnamed.ServiceRegistry reg = new unnamed.ServiceRegistry();

        ids.add(new unnamed.RegistryEntry(reg, (byte) 0));

        builder.state = new unnamed.TrackState(
                unnamed.ListUtil.immutable(video),
                unnamed.ListUtil.immutable(audio),
                unnamed.ListUtil.immutable(text),
                unnamed.ListUtil.immutable(attachments),
                unnamed.ListUtil.immutable(ids)
        );

        return builder.build();
    }

    /**
     * Throws the Kotlin uninitialized-property exception naming "prefs" if onCreate has not
     * assigned it yet; the throw null after it is never reached and only satisfies the compiler.
     */
    public unnamed.AppStateRepository getPrefs() {
        unnamed.AppStateRepository prefs = this.prefs;
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        return prefs;
    }

    /**
     * Same guard as getPrefs, for repo.
     */
    public unnamed.StreamRepository getRepo() {
        unnamed.StreamRepository repo = this.repo;
        if (repo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("repo");
            throw null;
        }
        return repo;
    }

    @Override public void onCreate() {
        super.onCreate();
        // prefs must be assigned first, because the repo constructor reads it through getPrefs,
        // which would throw while it is still null.
        prefs = new unnamed.AppStateRepository(this);
        repo = new unnamed.StreamRepository(getPrefs());
        instance = this;

        final String boot_reason = unnamed.DiagReporter.bootReason;

        // -- install crash reporter --
        final Thread.UncaughtExceptionHandler crash_pipe = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is read before the new one is installed and handed to
        // CrashReporter; reading it afterwards would return the CrashReporter itself.
        Thread.setDefaultUncaughtExceptionHandler(new unnamed.CrashReporter(crash_pipe));

        // -- only in the main process, not in other processes --
        final String process_name = Build.VERSION.SDK_INT >= 28 ? android.app.Application.getProcessName() : getPackageName();
        if (java.util.Objects.equals((String)process_name,(String)getPackageName())) {
            Thread worker = new Thread(new unnamed.WorkerRunnable((byte)1));
            // Daemon, so this thread alone does not keep the JVM running.
            worker.setDaemon(true);
            worker.start();
        }

        if (java.util.Objects.equals(process_name, getPackageName())) {
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new unnamed.AppLaunchBlock(this, null, (byte)3));
        }

        // Assigned before the background tasks below are launched.
        getRepo().liveExtension = "ts";

        // Tasks 1 to 4 run in every process, unlike the worker and AppLaunchBlock above.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new unnamed.BackgroundTask(this, null, (byte)1));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new unnamed.BackgroundTask(this, null, (byte)2));

        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new unnamed.BackgroundTask(this, null, (byte)3));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new unnamed.BackgroundTask(this, null, (byte)4));
    }
}
