/*
 * Extends ProcessorBase with one method that turns a ProcessInput into an int.
 */
package unnamed;

public interface Processor extends ProcessorBase {
    int process(ProcessInput input);
}
