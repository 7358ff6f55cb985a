package app.compat;

import common.ConfigurationListener;

/**
 * Registry for listeners told of configuration changes; the same listener type serves both
 * methods.
 */
public interface ConfigurationListenerRegistry {
  void addOnConfigurationChangedListener(final ConfigurationListener ConfigurationListener);

  void removeOnConfigurationChangedListener(final ConfigurationListener ConfigurationListener);
}
