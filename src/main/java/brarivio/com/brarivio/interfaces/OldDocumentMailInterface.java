/*
 * Declares one method that passes a list of strings to an implementer.
 */
package brarivio.com.brarivio.interfaces;

import java.util.ArrayList;

public interface OldDocumentMailInterface {

     void getSelectedCerficateMailData(ArrayList <String>  selectedMail);

}
