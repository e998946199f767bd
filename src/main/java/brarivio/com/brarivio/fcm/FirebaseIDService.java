/*
 * Holds only a private log tag and has no other members.
 */
package brarivio.com.brarivio.fcm;

public class FirebaseIDService {

    private static final String TAG = "FirebaseIDService";

}
