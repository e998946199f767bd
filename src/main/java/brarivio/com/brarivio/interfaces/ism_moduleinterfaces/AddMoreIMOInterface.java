/*
 * Callback contract with a single method that takes no arguments and returns nothing.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

public interface AddMoreIMOInterface {
    void mAddMoreIMOInterface();
}
