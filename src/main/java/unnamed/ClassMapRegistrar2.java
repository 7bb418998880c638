/*
 * Registers one nested Chains structure when the class is initialized. Like the other registrars,
 * it serves as an Applier whose accept never returns normally.
 */
package unnamed;

public final class ClassMapRegistrar2 implements Accumulator {
  public static final ClassMapRegistrar2 INSTANCE = new ClassMapRegistrar2();

  static {
    // Built from the inside out: addConverterFactory on ConverterType with ConverterFactory(1),
    // wrapped by withBlockIndex 2, then addConverterFactory again, up to withBlockIndex 6. The
    // outermost addConverterFactory goes to register. The static block runs once, when the class
    // or INSTANCE is first used.
    Chains.register(
        Chains.addConverterFactory(
            SessionModel.class,
            Chains.withBlockIndex(
                Chains.addConverterFactory(
                    SessionModel.class,
                    Chains.withBlockIndex(
                        Chains.addConverterFactory(
                            SessionModel.class,
                            Chains.withBlockIndex(
                                Chains.addConverterFactory(
                                        SessionModel.class,
                                        Chains.withBlockIndex(
                                                Chains.addConverterFactory(
                                                        SessionModel.class,
                                                        Chains.withBlockIndex(
                                                                Chains.addConverterFactory(
                                                                        SessionModel.class, new TagConfig(1)),
                                                                2)),
                                                3)),
                                4)),
                        5)),
                6)));
  }

  // Always fails: a null value throws NullPointerException, anything else ClassCastException.
  @Override
  public final void encode(Object instance, Object builder) {
    if (instance == null) {
      // The builder is cast before anything is thrown. A null instance paired with a builder that
      // is not a BinaryWriter therefore gives ClassCastException, not NullPointerException.
      BinaryWriter writer = (BinaryWriter) builder;
      throw null;
    }
    throw new ClassCastException();
  }
}
