/*
 * Builds once, at class load, a fixed list of script, data, file and relative-path prefixes
 * exposed as UNSAFE_PREFIXES.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class UnsafeUrlPrefixes {
    public static final List UNSAFE_PREFIXES;

    static {
        List prefixes = CollectionsKt.listOf(new String[]{
                "javascript:", "data:", "vbscript:", "file://", "ftp://", "../", "./"
        });
        UNSAFE_PREFIXES = prefixes;
    }
}
