/*
 * A serializable singleton context that holds no elements. Each method first checks its argument
 * through Intrinsics. Then get answers null for every key, fold returns the initial value without
 * calling the operation, minusKey returns this context, and plus returns the other context as it
 * is.
 */
package coroutines;

import functions.Function2;

import util.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public int hashCode() {
        // A constant hash fits a single instance that, with Object's equals, is equal only to
        // itself.
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    /** Deserialization hands back INSTANCE, so it stays the only instance. */
    private Object readResolve() {
        return INSTANCE;
    }

    /**
     * The constructor is private, so code outside the class reaches the context only through
     * INSTANCE.
     */
    private EmptyCoroutineContext() {
    }
}
