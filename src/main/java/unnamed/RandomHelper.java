/*
 * Delegates random values to one shared source chosen at class load and keeps a separate secure
 * holder.
 */
package unnamed;

import kotlin.random.AbstractPlatformRandom;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

import unnamed.LibraryParts.PlatformVersion;
import unnamed.LibraryParts.SecureRandomHolder;

public abstract class RandomHelper  {
    public static final SecureRandomHolder SECURE = new SecureRandomHolder();
    public static final AbstractPlatformRandom impl;

    static {
        Integer apiLevel = PlatformVersion.apiLevel;
        // API levels below 34 get FallbackThreadLocalRandom; level 34 and above, or an unknown level,
        // get PlatformThreadLocalRandom.
        impl = apiLevel != null && apiLevel.intValue() < 34 ? new FallbackThreadLocalRandom() : new PlatformThreadLocalRandom();
    }

    public RandomHelper() {
    }

    public int nextInt(int until) {
        return this.impl.nextInt(until);
    }

    public boolean nextBoolean() {
        return this.impl.nextBoolean();
    }

    /**
     * Fills the caller's array in place through the source's Random and returns that same array.
     */
    public byte[] nextBytes2(byte[] buf) {
        AbstractPlatformRandom randomSource = this.impl;
        randomSource.getImpl().nextBytes(buf);
        return buf;
    }

    public double nextDouble() {
        return this.impl.nextDouble();
    }

    public float nextFloat() {
        return this.impl.nextFloat();
    }

    public int nextInt() {
        return this.impl.nextInt();
    }

    public int nextIntBounded(int bound) {
        return this.impl.nextInt(bound);
    }

    public long nextLong() {
        return this.impl.nextLong();
    }

    public RandomHelper(int marker) {
    }
}
