package app.compat;

import common.ConfigurationListener;

/**
 * Registry for trim-memory listeners, which reuse the configuration listener type.
 */
public interface TrimMemoryListenerRegistry {
  void addOnTrimMemoryListener(final ConfigurationListener ConfigurationListener);

  void removeOnTrimMemoryListener(final ConfigurationListener ConfigurationListener);
}
