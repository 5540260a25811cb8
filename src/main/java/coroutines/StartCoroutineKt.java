/*
 * Starts a coroutine by wrapping block, receiver and completion into a continuation with
 * createUnintercepted, passing that continuation through intercepted, and then resuming it with a
 * Result that holds Unit.
 */
package coroutines;

import core.Result;
import core.Unit;

import functions.Function2;

import intrinsics.CoroutineIntrinsics;

import util.Intrinsics;

public final class StartCoroutineKt {
    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation completion2 = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(block, receiver, completion));
        Result.Companion companion = Result.COMPANION;
        completion2.resumeWith(Result.of(Unit.INSTANCE));
    }
}
