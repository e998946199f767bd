/*
 * Gson binds the vessel particulars answer on two levels: the outer object keeps the request's
 * status and message, and the nested Data class holds the particulars themselves. Outer fields
 * have no defaults and read null when a key is absent, while every Data field starts as an empty
 * string, so a missing key, but not an explicit JSON null, leaves a particular as empty text. Only
 * getters exist, so a parsed instance is read-only through these classes.
 */
package brarivio.com.brarivio.beans.vesselparticular;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of GetVesselParticularBy_Vessel_IdWithAuthKey.php: status, message and the vessel's
 * particulars under "data" (snake_case keys, every value read as text).
 */
public class VesselDetails {

    /**
     * Read as text, so compare it as a string; a numeric status in the JSON is still accepted
     * because Gson's String adapter turns a JSON number into its text.
     */
    @SerializedName("status")
    private String status;
    /**
     * Message text from the answer; null when the key is absent.
     */
    @SerializedName("message")
    private String message;
    /**
     * Null when the answer has no data key, so check getData before reading any particular.
     */
    @SerializedName("data")
    private Data data;

    /**
     * Returns null when the answer has no status key, since this field has no default.
     */
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static, so an instance needs no enclosing VesselDetails; each field defaults to the empty
     * string.
     */
    public static class Data {
        /**
         * Contacts come in groups: the agency with its address, and the owner and the manager each
         * with name, address, contact number and email; each part is its own string.
         */
        @SerializedName("agency")
        private String agency = "";
        @SerializedName("agency_address")
        private String agencyAddress = "";
        @SerializedName("android_mail_data")
        private String androidMailData = "";
        /**
         * Bale, grain, gas and liquid capacities and the other measures below are strings, so a
         * value must be parsed before any arithmetic, and an empty string means the answer gave
         * none.
         */
        @SerializedName("bale")
        private String bale = "";
        @SerializedName("call_sign")
        private String callSign = "";
        @SerializedName("class_no")
        private String classNo = "";
        /**
         * Currency is free text; nothing here checks it against a list of codes.
         */
        @SerializedName("currency")
        private String currency = "";
        @SerializedName("draught")
        private String draught = "";
        @SerializedName("dwt")
        private String dwt = "";
        @SerializedName("flag")
        private String flag = "";
        @SerializedName("full_description")
        private String fullDescription = "";
        @SerializedName("gas")
        private String gas = "";
        @SerializedName("grain")
        private String grain = "";
        @SerializedName("gross_tonnage")
        private String grossTonnage = "";
        /**
         * Five numbered picture slots, image1 to image5, each read separately; a slot whose key is
         * absent stays empty.
         */
        @SerializedName("image1")
        private String image1 = "";
        @SerializedName("image2")
        private String image2 = "";
        @SerializedName("image3")
        private String image3 = "";
        @SerializedName("image4")
        private String image4 = "";
        @SerializedName("image5")
        private String image5 = "";
        /**
         * IMO number is text, so leading zeros or spaces in the answer are kept exactly as
         * received.
         */
        @SerializedName("imo_number")
        private String imoNumber = "";
        @SerializedName("liquid")
        private String liquid = "";
        @SerializedName("loa")
        private String loa = "";
        @SerializedName("manager_address")
        private String managerAddress = "";
        @SerializedName("manager_contact_number")
        private String managerContactNumber = "";
        @SerializedName("manager_email")
        private String managerEmail = "";
        @SerializedName("manager_name")
        private String managerName = "";
        @SerializedName("marine_traffic")
        private String marineTraffic = "";
        /**
         * The master signature and the vessel stamp, like the image slots, arrive as strings and
         * are handed on unchanged by their getters.
         */
        @SerializedName("master_signature")
        private String masterSignature = "";
        @SerializedName("net_tonnage")
        private String netTonnage = "";
        @SerializedName("owner_address")
        private String ownerAddress = "";
        @SerializedName("owner_contact_number")
        private String ownerContactNumber = "";
        @SerializedName("owner_email")
        private String ownerEmail = "";
        @SerializedName("owner_name")
        private String ownerName = "";
        @SerializedName("passengers")
        private String passengers = "";
        @SerializedName("place_built")
        private String placeBuilt = "";
        /**
         * Role arrives with the particulars; nothing in this class acts on its value.
         */
        @SerializedName("role")
        private String role = "";
        @SerializedName("ship_info")
        private String shipInfo = "";
        @SerializedName("ship_spotting_photos")
        private String shipSpottingPhotos = "";
        /**
         * This status belongs to the vessel data and is a separate value from the outer status
         * with the same key; Gson matches each by its level in the JSON.
         */
        @SerializedName("status")
        private String status = "";
        @SerializedName("teu")
        private String teu = "";
        @SerializedName("vessel_breadth")
        private String vesselBreadth = "";
        /**
         * Date kept as text in the answer's own format; no parsing happens here.
         */
        @SerializedName("vessel_date")
        private String vesselDate = "";
        @SerializedName("vessel_depth")
        private String vesselDepth = "";
        @SerializedName("vessel_id")
        private String vesselId = "";
        @SerializedName("vessel_name")
        private String vesselName = "";
        @SerializedName("vessel_stamp")
        private String vesselStamp = "";
        /**
         * The tracker position, like the marine_traffic and ship_spotting_photos entries, is a
         * string with no URL or format check here.
         */
        @SerializedName("vessel_tracker_position")
        private String vesselTrackerPosition = "";
        /**
         * Vessel type text as sent; no fixed set of values is enforced here.
         */
        @SerializedName("vessel_type")
        private String vesselType = "";
        /**
         * Year is text, so parse it to a number before comparing or sorting.
         */
        @SerializedName("year_built")
        private String yearBuilt = "";

        public String getAgency() {
            return agency;
        }

        public String getAgencyAddress() {
            return agencyAddress;
        }

        public String getAndroidMailData() {
            return androidMailData;
        }

        public String getBale() {
            return bale;
        }

        public String getCallSign() {
            return callSign;
        }

        public String getClassNo() {
            return classNo;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDraught() {
            return draught;
        }

        public String getDwt() {
            return dwt;
        }

        public String getFlag() {
            return flag;
        }

        public String getFullDescription() {
            return fullDescription;
        }

        public String getGas() {
            return gas;
        }

        public String getGrain() {
            return grain;
        }

        public String getGrossTonnage() {
            return grossTonnage;
        }

        public String getImage1() {
            return image1;
        }

        public String getImage2() {
            return image2;
        }

        public String getImage3() {
            return image3;
        }

        public String getImage4() {
            return image4;
        }

        public String getImage5() {
            return image5;
        }

        public String getImoNumber() {
            return imoNumber;
        }

        public String getLiquid() {
            return liquid;
        }

        public String getLoa() {
            return loa;
        }

        public String getManagerAddress() {
            return managerAddress;
        }

        public String getManagerContactNumber() {
            return managerContactNumber;
        }

        public String getManagerEmail() {
            return managerEmail;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getMarineTraffic() {
            return marineTraffic;
        }

        public String getMasterSignature() {
            return masterSignature;
        }

        public String getNetTonnage() {
            return netTonnage;
        }

        public String getOwnerAddress() {
            return ownerAddress;
        }

        public String getOwnerContactNumber() {
            return ownerContactNumber;
        }

        public String getOwnerEmail() {
            return ownerEmail;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getPassengers() {
            return passengers;
        }

        public String getPlaceBuilt() {
            return placeBuilt;
        }

        public String getRole() {
            return role;
        }

        public String getShipInfo() {
            return shipInfo;
        }

        public String getShipSpottingPhotos() {
            return shipSpottingPhotos;
        }

        public String getStatus() {
            return status;
        }

        public String getTeu() {
            return teu;
        }

        public String getVesselBreadth() {
            return vesselBreadth;
        }

        public String getVesselDate() {
            return vesselDate;
        }

        public String getVesselDepth() {
            return vesselDepth;
        }

        public String getVesselId() {
            return vesselId;
        }

        public String getVesselName() {
            return vesselName;
        }

        public String getVesselStamp() {
            return vesselStamp;
        }

        public String getVesselTrackerPosition() {
            return vesselTrackerPosition;
        }

        public String getVesselType() {
            return vesselType;
        }

        public String getYearBuilt() {
            return yearBuilt;
        }
    }
}
