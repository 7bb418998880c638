/*
 * Builds one DataStore for a given file name and gives blocking access to it. The constructor
 * assembles the serializer, the migration producer and a coroutine context. It then creates the
 * store under double-checked locking and caches it in the descriptor's cached field. runMigration
 * and readValue wrap their work in a block and pass it to BlockingRunner.runBlocking, so the
 * caller waits on its own thread.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DataStoreManager {


    public final ThreadLocal scopeHolder;
    public final String fileName;
    public final ChannelState dataStore;
    /**
     * Property reference that describes the dataStore delegate; the constructor only null-checks
     * it.
     */
    public static final PropertyDelegate[] PROPERTIES = {new PropertyReference(Sentinel.INSTANCE, DataStoreManager.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)};

    public DataStoreManager(Context context, String fileName) {
        super();
        this.fileName = fileName;
        this.scopeHolder = new ThreadLocal();
        Object initialValue = ChannelState.DEFAULT_VALUE;
        // PathResolver plays two roles over this manager: tag 0 is wrapped into serializerWrapper,
        // and tag 1 is invoked later to produce the migration list from a Context.
        PathResolver serializer = new PathResolver(this, (byte) 0);
        ChannelState serializerWrapper = new ChannelState(serializer, (byte) 28);
        PathResolver produceMigrations = new PathResolver(this, (byte) 1);
        CoroutineDispatcher producerScope = Dispatchers.DEFAULT;
        CoroutineDispatcher scopeProvider = IoDispatcher.INSTANCE;
        ExceptionHandler taskExecutor = new ExceptionHandler();
        scopeProvider.getClass();
        // Work runs on the IO dispatcher combined with an ExceptionHandler. If that context has no
        // Jobs element, a SupervisorJobImpl is added, so the store always has a parent job.
        Chainable context_ = CoroutineFactory.combine(scopeProvider, taskExecutor);
        Element job_ = context_.get(Key.Jobs);
        if (job_ == null) {
            SupervisorJobImpl job = new SupervisorJobImpl();
            context_ = context_.plus(job);
        }
        ContextHolder contextHolder = new ContextHolder(context_);
        StoreDescriptor factory = new StoreDescriptor(fileName, serializerWrapper, produceMigrations, contextHolder);
        Object originalDelegate = DataStoreManager.PROPERTIES[0];
        originalDelegate.getClass();
        // The unlocked read skips locking once cached is set, and the second read inside the lock
        // stops two threads from each building a store.
        ChannelState INSTANCE$iv = (ChannelState) factory.cached;
        if (INSTANCE$iv == null) {
            SynchronizedObject lock$iv = factory.lock;
            synchronized (lock$iv) {
                if ((ChannelState) factory.cached == null) {
                    // Migrations and the data source are built from the application context rather
                    // than the one passed in.
                    Context appContext = context.getApplicationContext();
                    appContext.getClass();
                    List migrations = (List) produceMigrations.invoke((Context) appContext);
                    Supplier serializer0 = new Supplier((Context) appContext, factory, (byte) 1);
                    Object obj = Memoizer.DEFAULT;
                    DispatchTask callable = new DispatchTask((Supplier) serializer0, (byte) 2);
                    Memoizer dataSource = new Memoizer((DispatchTask) callable);
                    List initializers;
                    PoolFunction producer = new PoolFunction(migrations, null, (byte) 0);
                    initializers = MapHelpers.listOf(producer);
                    DataStoreImpl store = new DataStoreImpl(dataSource, initializers, serializerWrapper, contextHolder);
                    // The store is wrapped twice in ChannelState with tag 26 before it is cached.
                    ChannelState delegate = new ChannelState(store, (byte) 26);
                    factory.cached = new ChannelState(delegate, (byte) 26);
                }
                INSTANCE$iv = (ChannelState) factory.cached;
                INSTANCE$iv.getClass();
            }
        }
        this.dataStore = INSTANCE$iv;
    }

    public final void runMigration(Consumer produceMigrations) {
        PoolFunction consumer = new PoolFunction(this, produceMigrations, null, (byte) 3);
        // Blocks the calling thread until the migration block completes, and the result is
        // discarded.
        BlockingResult blockingResult = (BlockingResult) BlockingRunner.runBlocking(consumer);
    }

    public final Object readValue(PreferenceKey key, Long defaultValue) {
        key.getClass();
        // Blocks until ReadValueBlock finishes and returns its result as a plain Object, so
        // callers must cast it.
        ReadValueBlock consumer = new ReadValueBlock(this, key, defaultValue, null, (byte) 0);
        Object blockingResult = BlockingRunner.runBlocking(consumer);
        return blockingResult;
    }
}
