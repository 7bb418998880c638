/*
 * The supertype of Processor; it declares nothing of its own.
 */
package unnamed;

public interface ProcessorBase {
}
