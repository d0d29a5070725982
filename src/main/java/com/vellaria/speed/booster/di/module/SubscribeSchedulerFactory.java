/*
 * Factory for AppModule.provideSubscribeScheduler. Each get() pulls a SubscribeSchedulerImpl from
 * its provider and returns it through the module method, which passes it back unchanged. This
 * class caches nothing, so if the graph treats the scheduler as a singleton, that caching must
 * come from a wrapper around this factory.
 */
package com.vellaria.speed.booster.di.module;

import com.vellaria.speed.booster.executor.SubscribeScheduler;
import com.vellaria.speed.booster.scheduler.impl.SubscribeSchedulerImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscribeSchedulerFactory implements Factory<SubscribeScheduler> {
  private final AppModule module;

  private final Provider<SubscribeSchedulerImpl> provider;

  public SubscribeSchedulerFactory(AppModule module, Provider<SubscribeSchedulerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubscribeScheduler get() {
    return provideInstance(module, provider);
  }

  public static SubscribeSchedulerFactory create(AppModule module, Provider<SubscribeSchedulerImpl> provider) {
    return new SubscribeSchedulerFactory(module, provider);
  }

  /**
   * Kept static so a caller can resolve the value without creating a factory object.
   */
  public static SubscribeScheduler provideInstance(AppModule module,
      Provider<SubscribeSchedulerImpl> provider) {
    return proxyProvideSubscribeScheduler(module, provider.get());
  }

  /**
   * A null from the module method makes checkNotNull throw a NullPointerException with the given
   * message.
   */
  public static SubscribeScheduler proxyProvideSubscribeScheduler(AppModule instance,
      SubscribeSchedulerImpl scheduler) {
    return Preconditions.checkNotNull(instance.provideSubscribeScheduler(scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
