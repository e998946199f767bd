/*
 * Declares one method that hands a single CompaniesModel object to an implementer.
 */
package brarivio.com.brarivio.interfaces.invoice_module;

import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.CompaniesModel;

public interface Company_BS_Interface {

     void mCompany_BS_interface(CompaniesModel model);

}
