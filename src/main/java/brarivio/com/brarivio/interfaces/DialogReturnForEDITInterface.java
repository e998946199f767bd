/*
 * Declares three methods: two without arguments and one taking two strings.
 */
package brarivio.com.brarivio.interfaces;

public interface DialogReturnForEDITInterface {

     void cancel();

     void goBack();

     void addEDIT(String editImage, String editName);

}
