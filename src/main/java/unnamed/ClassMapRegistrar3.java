/*
 * Registers one nested Chains structure when the class is initialized, and serves as an Applier
 * whose accept never returns normally.
 */
package unnamed;

public final class ClassMapRegistrar3 implements Accumulator {
  public static final ClassMapRegistrar3 INSTANCE = new ClassMapRegistrar3();

  static {
    // Built from the inside out: addPropertyIndex on ValueAnnotation with PropertyIndex(1),
    // wrapped by withOffset 2, then 3, with the outermost addPropertyIndex passed to register.
    Chains.register(
        Chains.addPropertyIndex(
            SessionModel.class,
            Chains.withOffset(
                Chains.addPropertyIndex(
                    SessionModel.class,
                    Chains.withOffset(Chains.addPropertyIndex(SessionModel.class, new TagConfig(1)), 2)),
                3)));
  }

  // Always fails: a null value throws NullPointerException, anything else ClassCastException.
  @Override
  public final void encode(Object instance, Object builder) {
    if (instance == null) {
      BinaryWriter writer = (BinaryWriter) builder;
      throw null;
    }
    throw new ClassCastException();
  }
}
