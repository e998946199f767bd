/*
 * Declares two methods with the same note and date string parameters, handled separately.
 */
package brarivio.com.brarivio.interfaces;

public interface CrewStatusInterface {

     void goOnline(String note, String Date);

     void goOffline(String note, String Date);

}
