/*
 * A checked Throwable carrying a message that must not be null.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

public final class InternalException extends Throwable {
    public InternalException(String s) {
        super(s);
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
