/*
 * Lazily builds a single preferences DataStore named "settings" for the whole process and hands
 * the same instance to every caller. The static initializer prepares the delegate with a
 * migrations factory that always returns an empty list and a scope on the IO dispatcher backed by
 * a SupervisorJob. getDataStore first reads the cached instance without locking. Only when that is
 * still null does it take the delegate's lock, check again and create the store. The Context is
 * used only on that creation path, and only through its application context.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.io.File;

import java.util.List;

public abstract class DataStoreKt {
    public static final KProperty[] delegates = {new PropertyReference1Impl(CallableReference.NO_RECEIVER, DataStoreKt.class, "dataStore",
            "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    public static final DataStoreDelegate dataStoreSingleton;

    static {
        // Because this factory always yields an empty list, no data migrations run when the store
        // is first opened.
        Function1 produceMigrations = ctx -> java.util.Collections.emptyList();
        kotlin.coroutines.CoroutineContext io = Dispatchers.getIO();
        kotlinx.coroutines.CompletableJob job = SupervisorKt.SupervisorJob(null);
        // This scope is handed to the store and is where its coroutines run. The SupervisorJob
        // keeps one failed child from cancelling the scope's other children.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(io.plus(job));
        dataStoreSingleton = new DataStoreDelegate("settings", produceMigrations, scope);
    }

    public static final DataStore<Preferences> getDataStore(Context context) {
        DataStoreDelegate delegate = DataStoreKt.dataStoreSingleton;
        KProperty property = DataStoreKt.delegates[0];
        // Fast path: once the store exists, this unsynchronized read returns it and skips the
        // lock.
        DataStore<Preferences> instance = delegate.d;
        if (instance == null) {
            DataStore<Preferences> created;
            // Create the store only once, even when called from several threads
            synchronized (delegate.c) {
                // Re-check under the lock because another thread may have created the store
                // between the first read and acquiring the lock; without it two stores could be
                // opened on the same file.
                if (delegate.d == null) {
                    // The application context feeds both the migrations factory and the files
                    // directory, so which Context the first caller passes does not change the
                    // result.
                    Context applicationContext = context.getApplicationContext();
                    Function1 migrationsFactory = delegate.a;
                    List migrations = (List) migrationsFactory.invoke(applicationContext);
                    CoroutineScope storeScope = delegate.b;
                    // context.filesDir/datastore/<name>.preferences_pb, as preferencesDataStoreFile names it.
                    kotlin.jvm.functions.Function0<File> fileProducer = () -> new File(applicationContext.getFilesDir(), "datastore/" + delegate.name + ".preferences_pb");
                    // The factory wraps the core store in a PreferenceDataStore; every later call
                    // returns this same object.
                    delegate.d = PreferenceDataStoreFactory.INSTANCE.create(null, migrations, storeScope, fileProducer);
                }
                // Read back under the lock, so a thread that lost the race returns the instance
                // another thread created.
                created = delegate.d;
            }
            return created;
        }
        return instance;
    }
}
