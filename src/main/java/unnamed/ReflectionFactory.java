/*
 * Stand-in for Kotlin's reflection entry point (kotlin.jvm.internal.Reflection without
 * kotlin-reflect): one shared factory, and a class turned into its ClassKey container.
 */
package unnamed;

public final class ReflectionFactory {
    public static final ReflectionFactory factory = new ReflectionFactory();

    public static Key toKClass(Class cls) {
        return new ClassKey(cls);
    }
}
