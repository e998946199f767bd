package brarivio.com.brarivio.beans.invoice_module.manage_utils_module;

import java.io.Serializable;

/**
 * One stamp image of the invoicing user (Invoice/GetAllStamps.php data[], all_stamps[]).
 */
public class Stamps_Model implements Serializable {

    String stamp_id = "";
    String stamp_name = "";
    String stamp_image = "";

    public String getStamp_id() {
        return stamp_id;
    }

    public void setStamp_id(String stamp_id) {
        this.stamp_id = stamp_id;
    }

    public String getStamp_name() {
        return stamp_name;
    }

    public void setStamp_name(String stamp_name) {
        this.stamp_name = stamp_name;
    }

    public String getStamp_image() {
        return stamp_image;
    }

    public void setStamp_image(String stamp_image) {
        this.stamp_image = stamp_image;
    }

    /** The text a spinner shows for the chosen row. */
    @Override
    public String toString() {
        return stamp_name;
    }
}
