package brarivio.com.brarivio.beans.crewModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of CashToMaster.php: the status and the month's cash-to-master entries.
 */
public class CashMasterBean {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("cash_to_master")
    @Expose
    private List<CashToMaster> cashToMaster;

    public int getStatus() {
        return status;
    }

    public List<CashToMaster> getCashToMaster() {
        return cashToMaster;
    }
}
