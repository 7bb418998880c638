/*
 * Registers one nested Chains structure when the class is initialized, and serves as an Applier
 * whose accept never returns normally.
 */
package unnamed;

public final class ClassMapRegistrar4 implements Accumulator {
  public static final ClassMapRegistrar4 INSTANCE = new ClassMapRegistrar4();

  static {
    // Built from the inside out: addAction on ConverterType2 with Action(1), then withIndex 2,
    // addAction, and withIndex 3, with the outermost addAction passed to register.
    Chains.register(
        Chains.addAction(
            SessionModel.class,
            Chains.withIndex(
                Chains.addAction(
                    SessionModel.class,
                    Chains.withIndex(Chains.addAction(SessionModel.class, new TagConfig(1)), 2)),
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
