/*
 * Holds one signature image: an id, a display name and an image reference, plus owner and
 * record-keeping strings, all defaulting to "". toString returns sign_name, so the object prints
 * as its name.
 */
package brarivio.com.brarivio.beans.invoice_module.manage_utils_module;

import java.io.Serializable;

/**
 * One signature image of the invoicing user (Invoice/GetAllSigns.php data[], all_signs[]).
 */
public class SignModel implements Serializable {

    String sign_id = "";
    String sign_name = "";
    /**
     * Kept as a string; this class neither loads nor checks the image it refers to.
     */
    String sign_image = "";
    /**
     * user_id, added_by, modification_date and enable are write-only through this class.
     */
    String user_id = "";
    String added_by = "";
    String modification_date = "";
    String enable = "";

    public String getSign_id() {
        return sign_id;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public String getSign_name() {
        return sign_name;
    }

    public void setSign_name(String sign_name) {
        this.sign_name = sign_name;
    }

    public String getSign_image() {
        return sign_image;
    }

    public void setSign_image(String sign_image) {
        this.sign_image = sign_image;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setAdded_by(String added_by) {
        this.added_by = added_by;
    }

    public void setModification_date(String modification_date) {
        this.modification_date = modification_date;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    /** The text a spinner shows for the chosen row. */
    @Override
    public String toString() {
        return sign_name;
    }
}
