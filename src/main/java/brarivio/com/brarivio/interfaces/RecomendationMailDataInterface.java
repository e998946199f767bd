/*
 * Declares one method through which an implementer receives a list of strings.
 */
package brarivio.com.brarivio.interfaces;

import java.util.ArrayList;

public interface RecomendationMailDataInterface {

     void getSelectedMaildata(ArrayList <String>  selectedMail);

}
