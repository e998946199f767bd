/*
 * Declares one method that passes a single OwnerModel to an implementer.
 */
package brarivio.com.brarivio.interfaces.invoice_module;

import brarivio.com.brarivio.beans.invoice_module.OwnerModel;

public interface Inv_company_BS_Interface {

     void mInv_Company_BS_Interface(OwnerModel model);

}
