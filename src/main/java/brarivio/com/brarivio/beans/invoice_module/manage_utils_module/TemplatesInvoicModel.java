/*
 * Holds one template image string that starts empty; with only a getter, nothing in this class
 * changes it.
 */
package brarivio.com.brarivio.beans.invoice_module.manage_utils_module;

import java.io.Serializable;

/**
 * One invoice template picture (Invoice/GetAllInvoiceTemplates.php).
 */
public class TemplatesInvoicModel implements Serializable {

    String template_image = "";

    public String getTemplate_image() {
        return template_image;
    }
}
