/*
 * Small library internals that the Firebase, datatransport, Glide and Kotlin copies in this
 * package use but that the libraries keep package-private or internal: the disk cache an entry
 * belongs to, a parallel-array map, the platform level, datatransport's creation context, event
 * database and backend discovery, and the delegating scheduler of firebase-common. Stand-ins
 * written from their callers (CacheEntry, MapEntry, RandomHelper, ContextProvider, BackendCache
 * and ScheduledTask).
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.datatransport.runtime.time.Clock;

import java.io.File;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class LibraryParts {

    /**
     * The disk cache a CacheEntry belongs to (Glide's DiskLruCache): its folder and whether an
     * entry holds a value file.
     */
    public static final class CacheStore {
        public final File directory;
        public final boolean storesValue;

        public CacheStore(File directory, boolean storesValue) {
            this.directory = directory;
            this.storesValue = storesValue;
        }
    }

    /** The edit in progress on a CacheEntry (Glide's DiskLruCache.Editor). */
    public interface CacheEditor {
    }

    /**
     * A map whose keys and values sit in parallel arrays, or in the map getMap returns once it
     * has one (Guava's CompactHashMap); MapEntry is a live entry of it.
     */
    public abstract static class IndexedMap {
        /** Marks a key that is not in the map. */
        public static final Object absent = new Object();
        public Object[] keys;
        public Object[] values;

        public abstract int size();

        /** The slot of key in the arrays, or -1. */
        public abstract int indexOf(Object key);

        public abstract Map getMap();

        public abstract Object put(Object key, Object value);
    }

    /** Holds a SecureRandom beside RandomHelper's shared source. */
    public static final class SecureRandomHolder {
        public final SecureRandom random = new SecureRandom();
    }

    /** The Android API level, or null where android.os.Build is not there to read (a plain JVM). */
    public static final class PlatformVersion {
        public static final Integer apiLevel = read();

        static Integer read() {
            try {
                int level = Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
                return level > 0 ? level : null;
            } catch (Throwable e) {
                return null;
            }
        }
    }

    /**
     * What a transport backend is created with (datatransport's CreationContextFactory): the
     * context, the wall clock (blockingDispatcher) and the uptime clock (backgroundDispatcher).
     */
    public static final class BackendDependencies {
        public final Context context;
        public final Clock blockingDispatcher;
        public final Clock backgroundDispatcher;

        public BackendDependencies(Context context, Clock wallClock, Clock uptimeClock, byte kind) {
            this.context = context;
            this.blockingDispatcher = wallClock;
            this.backgroundDispatcher = uptimeClock;
        }
    }

    /** The event database of datatransport (its SchemaManager): its name and schema version. */
    public static final class EventsStore {
        /** The schema version of the events database in transport-runtime 3.0.0. */
        public static final byte TYPE = 4;
        public final byte version;
        public final Context context;
        public final String name;

        public EventsStore(byte version, Context context, String name) {
            this.version = version;
            this.context = context;
            this.name = name;
        }
    }

    /**
     * Finds the factory of a transport backend by name (datatransport's
     * MetadataBackendRegistry.BackendFactoryProvider): the meta-data of TransportBackendDiscovery
     * maps "backend:" plus a factory class to a comma-separated list of backend names.
     */
    public static final class BackendFactoryRegistry {
        public final Context context;

        public BackendFactoryRegistry(Context context, byte kind) {
            this.context = context;
        }

        /** Null when no factory is declared for the name or it cannot be built. */
        public CctBackendFactory getFactory(String name) {
            try {
                Bundle metaData = context.getPackageManager().getServiceInfo(new ComponentName(context,
                        TransportBackendDiscovery.class), PackageManager.GET_META_DATA).metaData;
                if (metaData == null) {
                    return null;
                }
                for (String key : metaData.keySet()) {
                    Object names = metaData.get(key);
                    if (!(names instanceof String) || !key.startsWith("backend:")) {
                        continue;
                    }
                    for (String backend : ((String) names).split(",", -1)) {
                        if (backend.trim().equals(name)) {
                            return (CctBackendFactory) Class.forName(key.substring("backend:".length()))
                                    .getDeclaredConstructor().newInstance();
                        }
                    }
                }
            } catch (Exception e) {
                Log.w("BackendRegistry", "Could not instantiate the backend factory for " + name, e);
            }
            return null;
        }
    }

    /**
     * Schedules work and returns its future; the completer receives a failure of the work
     * (firebase-common's DelegatingScheduledFuture.Resolver).
     */
    public interface ScheduleAction {
        ScheduledFuture schedule(MultiRoleHandler completer);
    }

    /**
     * Timing on a scheduled executor, running on a delegate executor (firebase-common's
     * DelegatingScheduledExecutorService).
     */
    public static final class DelegatingScheduler {
        public final ExecutorService delegate;
        public final ScheduledExecutorService scheduledExecutor;

        public DelegatingScheduler(ExecutorService delegate, ScheduledExecutorService scheduledExecutor) {
            this.delegate = delegate;
            this.scheduledExecutor = scheduledExecutor;
        }
    }

    /**
     * One run of a periodic task of a DelegatingScheduler: the task goes to the delegate
     * executor, and an exception it throws is set on the completer and thrown again, which ends
     * the repetition.
     */
    public static final class ScheduledRunnable implements Runnable {
        public final DelegatingScheduler scheduler;
        public final Runnable task;
        public final MultiRoleHandler completer;

        public ScheduledRunnable(DelegatingScheduler scheduler, Runnable task, MultiRoleHandler completer, byte kind) {
            this.scheduler = scheduler;
            this.task = task;
            this.completer = completer;
        }

        @Override
        public void run() {
            scheduler.delegate.execute(() -> {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    completer.setException(e);
                    throw e;
                }
            });
        }
    }
}
