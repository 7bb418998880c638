/*
 * The abstract value type that ExperimentIds implements (datatransport's cct ExperimentIds, which
 * is not on the class path).
 */
package unnamed;

public abstract class ExperimentIdsBase {
}
