/*
 * Declares four argument-free void methods that an implementer must all define.
 */
package brarivio.com.brarivio.interfaces;

public interface DialogReturnInterface {

     void delete();

     void cancel();

     void goBack();

     void refresh();

}
