/*
 * The constructor stores a casting function and collapses chains of these keys onto one root key.
 * isSubKey matches the key itself or that root by identity, and tryCast applies the stored
 * function to an element.
 */
package coroutines;

import functions.Function1;

import util.Intrinsics;

public abstract class AbstractContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    private final Function1<CoroutineContext.Element, E> safeCast;
    private final CoroutineContext.Key<?> baseKey;

    public AbstractContextKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = (Function1<CoroutineContext.Element, E>) safeCast;
        // A key built on another polymorphic key shares that key's base key.
        if (baseKey instanceof AbstractContextKey) {
            baseKey = ((AbstractContextKey) baseKey).baseKey;
        }
        this.baseKey = baseKey;
    }

    /**
     * With C built on B built on A, where A is not of this type, C's base key is A. So
     * C.isSubKey(A) is true, but C.isSubKey(B) is false.
     */
    public final boolean isSubKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key == this || this.baseKey == key;
    }

    public final E tryCast(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (E) this.safeCast.invoke(element);
    }
}
