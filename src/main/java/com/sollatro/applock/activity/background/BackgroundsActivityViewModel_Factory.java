/*
 * Supplies BackgroundsActivityViewModel instances through one shared factory object. create always
 * returns the same holder-held factory, while each get or newInstance call builds a fresh view
 * model that takes no dependencies.
 */
package com.sollatro.applock.activity.background;

import dagger.internal.Factory;

public final class BackgroundsActivityViewModel_Factory implements Factory<BackgroundsActivityViewModel> {
  @Override
  public BackgroundsActivityViewModel get() {
    return newInstance();
  }

  public static BackgroundsActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackgroundsActivityViewModel newInstance() {
    return new BackgroundsActivityViewModel();
  }

  /**
   * The holder class delays creating the shared factory until create first touches it, and JVM
   * class initialization makes that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final BackgroundsActivityViewModel_Factory INSTANCE = new BackgroundsActivityViewModel_Factory();
  }
}
