package app.registry;

/**
 * Type returned by ServiceRegistry.getPlaceholder().
 */
public class Placeholder {
}
