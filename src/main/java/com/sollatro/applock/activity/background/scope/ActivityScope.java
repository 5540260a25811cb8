package com.sollatro.applock.activity.background.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** One instance for the lifetime of an activity. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
