/*
 * Fills MAPPING once when the class loads, setting each slot's case number in its own try block.
 */
package unnamed;

// Maps the ordinals of a nine-value type to switch case labels.
public abstract class SwitchMap {
    public static final int[] MAPPING;

    static {
        // The array length comes from IntEnums.values(9). Labels do not follow ordinal order:
        // index 6 gets 3, while indexes 2 through 5 get 4 through 7.
        int[] mapping = new int[9];
        try {
            // Any slot left unset keeps the default 0, which matches no case label.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[4] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[5] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        MAPPING = mapping;
    }
}
