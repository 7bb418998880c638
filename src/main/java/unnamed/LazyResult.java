/*
 * Frame that stores a resumed result and re-enters its parent Resolver with itself.
 */
package unnamed;

public final class LazyResult extends ContinuationFrame {
   public final Resolver parent;
   public Source source;
   public Object input;
   public Object value;
   public Resolver pending;
   public int state;

   public LazyResult(Resolver parent, ContinuationFrame completion) {
      super(completion);
      this.parent = parent;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      // Sets the sign bit of state, keeping the lower bits, before resolve sees this frame.
      this.state |= Integer.MIN_VALUE;
      return this.parent.resolve((Object)null, this);
   }
}
