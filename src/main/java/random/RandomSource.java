/*
 * Abstract int source whose static DEFAULT forwards each nextInt call to one shared instance,
 * fetched from the platform factory during class initialisation.
 */
package random;

import platform.RandomSources;
import util.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class RandomSource {
    /**
     * DEFAULT is created before defaultImpl is set. This works because DEFAULT reads defaultImpl
     * only when nextInt runs.
     */
    public static final RandomSource__Default DEFAULT = new RandomSource__Default(null);
    private static final RandomSource defaultImpl = RandomSources.PlatformRandom.defaultRandom();

    public static final RandomSource getInstance() {
        return defaultImpl;
    }

    public abstract int nextInt();

    public static final class RandomSource__Default extends RandomSource implements Serializable {
        private RandomSource__Default() {}

        public RandomSource__Default(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public int nextInt() {
            return RandomSource.getInstance().nextInt();
        }
    }
}
