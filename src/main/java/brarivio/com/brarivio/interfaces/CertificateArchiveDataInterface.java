/*
 * Declares one method that passes two strings, a type and an action, to an implementer.
 */
package brarivio.com.brarivio.interfaces;

public interface CertificateArchiveDataInterface {

     void mCertificateArchiveDataInterface(String type, String action);

}
