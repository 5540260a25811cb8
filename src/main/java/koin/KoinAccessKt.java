/*
 * Picks the Koin container for an Android component: one that supplies its own scope gives its
 * container, and any other falls back to the globally held instance.
 */
package koin;

import android.content.ComponentCallbacks;

import util.Intrinsics;

import core.KoinInstance;
import component.KoinScopeProvider;
import context.GlobalKoinHolder;

public final class KoinAccessKt {
    public static final KoinInstance getKoin(ComponentCallbacks callbacks) {
        KoinInstance koin;
        Intrinsics.checkNotNullParameter(callbacks, "$this$getKoin");
        if (callbacks instanceof KoinScopeProvider) {
            koin = ((KoinScopeProvider) callbacks).getKoin();
        } else {
            koin = GlobalKoinHolder.INSTANCE.getGlobalKoin();
        }

        return koin;
    }
}
