/*
 * Maps the crew details JSON onto a top-level status string and a nested Data object through Gson,
 * with getters only, so an instance is built by deserialization and then read. The nested Data
 * holds the crew member's personal, joining and salary fields, two groups of number, issue date,
 * expiry date and reminder under the tourist_p and seaman_p keys, and twenty document slots paired
 * by index with twenty names. Both classes are Serializable with fixed serialVersionUID values, so
 * the whole tree, outer bean and Data together, can be written and read back with standard Java
 * serialization.
 */
package brarivio.com.brarivio.beans.crewModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson response of CrewDetails.php: status ("1" on success) and one crew record. The detail screen
 * passes the whole bean on to the edit screen as the "MODEL" extra.
 */
public class DetailCrewBean implements Serializable {

    /**
     * The fixed UID keeps serialized instances compatible while the fields stay the same; changing
     * a field's type still breaks reading older streams, even with the same UID.
     */
    private static final long serialVersionUID = -7740211362915846533L;

    /**
     * status is a String here, so it is compared as text; if the key is missing it stays "", and
     * an explicit JSON null replaces the default with null.
     */
    @SerializedName("status")
    @Expose
    private String status = "";

    /**
     * data has no initializer, so it is null whenever the response lacks a "data" object; check
     * getData() for null before touching its fields.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * The crew record under "data": keys as CrewDetails.php sends them, up to twenty documents
     * with their names.
     */
    public static class Data implements Serializable {

        /**
         * Data needs its own Serializable and UID because Java serialization writes the nested
         * object as part of the outer bean; without Serializable here, writing a DetailCrewBean
         * would throw NotSerializableException once data is set.
         */
        private static final long serialVersionUID = 2735189417403151961L;

        /**
         * Identifiers are kept as strings exactly as sent, so "7" and "07" are different values to
         * any comparison made on them.
         */
        @SerializedName("vessel_id")
        @Expose
        private String vesselId = "";

        @SerializedName("crew_id")
        @Expose
        private String crewId = "";

        @SerializedName("crew_no")
        @Expose
        private String crewNo = "";

        @SerializedName("name")
        @Expose
        private String name = "";

        @SerializedName("rank")
        @Expose
        private String rank = "";

        /**
         * salary is text, not a number; parse it before arithmetic, keeping in mind that
         * Double.parseDouble("") throws NumberFormatException when the key was absent.
         */
        @SerializedName("salary")
        @Expose
        private String salary = "";

        /**
         * Dates are strings in whatever format the server uses; this class neither parses nor
         * validates them.
         */
        @SerializedName("join_date")
        @Expose
        private String joinDate = "";

        @SerializedName("nationality")
        @Expose
        private String nationality = "";

        @SerializedName("remark")
        @Expose
        private String remark = "";

        @SerializedName("place_of_birth")
        @Expose
        private String placeOfBirth = "";

        @SerializedName("date_of_birth")
        @Expose
        private String dateOfBirth = "";

        @SerializedName("place_of_join")
        @Expose
        private String placeOfJoin = "";

        /**
         * The tourist_p group has four fields: a number, an issue date, an expiry date and a
         * reminder value, all kept as sent; the seaman_p group below mirrors it key for key.
         */
        @SerializedName("tourist_p_num")
        @Expose
        private String touristPNum = "";

        @SerializedName("tourist_p_issue_date")
        @Expose
        private String touristPIssueDate = "";

        @SerializedName("tourist_p_expiry_date")
        @Expose
        private String touristPExpiryDate = "";

        @SerializedName("tourist_p_reminder")
        @Expose
        private String touristPReminder = "";

        /**
         * Same four-field layout as the tourist_p group, so code that handles one group can be
         * reused for the other by swapping the getters.
         */
        @SerializedName("seaman_p_num")
        @Expose
        private String seamanPNum = "";

        @SerializedName("seaman_p_issue_date")
        @Expose
        private String seamanPIssueDate = "";

        @SerializedName("seaman_p_expiry_date")
        @Expose
        private String seamanPExpiryDate = "";

        @SerializedName("seaman_p_reminder")
        @Expose
        private String seamanPReminder = "";

        /**
         * document1 to document20 are fixed slots that pair by index with document_name1 to
         * document_name20, for example document7 with document_name7. Gson fills each slot from
         * its own key, so a gap such as an empty document3 between a filled document2 and
         * document4 is kept as is.
         */
        @SerializedName("document1")
        @Expose
        private String document1 = "";

        @SerializedName("document2")
        @Expose
        private String document2 = "";

        @SerializedName("document3")
        @Expose
        private String document3 = "";

        @SerializedName("document4")
        @Expose
        private String document4 = "";

        @SerializedName("document5")
        @Expose
        private String document5 = "";

        @SerializedName("document6")
        @Expose
        private String document6 = "";

        @SerializedName("document7")
        @Expose
        private String document7 = "";

        @SerializedName("document8")
        @Expose
        private String document8 = "";

        @SerializedName("document9")
        @Expose
        private String document9 = "";

        /**
         * Slots the server does not fill stay "", so a loop over all twenty has to treat "" as an
         * empty slot and carry on rather than stop at the first one.
         */
        @SerializedName("document10")
        @Expose
        private String document10 = "";

        @SerializedName("document11")
        @Expose
        private String document11 = "";

        @SerializedName("document12")
        @Expose
        private String document12 = "";

        @SerializedName("document13")
        @Expose
        private String document13 = "";

        @SerializedName("document14")
        @Expose
        private String document14 = "";

        @SerializedName("document15")
        @Expose
        private String document15 = "";

        @SerializedName("document16")
        @Expose
        private String document16 = "";

        @SerializedName("document17")
        @Expose
        private String document17 = "";

        @SerializedName("document18")
        @Expose
        private String document18 = "";

        @SerializedName("document19")
        @Expose
        private String document19 = "";

        @SerializedName("document20")
        @Expose
        private String document20 = "";

        /**
         * Names line up with the document slots by number only; nothing checks that a filled
         * document has a filled name, or the reverse.
         */
        @SerializedName("document_name1")
        @Expose
        private String documentName1 = "";

        @SerializedName("document_name2")
        @Expose
        private String documentName2 = "";

        @SerializedName("document_name3")
        @Expose
        private String documentName3 = "";

        @SerializedName("document_name4")
        @Expose
        private String documentName4 = "";

        @SerializedName("document_name5")
        @Expose
        private String documentName5 = "";

        @SerializedName("document_name6")
        @Expose
        private String documentName6 = "";

        @SerializedName("document_name7")
        @Expose
        private String documentName7 = "";

        @SerializedName("document_name8")
        @Expose
        private String documentName8 = "";

        @SerializedName("document_name9")
        @Expose
        private String documentName9 = "";

        @SerializedName("document_name10")
        @Expose
        private String documentName10 = "";

        @SerializedName("document_name11")
        @Expose
        private String documentName11 = "";

        @SerializedName("document_name12")
        @Expose
        private String documentName12 = "";

        @SerializedName("document_name13")
        @Expose
        private String documentName13 = "";

        @SerializedName("document_name14")
        @Expose
        private String documentName14 = "";

        @SerializedName("document_name15")
        @Expose
        private String documentName15 = "";

        @SerializedName("document_name16")
        @Expose
        private String documentName16 = "";

        @SerializedName("document_name17")
        @Expose
        private String documentName17 = "";

        @SerializedName("document_name18")
        @Expose
        private String documentName18 = "";

        @SerializedName("document_name19")
        @Expose
        private String documentName19 = "";

        @SerializedName("document_name20")
        @Expose
        private String documentName20 = "";

        /**
         * Each getter returns its field unchanged: "" when the key was missing, null when the key
         * held JSON null, and otherwise the server's text.
         */
        public String getVesselId() {
            return vesselId;
        }

        public String getCrewId() {
            return crewId;
        }

        public String getCrewNo() {
            return crewNo;
        }

        public String getName() {
            return name;
        }

        public String getRank() {
            return rank;
        }

        public String getSalary() {
            return salary;
        }

        public String getJoinDate() {
            return joinDate;
        }

        public String getNationality() {
            return nationality;
        }

        public String getRemark() {
            return remark;
        }

        public String getPlaceOfBirth() {
            return placeOfBirth;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getPlaceOfJoin() {
            return placeOfJoin;
        }

        public String getTouristPNum() {
            return touristPNum;
        }

        public String getTouristPIssueDate() {
            return touristPIssueDate;
        }

        public String getTouristPExpiryDate() {
            return touristPExpiryDate;
        }

        public String getTouristPReminder() {
            return touristPReminder;
        }

        public String getSeamanPNum() {
            return seamanPNum;
        }

        public String getSeamanPIssueDate() {
            return seamanPIssueDate;
        }

        public String getSeamanPExpiryDate() {
            return seamanPExpiryDate;
        }

        public String getSeamanPReminder() {
            return seamanPReminder;
        }

        /**
         * The twenty document getters have no indexed form, so code that walks every slot calls
         * each by name, from getDocument1() to getDocument20().
         */
        public String getDocument1() {
            return document1;
        }

        public String getDocument2() {
            return document2;
        }

        public String getDocument3() {
            return document3;
        }

        public String getDocument4() {
            return document4;
        }

        public String getDocument5() {
            return document5;
        }

        public String getDocument6() {
            return document6;
        }

        public String getDocument7() {
            return document7;
        }

        public String getDocument8() {
            return document8;
        }

        public String getDocument9() {
            return document9;
        }

        public String getDocument10() {
            return document10;
        }

        public String getDocument11() {
            return document11;
        }

        public String getDocument12() {
            return document12;
        }

        public String getDocument13() {
            return document13;
        }

        public String getDocument14() {
            return document14;
        }

        public String getDocument15() {
            return document15;
        }

        public String getDocument16() {
            return document16;
        }

        public String getDocument17() {
            return document17;
        }

        public String getDocument18() {
            return document18;
        }

        public String getDocument19() {
            return document19;
        }

        public String getDocument20() {
            return document20;
        }

        /**
         * Name getters match the document getters by number: getDocumentName12() labels
         * getDocument12().
         */
        public String getDocumentName1() {
            return documentName1;
        }

        public String getDocumentName2() {
            return documentName2;
        }

        public String getDocumentName3() {
            return documentName3;
        }

        public String getDocumentName4() {
            return documentName4;
        }

        public String getDocumentName5() {
            return documentName5;
        }

        public String getDocumentName6() {
            return documentName6;
        }

        public String getDocumentName7() {
            return documentName7;
        }

        public String getDocumentName8() {
            return documentName8;
        }

        public String getDocumentName9() {
            return documentName9;
        }

        public String getDocumentName10() {
            return documentName10;
        }

        public String getDocumentName11() {
            return documentName11;
        }

        public String getDocumentName12() {
            return documentName12;
        }

        public String getDocumentName13() {
            return documentName13;
        }

        public String getDocumentName14() {
            return documentName14;
        }

        public String getDocumentName15() {
            return documentName15;
        }

        public String getDocumentName16() {
            return documentName16;
        }

        public String getDocumentName17() {
            return documentName17;
        }

        public String getDocumentName18() {
            return documentName18;
        }

        public String getDocumentName19() {
            return documentName19;
        }

        /**
         * getDocumentName20() closes the fixed range; supporting more slots means adding a field,
         * a key and a getter for both the document and its name.
         */
        public String getDocumentName20() {
            return documentName20;
        }
    }
}
