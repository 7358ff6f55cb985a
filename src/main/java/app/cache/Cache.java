package app.cache;

/**
 * A cache ServiceRegistry hands out.
 */
public interface Cache {
}
