/*
 * Registers one nested Chains structure when the class is initialized, and serves as a shared
 * Applier whose accept never returns normally.
 */
package unnamed;

public final class ClassMapRegistrar implements Accumulator {
  public static final ClassMapRegistrar INSTANCE = new ClassMapRegistrar();

  static {
    // Built from the inside out: addAction on ConverterType2 with Action(1), wrapped by withIndex
    // 2, then addAction again, up to withIndex 5. The outermost addAction goes to register. This
    // runs once, on first use of the class or of INSTANCE.
    Chains.register(
        Chains.addAction(
            SessionModel.class,
            Chains.withIndex(
                Chains.addAction(
                    SessionModel.class,
                    Chains.withIndex(
                        Chains.addAction(
                            SessionModel.class,
                            Chains.withIndex(
                                Chains.addAction(
                                        SessionModel.class,
                                        Chains.withIndex(
                                                Chains.addAction(SessionModel.class, new TagConfig(1)),
                                                2)),
                                3)),
                        4)),
                5)));
  }

  // Always fails: a null value throws NullPointerException, anything else ClassCastException.
  @Override
  public final void encode(Object instance, Object builder) {
    if (instance == null) {
      // The cast comes before the throw, so a null instance with a builder that is not a
      // BinaryWriter gives ClassCastException.
      BinaryWriter writer = (BinaryWriter) builder;
      throw null;
    }
    throw new ClassCastException();
  }
}
