/*
 * Holds one invoice as read for the invoice list. Header strings cover number, date, terms,
 * references, currency, state and file details. Links point to a PaymentModel for totals, a
 * CompaniesModel customer, a VesselSearchInvoiceModel and a Bank_Model, and two lists hold the
 * item lines and the total discounts. The four links start as null while both lists start empty,
 * so a caller must check the links before use. Serializing an invoice also serializes every nested
 * object, so each nested type must itself be Serializable or writing fails with
 * NotSerializableException.
 */
package brarivio.com.brarivio.beans.invoice_module;

import java.io.Serializable;
import java.util.ArrayList;

import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Bank_Model;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.CompaniesModel;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.VesselSearchInvoiceModel;

/**
 * One invoice (Invoice/GetAllUniversalInvoice.php all_invoices[].all_data) with its payment, customer,
 * vessel, bank, items and total discounts.
 */
public class InvoiceModel implements Serializable {

    /**
     * Identifiers and dates are kept as text and are neither parsed nor formatted in this class.
     */
    String invoice_id = "";
    String invoice_no = "";
    String invoice_date = "";
    String term_days = "";
    String reference = "";
    String reference1 = "";
    String reference2 = "";
    /**
     * payment_id is stored apart from mPaymentModel, and nothing here keeps it equal to
     * mPaymentModel.getPayment_id().
     */
    String payment_id = "";
    String owner_id = "";
    String stamp = "";
    String sign = "";
    String status = "";
    String currency = "";
    String search_vessel = "";
    String search_company = "";
    String bank_details = "";
    String pdf = "";
    String pdf_name = "";
    String inv_state = "";
    String invoice_added_on = "";
    String added_by = "";
    String enable = "";
    /**
     * Defaults to false; it has a setter but no getter, so only code in the same package can read
     * it.
     */
    boolean selected;
    /**
     * These four links stay null until their setters run, so their getters return null, not an
     * empty object, for an invoice built without them.
     */
    PaymentModel mPaymentModel;
    CompaniesModel mCompanyModel;
    VesselSearchInvoiceModel mVesselSearchModel;
    /**
     * Has only a setter here, so the bank chosen for the invoice cannot be read back through a
     * getter.
     */
    Bank_Model mBankModel;
    /**
     * Both lists start empty, and their getters return the live list, so adding items or discounts
     * through a getter changes this invoice.
     */
    ArrayList<InvoiceAddItemModel> mItemModelArrayList = new ArrayList<>();
    ArrayList<AddTotalInvoiceDiscountModel> mTotalDiscount = new ArrayList<>();

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getInvoice_date() {
        return invoice_date;
    }

    public void setInvoice_date(String invoice_date) {
        this.invoice_date = invoice_date;
    }

    public String getTerm_days() {
        return term_days;
    }

    public void setTerm_days(String term_days) {
        this.term_days = term_days;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getReference1() {
        return reference1;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public String getReference2() {
        return reference2;
    }

    public void setReference2(String reference2) {
        this.reference2 = reference2;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSearch_vessel() {
        return search_vessel;
    }

    public void setSearch_vessel(String search_vessel) {
        this.search_vessel = search_vessel;
    }

    public String getSearch_company() {
        return search_company;
    }

    public void setSearch_company(String search_company) {
        this.search_company = search_company;
    }

    public String getBank_details() {
        return bank_details;
    }

    public void setBank_details(String bank_details) {
        this.bank_details = bank_details;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public String getPdf_name() {
        return pdf_name;
    }

    public void setPdf_name(String pdf_name) {
        this.pdf_name = pdf_name;
    }

    public String getInv_state() {
        return inv_state;
    }

    public void setInv_state(String inv_state) {
        this.inv_state = inv_state;
    }

    /**
     * invoice_added_on, added_by and enable are write-only through this class.
     */
    public void setInvoice_added_on(String invoice_added_on) {
        this.invoice_added_on = invoice_added_on;
    }

    public void setAdded_by(String added_by) {
        this.added_by = added_by;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PaymentModel getmPaymentModel() {
        return mPaymentModel;
    }

    public void setmPaymentModel(PaymentModel mPaymentModel) {
        this.mPaymentModel = mPaymentModel;
    }

    public CompaniesModel getmCompanyModel() {
        return mCompanyModel;
    }

    public void setmCompanyModel(CompaniesModel mCompanyModel) {
        this.mCompanyModel = mCompanyModel;
    }

    public VesselSearchInvoiceModel getmVesselSearchModel() {
        return mVesselSearchModel;
    }

    public void setmVesselSearchModel(VesselSearchInvoiceModel mVesselSearchModel) {
        this.mVesselSearchModel = mVesselSearchModel;
    }

    public void setmBankModel(Bank_Model mBankModel) {
        this.mBankModel = mBankModel;
    }

    public ArrayList<InvoiceAddItemModel> getmItemModelArrayList() {
        return mItemModelArrayList;
    }

    /**
     * Replaces the list reference rather than copying it; passing null makes
     * getmItemModelArrayList return null, so callers iterating it would then fail.
     */
    public void setmItemModelArrayList(ArrayList<InvoiceAddItemModel> mItemModelArrayList) {
        this.mItemModelArrayList = mItemModelArrayList;
    }

    public ArrayList<AddTotalInvoiceDiscountModel> getmTotalDiscount() {
        return mTotalDiscount;
    }

    public void setmTotalDiscount(ArrayList<AddTotalInvoiceDiscountModel> mTotalDiscount) {
        this.mTotalDiscount = mTotalDiscount;
    }
}
