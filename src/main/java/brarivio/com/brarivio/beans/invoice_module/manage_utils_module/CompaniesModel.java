/*
 * Holds one customer company that an invoice is addressed to: an id, the company name and up to
 * five address lines, all strings defaulting to "". Serializable lets it be kept inside a
 * serialized InvoiceModel, and toString returns company_name.
 */
package brarivio.com.brarivio.beans.invoice_module.manage_utils_module;

import java.io.Serializable;

/**
 * One customer company to invoice (Invoice/GetAllCompanies.php data[], all_companies[], search_company_data).
 */
public class CompaniesModel implements Serializable {

    String id = "";
    String company_name = "";
    /**
     * The five address lines are independent; unused lines stay "" rather than null, so they can
     * be joined or tested with isEmpty without null checks.
     */
    String address1 = "";
    String address2 = "";
    String address3 = "";
    String address4 = "";
    String address5 = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public String getAddress5() {
        return address5;
    }

    public void setAddress5(String address5) {
        this.address5 = address5;
    }

    /** The text a spinner shows for the chosen row. */
    @Override
    public String toString() {
        return company_name;
    }
}
