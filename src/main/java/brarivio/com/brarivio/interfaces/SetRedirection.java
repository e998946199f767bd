/*
 * Declares two overloads that pair an integer status with either a string id or a position.
 */
package brarivio.com.brarivio.interfaces;

public interface SetRedirection {

     void setRedirect(String id, int status);

     void setRedirect(int position, int status);

}
