/*
 * Declares one method that hands an implementer a list of DocumentBeans objects.
 */
package brarivio.com.brarivio.interfaces;

import java.util.ArrayList;

import brarivio.com.brarivio.beans.subinventary.DocumentBeans;

public interface InventaryDocumetDataInterface {

     void getDocument(ArrayList <DocumentBeans>  beansList);

}
