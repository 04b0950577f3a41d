package app.callback;

/**
 * Declares nothing: PolicyDialog itself records the choice and opens the next screen.
 */
public interface PolicyListener {
}
