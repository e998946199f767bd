/*
 * Carries one vessel's id, name, IMO number and flag as plain strings for invoice screens. Every
 * field starts as an empty string rather than null, and toString returns only the name, so a list
 * that renders rows through toString shows just the vessel name.
 */
package brarivio.com.brarivio.beans.invoice_module.manage_utils_module;

import java.io.Serializable;

/**
 * One vessel to put on invoices (Invoice/GetAllInvoiceVessels.php data[], all_invoice_vessels[], search_vessel_data).
 */
public class VesselSearchInvoiceModel implements Serializable {

    String vessel_id = "";
    String vessel_name = "";
    String IMO_no = "";
    String flag = "";

    public String getVessel_id() {
        return vessel_id;
    }

    public void setVessel_id(String vessel_id) {
        this.vessel_id = vessel_id;
    }

    public String getVessel_name() {
        return vessel_name;
    }

    public void setVessel_name(String vessel_name) {
        this.vessel_name = vessel_name;
    }

    public String getIMO_no() {
        return IMO_no;
    }

    public void setIMO_no(String IMO_no) {
        this.IMO_no = IMO_no;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /** The text a spinner shows for the chosen row. */
    @Override
    public String toString() {
        // Returns the empty string, not null, while no name has been set, so such a row shows
        // blank.
        return vessel_name;
    }
}
