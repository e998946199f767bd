/*
 * Declares two overloads: a generic one taking a class object, and one taking a NotificationModel
 * with an integer status.
 */
package brarivio.com.brarivio.interfaces;

import brarivio.com.brarivio.beans.NotificationModel;

public interface Redirection {

     <T> void setRedirection(Class<T> tClass);

     void setRedirection(NotificationModel notificationModel, int status);


}
