/* The payment SDK's device info; DeviceIdProvider uses its identity hash as a per-process suffix. */
package unnamed;

public final class DeviceInfo {
}
