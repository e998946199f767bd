/*
 * Declares one method that passes a list of strings to an implementer.
 */
package brarivio.com.brarivio.interfaces;

import java.util.ArrayList;

public interface CrewMailDataInterface {

     void getSelectedMailData(ArrayList <String>  selectedMail);

}
