/*
 * Declares two overloads that deliver either a string code or an integer status.
 */
package brarivio.com.brarivio.interfaces;

public interface SetResultString {

     void getResult(String code);

     void getResult(int status);

}
