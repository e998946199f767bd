/*
 * Declares two methods that each pass a clicked view, an AllUserModel and its integer position to
 * an implementer.
 */
package brarivio.com.brarivio.interfaces;

import android.view.View;

import brarivio.com.brarivio.beans.AllUserModel;

public interface CompanymemberInterface {

     void getViewClicked(View v, AllUserModel mainModel, int position);

     void changeUserStatus(View v, AllUserModel mainModel, int position);

}
