/*
 * Contract for adding and removing androidx Consumer callbacks for configuration changes.
 */
package app.compat;

import androidx.core.util.Consumer;

public interface ConfigurationListenerRegistry {
  void addOnConfigurationChangedListener(final Consumer ConfigurationListener);

  void removeOnConfigurationChangedListener(final Consumer ConfigurationListener);
}
