/*
 * Carries one row of a laytime calculation list as strings: amounts, allowed and used laytime,
 * days and value figures, several ids and the cp_ text fields. Nothing is computed here. Any
 * relation between laytime_allowed, laytime_used and the amounts is set by whoever fills the
 * object, and the class only stores and returns what it is given.
 */
package brarivio.com.brarivio.beans.laytime_module;

import java.io.Serializable;

public class LayTimeCalculationListModel implements Serializable
{
    /**
     * Fields have package access, so classes in this package can read or write them directly
     * without the setters. Every field defaults to "".
     */
    String demm_desp_amount="";
    /**
     * Numeric-looking values such as this one are stored as text. A caller doing arithmetic must
     * parse them and handle the empty default, which does not parse as a number.
     */
    String laytime_allowed="";
    String laytime_used="";
    String on_demm_desp_days="";
    String on_demm_desp_value="";
    /**
     * voyage_id, list_id, id and vessel_id are separate identifiers, and the class never checks
     * that they agree with one another.
     */
    String voyage_id="";
    String list_id="";
    String id="";
    /**
     * The cp_ fields are free text, with no length or format limits enforced here.
     */
    String cp_from = "";
    String cp_vessel_from_to = "";
    String cp_vessel_name = "";
    String cp_currency = "";
    String cp_account = "";
    String cp_details = "";
    String vessel_id="";

    public String getDemm_desp_amount()
    {
        return demm_desp_amount;
    }

    public void setDemm_desp_amount(String demm_desp_amount)
    {
        this.demm_desp_amount = demm_desp_amount;
    }

    public String getLaytime_allowed()
    {
        return laytime_allowed;
    }

    public void setLaytime_allowed(String laytime_allowed)
    {
        this.laytime_allowed = laytime_allowed;
    }

    public String getLaytime_used()
    {
        return laytime_used;
    }

    public void setLaytime_used(String laytime_used)
    {
        this.laytime_used = laytime_used;
    }

    public String getOn_demm_desp_days()
    {
        return on_demm_desp_days;
    }

    public void setOn_demm_desp_days(String on_demm_desp_days)
    {
        this.on_demm_desp_days = on_demm_desp_days;
    }

    public String getOn_demm_desp_value()
    {
        return on_demm_desp_value;
    }

    public void setOn_demm_desp_value(String on_demm_desp_value)
    {
        this.on_demm_desp_value = on_demm_desp_value;
    }

    public String getVoyage_id()
    {
        return voyage_id;
    }

    public void setVoyage_id(String voyage_id)
    {
        this.voyage_id = voyage_id;
    }

    public String getList_id()
    {
        return list_id;
    }

    public void setList_id(String list_id)
    {
        this.list_id = list_id;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getCp_from()
    {
        return cp_from;
    }

    public void setCp_from(String cp_from)
    {
        this.cp_from = cp_from;
    }

    public String getCp_vessel_from_to()
    {
        return cp_vessel_from_to;
    }

    public void setCp_vessel_from_to(String cp_vessel_from_to)
    {
        this.cp_vessel_from_to = cp_vessel_from_to;
    }

    public String getCp_vessel_name()
    {
        return cp_vessel_name;
    }

    public void setCp_vessel_name(String cp_vessel_name)
    {
        this.cp_vessel_name = cp_vessel_name;
    }

    public String getCp_currency()
    {
        return cp_currency;
    }

    public void setCp_currency(String cp_currency)
    {
        this.cp_currency = cp_currency;
    }

    public String getCp_account()
    {
        return cp_account;
    }

    public void setCp_account(String cp_account)
    {
        this.cp_account = cp_account;
    }

    public String getCp_details()
    {
        return cp_details;
    }

    public void setCp_details(String cp_details)
    {
        this.cp_details = cp_details;
    }

    public String getVessel_id()
    {
        return vessel_id;
    }

    public void setVessel_id(String vessel_id)
    {
        this.vessel_id = vessel_id;
    }
}
