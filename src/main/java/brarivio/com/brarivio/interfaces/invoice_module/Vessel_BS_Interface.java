/*
 * Declares one method that hands a single VesselSearchInvoiceModel object to whoever implements
 * it.
 */
package brarivio.com.brarivio.interfaces.invoice_module;

import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.VesselSearchInvoiceModel;

public interface Vessel_BS_Interface {

     void mVessel_BS_Interface(VesselSearchInvoiceModel model);

}
