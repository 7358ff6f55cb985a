package app.cache;

/**
 * The cache ServiceRegistry uses when none was set.
 */
public class DefaultCache implements Cache {
}
