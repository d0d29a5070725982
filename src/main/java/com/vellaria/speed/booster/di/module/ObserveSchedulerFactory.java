/*
 * Factory for AppModule.provideObserveScheduler. get() asks the ObserveSchedulerImpl provider for
 * an instance and passes it through the module method, which returns it unchanged. Nothing is
 * cached here, so each get() repeats both steps, and singleton scoping has to be applied by
 * whatever wraps this factory.
 */
package com.vellaria.speed.booster.di.module;

import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.scheduler.impl.ObserveSchedulerImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObserveSchedulerFactory implements Factory<ObserveScheduler> {
  private final AppModule module;

  private final Provider<ObserveSchedulerImpl> provider;

  public ObserveSchedulerFactory(AppModule module, Provider<ObserveSchedulerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ObserveScheduler get() {
    return provideInstance(module, provider);
  }

  public static ObserveSchedulerFactory create(AppModule module, Provider<ObserveSchedulerImpl> provider) {
    return new ObserveSchedulerFactory(module, provider);
  }

  public static ObserveScheduler provideInstance(AppModule module, Provider<ObserveSchedulerImpl> provider) {
    return proxyProvideObserveScheduler(module, provider.get());
  }

  /**
   * checkNotNull throws a NullPointerException with the given message if the module method returns
   * null.
   */
  public static ObserveScheduler proxyProvideObserveScheduler(AppModule instance, ObserveSchedulerImpl scheduler) {
    return Preconditions.checkNotNull(instance.provideObserveScheduler(scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
