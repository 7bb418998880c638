/*
 * One class serves several unrelated roles, and the constructor used decides what the shared
 * fields lock, value, owner and initialized mean. With a FirebaseMessaging owner it resolves the
 * messaging auto-init flag once and caches it. The no-argument constructor makes it a serial task
 * queue: enqueue runs a task at once when the queue is idle, otherwise queues it, and runNext
 * takes the next one. With a ct and a bt it edits a cache entry through getFile and release. The
 * byte-array constructors pair the data with headers held both as a list and as a case-insensitive
 * map.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class MessagingAutoInit {
    public final Object lock;
    /**
     * Its meaning depends on the role. For auto-init it records whether the flag has been read,
     * for the queue whether a task is dispatched, and for byte data it holds the flag given to the
     * constructor.
     */
    public boolean initialized;
    public Object value;
    public final Object owner;

    public MessagingAutoInit(FirebaseMessaging firebaseMessaging, e11 subscriber) {
        this.owner = firebaseMessaging;
        this.lock = subscriber;
    }

    public MessagingAutoInit(String name, gd listener) {
        this.initialized = false;
        this.lock = name;
        this.value = listener;
        this.owner = null;
    }

    public MessagingAutoInit(hk source, ry0 target) {
        this.owner = new ty0(this);
        this.value = source;
        this.lock = target;
    }

    public MessagingAutoInit(m91 delegate) {
        this.initialized = false;
        this.lock = null;
        this.value = null;
        this.owner = delegate;
    }

    public MessagingAutoInit(ct cache, bt entry) {
        this.owner = cache;
        this.lock = entry;
        // Non-readable entries get a flag array of length 1 when cache.i is set, and 0 otherwise.
        // Readable entries get null.
        this.value = entry.readable ? null : new boolean[cache.i ? 1 : 0];
    }

    /**
     * For the serial queue, lock is a private monitor, value is a FIFO of pending ExecutorCommand
     * items, and owner is an AtomicReference.
     */
    public MessagingAutoInit() {
        this.lock = new Object();
        this.value = new ArrayDeque();
        this.owner = new AtomicReference();
    }

    public MessagingAutoInit(byte[] data, Map headers) {
        // Derives the header list from the map, and the map itself is kept for lookups.
        this(data, headers, toEntryList(headers), false);
    }

    public MessagingAutoInit(byte[] data, boolean flag, List headerList) {
        // Derives a case-insensitive map from the list, and the list itself is kept as given.
        this(data, toTreeMap(headerList), headerList, flag);
    }

    public MessagingAutoInit(byte[] data, Map headers, List headerList, boolean flag) {
        this.lock = data;
        this.value = headers;
        // The list is wrapped read-only, while the map in value is stored exactly as passed.
        this.owner = headerList == null ? null : Collections.unmodifiableList(headerList);
        this.initialized = flag;
    }

    /**
     * A null map gives null and an empty map gives the shared empty list. Otherwise there is one
     * t70 per entry, in the map's iteration order, and keys and values must be strings or the cast
     * fails.
     */
    private static List toEntryList(Map map) {
        if (map == null) {
            return null;
        }
        if (map.isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList entries = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            entries.add(new t70((String) entry.getKey(), (String) entry.getValue()));
        }
        return entries;
    }

    private static Map toTreeMap(List list) {
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return Collections.emptyMap();
        }
        // Names that differ only in case share one key, and the later list element wins, so
        // "Accept" followed by "accept" keeps only the second value.
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (t70 header : (List<t70>) list) {
            treeMap.put(header.a, header.b);
        }
        return treeMap;
    }

    /**
     * Passes this editor and false to ct.b.
     */
    public final void release() throws IOException {
        ((ct) this.owner).b(this, false);
    }

    /**
     * Only the entry's current editor may call this; any other caller gets IllegalStateException.
     * For a non-readable entry it marks slot 0 as written, and it makes directory c before
     * returning the first dirty file.
     */
    public final File getFile() {
        File file;
        synchronized (((ct) this.owner)) {
            bt entry = (bt) this.lock;
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                ((boolean[]) this.value)[0] = true;
            }
            file = entry.dirtyFiles[0];
            ((ct) this.owner).c.mkdirs();
        }
        return file;
    }

    /**
     * The flag is read once and cached in value. When nothing explicit is set, a ComponentScope is
     * handed to lock's a method, and the answer falls back to tm.a from the app configuration,
     * read under the config's lock.
     */
    public final boolean isAutoInitEnabled() {
        synchronized (this) {
            synchronized (this) {
                if (!this.initialized) {
                    this.value = readAutoInitFlag();
                    if (((Boolean) this.value) == null) {
                        ((yx) this.lock).a(new ComponentScope((byte) 29));
                    }
                    this.initialized = true;
                }
            }
            Boolean flag = (Boolean) this.value;
            boolean enabled;
            if (flag != null) {
                enabled = flag.booleanValue();
            } else {
                b10 app = ((FirebaseMessaging) this.owner).a;
                app.a();
                tm config = (tm) app.g.get();
                synchronized (config) {
                    enabled = config.a;
                }
            }
            return enabled;
        }
    }

    /**
     * The "auto_init" preference wins, then the manifest metadata key. Null means neither is set,
     * and a missing package is caught and also gives null.
     */
    public final Boolean readAutoInitFlag() {
        b10 app = ((FirebaseMessaging) this.owner).a;
        app.a();
        Context context = app.a;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("auto_init")) {
            return Boolean.valueOf(sharedPreferences.getBoolean("auto_init", false));
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    /**
     * Only one task is in flight at a time. A new task waits in the deque while one is running;
     * otherwise the running flag is set and the task is dispatched outside the lock.
     */
    public final void enqueue(Executor executor, Runnable runnable) {
        synchronized (this.lock) {
            if (this.initialized) {
                ((ArrayDeque) this.value).add(new ExecutorCommand(executor, runnable));
                return;
            }
            this.initialized = true;
        }
        dispatch(executor, runnable);
    }

    /**
     * An empty deque clears the running flag, so the next enqueue dispatches directly instead of
     * waiting.
     */
    public final void runNext() {
        ExecutorCommand executorCommand;
        synchronized (this.lock) {
            if (((ArrayDeque) this.value).isEmpty()) {
                this.initialized = false;
                return;
            }
            executorCommand = (ExecutorCommand) ((ArrayDeque) this.value).remove();
        }
        dispatch(executorCommand.executor, executorCommand.command);
    }

    /**
     * The runnable is wrapped in hb3 together with this queue. If the executor rejects it, that
     * task is dropped and the next queued one is tried, so the running flag does not stay set.
     */
    public final void dispatch(Executor executor, Runnable runnable) {
        hb3 task = new hb3(this, runnable, (byte) 0);
        try {
            executor.execute(task);
        } catch (RejectedExecutionException ignored) {
            runNext();
        }
    }
}
