/*
 * Value type holding the paint, text direction, break strategy and hyphenation frequency for text
 * layout, built from raw values or from a PrecomputedText.Params. equals compares the paint
 * attribute by attribute rather than by identity, so separate TextPaint objects with matching
 * settings count as equal. hashCode and toString read the same paint attributes.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        // On API 29 and above the values are also passed through PrecomputedText.Params.Builder
        // before being stored.
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic).build();
        }
        this.paint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams other = (TextLayoutParams) obj;
        // The cheap integer checks run first, and the paint is only inspected when both match.
        if (this.breakStrategy != other.breakStrategy || this.hyphenationFrequency != other.hyphenationFrequency) {
            return false;
        }
        // Font feature settings use TextUtils.equals, which counts two nulls as equal, while the
        // numeric attributes and flags are compared with !=.
        if (this.paint.getTextSize() != other.paint.getTextSize() || this.paint.getTextScaleX() != other.paint.getTextScaleX() || this.paint.getTextSkewX() != other.paint.getTextSkewX() || this.paint.getLetterSpacing() != other.paint.getLetterSpacing() || !TextUtils.equals(this.paint.getFontFeatureSettings(), other.paint.getFontFeatureSettings()) || this.paint.getFlags() != other.paint.getFlags() || this.paint.isElegantTextHeight() != other.paint.isElegantTextHeight()) {
            return false;
        }
        if (!this.paint.getTextLocales().equals(other.paint.getTextLocales())) {
            return false;
        }
        // A typeface may be null: two nulls match, null against non-null does not, and otherwise
        // Typeface.equals decides.
        if (this.paint.getTypeface() == null) {
            if (other.paint.getTypeface() != null) {
                return false;
            }
        } else if (!this.paint.getTypeface().equals(other.paint.getTypeface())) {
            return false;
        }
        // Text direction heuristics are compared by reference, not with equals.
        if (this.textDirection != other.textDirection) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Objects.hash accepts null entries such as a missing typeface, and the array order fixes
        // the result.
        Object[] values = new Object[11];
        values[0] = Float.valueOf(this.paint.getTextSize());
        values[1] = Float.valueOf(this.paint.getTextScaleX());
        values[2] = Float.valueOf(this.paint.getTextSkewX());
        values[3] = Float.valueOf(this.paint.getLetterSpacing());
        values[4] = Integer.valueOf(this.paint.getFlags());
        values[5] = this.paint.getTextLocales();
        values[6] = this.paint.getTypeface();
        values[7] = Boolean.valueOf(this.paint.isElegantTextHeight());
        values[8] = this.textDirection;
        values[9] = Integer.valueOf(this.breakStrategy);
        values[10] = Integer.valueOf(this.hyphenationFrequency);
        return Objects.hash(values);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=" + this.paint.getTextSize());
        sb.append(", textScaleX=" + this.paint.getTextScaleX());
        sb.append(", textSkewX=" + this.paint.getTextSkewX());
        sb.append(", letterSpacing=" + this.paint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
        sb.append(", textLocale=" + this.paint.getTextLocales());
        sb.append(", typeface=" + this.paint.getTypeface());
        // getFontVariationSettings needs API 26, so variation settings are appended only there.
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=" + this.paint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
