/*
 * A five-value configuration; MultiRoleHandler builds its default instance and nothing reads the
 * values, so none are kept.
 */
package unnamed;

public final class ConfigState {
    public ConfigState(int first, boolean second, boolean third, int fourth, int fifth) {
    }
}
