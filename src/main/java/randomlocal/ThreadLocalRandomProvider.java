/*
 * On each getRandom call, hands back the calling thread's ThreadLocalRandom, so threads never
 * share one generator.
 */
package randomlocal;

import random.RandomProvider;
import util.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomProvider {
    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
