/*
 * Reply cache of the request queue, one file per cache key in the folder its supplier gives.
 * entryFor decides from a reply's headers whether and how long it may be cached: no-cache and
 * no-store replies are not kept, max-age sets how long an entry stays fresh, and ETag and
 * Last-Modified are kept so a stale entry can be revalidated.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class DiskCache {
    public static final class Entry {
        public byte[] data;
        public String etag;
        public long lastModified;
        /**
         * Time in ms until which the entry may be served without asking the server.
         */
        public long ttl;
        public List<Header> headers;
    }

    public final ContextSupplier rootSupplier;

    public DiskCache(ContextSupplier rootSupplier) {
        this.rootSupplier = rootSupplier;
    }

    public final File fileFor(String key) {
        return new File((File) rootSupplier.get(), Integer.toHexString(key.hashCode()));
    }

    public final synchronized void initialize() {
        ((File) rootSupplier.get()).mkdirs();
    }

    /**
     * Returns null when nothing is stored for key; an unreadable file is deleted.
     */
    public final synchronized Entry get(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The hash names the file, so the stored key tells colliding keys apart.
            if (!key.equals(in.readUTF())) {
                return null;
            }
            Entry entry = new Entry();
            String etag = in.readUTF();
            entry.etag = etag.isEmpty() ? null : etag;
            entry.lastModified = in.readLong();
            entry.ttl = in.readLong();
            entry.headers = new ArrayList<>();
            for (int count = in.readInt(); count > 0; count--) {
                entry.headers.add(new Header(in.readUTF(), in.readUTF()));
            }
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            return entry;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    public final synchronized void put(String key, Entry entry) {
        File file = fileFor(key);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeUTF(key);
            out.writeUTF(entry.etag == null ? "" : entry.etag);
            out.writeLong(entry.lastModified);
            out.writeLong(entry.ttl);
            out.writeInt(entry.headers.size());
            for (Header header : entry.headers) {
                out.writeUTF(header.name);
                out.writeUTF(header.value);
            }
            out.writeInt(entry.data.length);
            out.write(entry.data);
        } catch (IOException e) {
            file.delete();
        }
    }

    public static Entry entryFor(NetworkResponse response) {
        Entry entry = new Entry();
        long maxAge = 0;
        for (Header header : (List<Header>) response.headers) {
            String value = header.value;
            if ("Cache-Control".equalsIgnoreCase(header.name)) {
                if (value.contains("no-cache") || value.contains("no-store")) {
                    return null;
                }
                int at = value.indexOf("max-age=");
                if (at >= 0) {
                    try {
                        maxAge = Long.parseLong(value.substring(at + 8).split("[,;]")[0].trim());
                    } catch (NumberFormatException e) {
                        maxAge = 0;
                    }
                }
            } else if ("ETag".equalsIgnoreCase(header.name)) {
                entry.etag = value;
            } else if ("Last-Modified".equalsIgnoreCase(header.name)) {
                SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                try {
                    entry.lastModified = format.parse(value).getTime();
                } catch (java.text.ParseException e) {
                    entry.lastModified = 0;
                }
            }
        }
        entry.data = response.data;
        entry.headers = response.headers;
        // A reply with no max-age is stale at once: a later request to the same key goes to the
        // network.
        entry.ttl = maxAge > 0 ? System.currentTimeMillis() + maxAge * 1000 : 0;
        return entry;
    }
}
