/*
 * Declares one method with no arguments and no result for implementers.
 */
package brarivio.com.brarivio.interfaces;

public interface DeleteImageDoc {

    public void deleteDoc();

}
