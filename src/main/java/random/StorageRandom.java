/*
 * Supplies the Random held in a storage object owned by this instance, read and cast on each
 * getRandom call.
 */
package random;

import util.Intrinsics;

import java.util.Random;

public final class StorageRandom extends RandomProvider {
    private final ThreadLocalStorage implStorage;

    public StorageRandom() {
        implStorage = new ThreadLocalStorage();
    }

    @Override
    public Random getRandom() {
        Object obj = implStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        // A stored value that is not a Random makes this cast throw ClassCastException.
        return (Random) obj;
    }
}
