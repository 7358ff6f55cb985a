package base;

/**
 * Base of the app's own background threads.
 */
public class BaseThread extends Thread {
}
