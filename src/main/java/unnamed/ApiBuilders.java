/*
 * Static helpers that construct an Android Font.Builder from an existing font and a
 * ContentInfo.Builder from clip data and a source constant.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.view.ContentInfo;

public abstract class ApiBuilders {
    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static ContentInfo.Builder createContentBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
