/*
 * Holds one bank account used on invoices: bank name, beneficiary, two address lines, an IBAN
 * string per currency (RON, USD, EUR, GBP) and the SWIFT code. All fields are strings defaulting
 * to "". toString returns bank_name, and Serializable lets the account be kept inside a serialized
 * InvoiceModel.
 */
package brarivio.com.brarivio.beans.invoice_module.manage_utils_module;

import java.io.Serializable;

/**
 * One bank account of the invoicing user (Invoice/GetAllBanks.php data[], all_banks[], bank_data).
 */
public class Bank_Model implements Serializable {

    String bank_id = "";
    String bank_name = "";
    String beneficiary = "";
    String address1 = "";
    String address2 = "";
    /**
     * Each currency has its own IBAN field and they are independent; a currency with no IBAN keeps
     * "", so code picking the IBAN for an invoice's currency should treat "" as absent.
     */
    String iban_ron = "";
    String iban_usd = "";
    String iban_eur = "";
    String iban_gbp = "";
    String swift = "";
    /**
     * user_id, added_by, modification_date and enable are write-only through this class.
     */
    String user_id = "";
    String added_by = "";
    String modification_date = "";
    String enable = "";

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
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

    public String getIban_ron() {
        return iban_ron;
    }

    public void setIban_ron(String iban_ron) {
        this.iban_ron = iban_ron;
    }

    public String getIban_usd() {
        return iban_usd;
    }

    public void setIban_usd(String iban_usd) {
        this.iban_usd = iban_usd;
    }

    public String getIban_eur() {
        return iban_eur;
    }

    public void setIban_eur(String iban_eur) {
        this.iban_eur = iban_eur;
    }

    public String getIban_gbp() {
        return iban_gbp;
    }

    public void setIban_gbp(String iban_gbp) {
        this.iban_gbp = iban_gbp;
    }

    public String getSwift() {
        return swift;
    }

    public void setSwift(String swift) {
        this.swift = swift;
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
        // Returns bank_name as set, which is "" when no name was given, so such a row prints as
        // blank.
        return bank_name;
    }
}
