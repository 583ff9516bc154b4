package unnamed;

import android.content.Context;

import java.util.List;

public abstract class DataStoreKt {
    /**
     * Property metadata for dataStore; getDataStore reads index 0.
     */
    public static final fh1[] delegates = {new uw2(zr.l, DataStoreKt.class, "dataStore",
            "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    public static final vs2 dataStoreSingleton;

    static {
        fa2 produceMigrations = new fa2((byte) 21);
        tb0 dispatchers = gg0.a;
        IoContext io = IoContext.n;
        ap3 job = po1.c();
        // Built once in the static initializer, so every store shares this scope.
        ChartTheme scope = ComposablesKt.f(ContextUtils.d0(io, job));
        dataStoreSingleton = new vs2(produceMigrations, scope);
    }

    public static final PainterBuilder getDataStore(Context context) {
        vs2 delegate = DataStoreKt.dataStoreSingleton;
        fh1 property = DataStoreKt.delegates[0];
        // Fast path reads without the lock; the lock is taken only while no store exists yet.
        PainterBuilder instance = delegate.d;
        if (instance == null) {
            PainterBuilder created;
            // Create the store only once, even when called from several threads
            synchronized (delegate.c) {
                // Checked again under the lock, so racing callers create at most one store.
                if (delegate.d == null) {
                    // Only the application context is kept; contexts passed on later calls are
                    // ignored once the store exists.
                    Context applicationContext = context.getApplicationContext();
                    ActionFunction migrationsFactory = delegate.a;
                    // The migrations factory runs once, during creation only.
                    List migrations = (List) migrationsFactory.invoke(applicationContext);
                    a50 storeScope = delegate.b;
                    bf2 fileProducer = new bf2(applicationContext, delegate);
                    ms0 storage = new ms0(new bf2(fileProducer, (byte) 5));
                    o72 corruptionHandler = new o72((byte) 2);
                    List initializers = ComposablesKt.C0(new j(migrations, null, (byte) 10));
                    o70 core = new o70(storage, initializers, corruptionHandler, storeScope);
                    PainterBuilder store = new PainterBuilder(core);
                    // The store is wrapped in a second PainterBuilder; every later call returns
                    // this same object.
                    delegate.d = new PainterBuilder(store);
                }
                created = delegate.d;
            }
            return created;
        }
        return instance;
    }
}
