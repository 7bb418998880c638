/*
 * Declares an Object-returning get and a void close.
 */
package unnamed;

public interface Resource {
  Object get();

  void close();
}
