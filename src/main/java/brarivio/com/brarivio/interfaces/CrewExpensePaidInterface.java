/*
 * Declares one method that hands a single TextView to whoever implements it.
 */
package brarivio.com.brarivio.interfaces;

import android.widget.TextView;

public interface CrewExpensePaidInterface {

     void setSelectedText(TextView view);

}
