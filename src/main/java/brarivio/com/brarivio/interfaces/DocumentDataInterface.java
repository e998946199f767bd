/*
 * Declares one method that hands an implementer a list of CertificateDocumentModel objects.
 */
package brarivio.com.brarivio.interfaces;

import java.util.ArrayList;

import brarivio.com.brarivio.beans.CertificateDocumentModel;

public interface DocumentDataInterface {

     void getDocument(ArrayList <CertificateDocumentModel>  beansList);

}
