/*
 * What a Processor turns into an int; no member of it is read.
 */
package unnamed;

public class ProcessInput {
}
