/*
 * Shared case-insensitive pattern matching http or https followed by non-whitespace characters.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class UrlPatterns {

    public final static Pattern URL_PATTERN = Pattern.compile(
            "https?://\\S+", Pattern.CASE_INSENSITIVE
    );

}
