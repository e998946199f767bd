/*
 * Holds one vessel listing as flat string fields and moves it between Android components through a
 * Parcel. The fields cover identity, owner, manager and agency contacts, measurements, price and
 * descriptions, five numbered image slots, five numbered document slots, and assignment and trash
 * markers. An instance comes from one of two positional constructors or from CREATOR, which
 * rebuilds it from what writeToParcel wrote, so the two parcel methods must list the fields in the
 * same order. Afterwards the values can only be read through the getters, since the class has no
 * setters. Nothing is parsed or validated, so numbers, dates and markers all stay as the text
 * supplied.
 */
package brarivio.com.brarivio.trashModel;

import android.os.Parcel;
import android.os.Parcelable;

public class TrashVessel implements Parcelable {
    /**
     * Every field starts as the empty string. A constructor that assigns a field replaces this
     * default with whatever it receives, null included, and the Parcel constructor replaces the
     * default of every field.
     */
    private String vesselID = "";
    private String userID = "";
    private String companyID  = "";
    private String vesselType = "";
    private String vesselName         = "";
    private String imoNumber         = "";
    private String ownerName     = "";
    private String ownerEmail      = "";
    private String managerName       = "";
    private String managerEmail        = "";
    private String ownerContactNumber      = "";
    private String managerContactNumber      = "";
    private String ownerAddress       = "";
    private String managerAddress       = "";
    private String flag       = "";
    private String agency       = "";
    private String agency_address       = "";
    private String agencyEmail       = "";
    private String agencyContactNumber       = "";
    private String classNo     = "";
    private String grain     = "";
    private String bale     = "";
    private String dwt     = "";
    private String priceIdea     = "";
    private String shortDescription     = "";
    private String loa = "";
    private String currency = "";
    private String yearBuilt = "";
    private String vesselBreadth = "";
    private String vesselLocation = "";
    private String placeBuilt = "";
    private String vesselDepth = "";
    private String vesselDate = "";
    private String time = "";
    private String status = "";
    private String fullDescription = "";
    /**
     * Images and documents sit in five fixed numbered slots rather than a collection. A sixth
     * entry therefore needs a new field, plus matching lines in the constructors, in both parcel
     * methods, and a new getter.
     */
    private String image1 = "";
    private String image2 = "";
    private String image3 = "";
    private String image4 = "";
    private String image5 = "";
    private String document1 = "";
    private String document2 = "";
    private String document3 = "";
    private String document4 = "";
    private String document5 = "";
    private String assigned = "";
    private String role = "";
    private String inTrash = "";

    /**
     * Every parameter is a String, so Java chooses between the two value constructors by argument
     * count alone: a call with 51 strings reaches this one and a call with 52 reaches the next. In
     * this constructor ownerEmail and managerEmail follow straight after ownerName, and
     * managerName comes only as the forty-eighth argument, after inTrash. A caller must follow
     * this exact order, which differs from the next constructor's.
     */
    public TrashVessel(String vesselID, String userID, String companyID, String vesselType, String vesselName, String imoNumber, String ownerName, String ownerEmail, String managerEmail, String ownerContactNumber, String ownerAddress, String managerAddress, String flag, String agency, String agency_address, String agencyEmail, String agencyContactNumber, String classNo, String grain, String bale, String dwt, String priceIdea, String shortDescription, String loa, String currency, String yearBuilt, String vesselBreadth, String vesselLocation, String placeBuilt, String vesselDepth, String vesselDate, String time, String status, String fullDescription, String image1, String image2, String image3, String image4, String image5, String document1, String document2, String document3, String document4, String document5, String assigned, String role, String inTrash, String managerName, String managerAddress1, String CompanyName, String ownerAddress1) {
        this.vesselID = vesselID;
        this.userID = userID;
        this.companyID = companyID;
        this.vesselType = vesselType;
        this.vesselName = vesselName;
        this.imoNumber = imoNumber;
        this.ownerName = ownerName;
        this.ownerEmail = ownerEmail;
        this.managerName = managerName;
        this.managerEmail = managerEmail;
        this.ownerContactNumber = ownerContactNumber;
        this.ownerAddress = ownerAddress;
        this.managerAddress = managerAddress;
        this.flag = flag;
        this.agency = agency;
        this.agency_address = agency_address;
        this.agencyEmail = agencyEmail;
        this.agencyContactNumber = agencyContactNumber;
        this.classNo = classNo;
        this.grain = grain;
        this.bale = bale;
        this.dwt = dwt;
        this.priceIdea = priceIdea;
        this.shortDescription = shortDescription;
        this.loa = loa;
        this.currency = currency;
        this.yearBuilt = yearBuilt;
        this.vesselBreadth = vesselBreadth;
        this.vesselLocation = vesselLocation;
        this.placeBuilt = placeBuilt;
        this.vesselDepth = vesselDepth;
        this.vesselDate = vesselDate;
        this.time = time;
        this.status = status;
        this.fullDescription = fullDescription;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.document1 = document1;
        this.document2 = document2;
        this.document3 = document3;
        this.document4 = document4;
        this.document5 = document5;
        this.assigned = assigned;
        this.role = role;
        this.inTrash = inTrash;
    }

    /**
     * Assigns the same fields as the first constructor, except that managerName is the eighth
     * argument, right after ownerName. Every argument from ownerEmail onward therefore sits one
     * position later than in the first constructor: inTrash, for example, is the forty-eighth
     * argument here and the forty-seventh there. Arguments are stored as given, null included.
     */
    public TrashVessel(String vesselID, String userID, String companyID, String vesselType, String vesselName, String imoNumber, String ownerName, String managerName, String ownerEmail, String managerEmail, String ownerContactNumber, String ownerAddress, String managerAddress, String flag, String agency, String agency_address, String agencyEmail, String agencyContactNumber, String classNo, String grain, String bale, String dwt, String priceIdea, String shortDescription, String loa, String currency, String yearBuilt, String vesselBreadth, String vesselLocation, String placeBuilt, String vesselDepth, String vesselDate, String time, String status, String fullDescription, String image1, String image2, String image3, String image4, String image5, String document1, String document2, String document3, String document4, String document5, String assigned, String role, String inTrash, String managerContactNumber, String Flag, String image, String email) {
        this.vesselID = vesselID;
        this.userID = userID;
        this.companyID = companyID;
        this.vesselType = vesselType;
        this.vesselName = vesselName;
        this.imoNumber = imoNumber;
        this.ownerName = ownerName;
        this.ownerEmail = ownerEmail;
        this.managerName = managerName;
        this.managerEmail = managerEmail;
        this.ownerContactNumber = ownerContactNumber;
        this.ownerAddress = ownerAddress;
        this.managerAddress = managerAddress;
        this.flag = flag;
        this.agency = agency;
        this.agency_address = agency_address;
        this.agencyEmail = agencyEmail;
        this.agencyContactNumber = agencyContactNumber;
        this.classNo = classNo;
        this.grain = grain;
        this.bale = bale;
        this.dwt = dwt;
        this.priceIdea = priceIdea;
        this.shortDescription = shortDescription;
        this.loa = loa;
        this.currency = currency;
        this.yearBuilt = yearBuilt;
        this.vesselBreadth = vesselBreadth;
        this.vesselLocation = vesselLocation;
        this.placeBuilt = placeBuilt;
        this.vesselDepth = vesselDepth;
        this.vesselDate = vesselDate;
        this.time = time;
        this.status = status;
        this.fullDescription = fullDescription;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.document1 = document1;
        this.document2 = document2;
        this.document3 = document3;
        this.document4 = document4;
        this.document5 = document5;
        this.assigned = assigned;
        this.role = role;
        this.inTrash = inTrash;
    }

    /**
     * Reads every field in the order writeToParcel writes them, including managerContactNumber
     * between ownerContactNumber and ownerAddress. That order is the only link between the two
     * methods, because a Parcel carries no field names. A mismatch moves every later string into
     * the wrong field without raising any error: skipping the managerContactNumber read, for
     * example, would put ownerAddress into managerContactNumber and shift everything after it.
     */
    public TrashVessel(Parcel source){
        this.vesselID = source.readString();
        this.userID = source.readString();
        this.companyID = source.readString();
        this.vesselType = source.readString();
        this.vesselName = source.readString();
        this.imoNumber = source.readString();
        this.ownerName = source.readString();
        this.ownerEmail = source.readString();
        this.managerName = source.readString();
        this.managerEmail = source.readString();
        this.ownerContactNumber = source.readString();
        this.managerContactNumber = source.readString();
        this.ownerAddress = source.readString();
        this.managerAddress = source.readString();
        this.flag = source.readString();
        this.agency = source.readString();
        this.agency_address = source.readString();
        this.agencyEmail = source.readString();
        this.agencyContactNumber = source.readString();
        this.classNo = source.readString();
        this.grain = source.readString();
        this.bale = source.readString();
        this.dwt = source.readString();
        this.priceIdea = source.readString();
        this.shortDescription = source.readString();
        this.loa = source.readString();
        this.currency = source.readString();
        this.yearBuilt = source.readString();
        this.vesselBreadth = source.readString();
        this.vesselLocation = source.readString();
        this.placeBuilt = source.readString();
        this.vesselDepth = source.readString();
        this.vesselDate = source.readString();
        this.time = source.readString();
        this.status = source.readString();
        this.fullDescription = source.readString();
        this.image1 = source.readString();
        this.image2 = source.readString();
        this.image3 = source.readString();
        this.image4 = source.readString();
        this.image5 = source.readString();
        this.document1 = source.readString();
        this.document2 = source.readString();
        this.document3 = source.readString();
        this.document4 = source.readString();
        this.document5 = source.readString();
        this.assigned = source.readString();
        this.role = source.readString();
        this.inTrash = source.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the written data holds no file descriptors, which is true
        // because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel source, int flags) {
        // The flags argument is not consulted. Each field is written as one string, null allowed,
        // so the Parcel constructor gets back the same values, nulls included, as long as it reads
        // in this same sequence. A new field has to be added here and there at the same position.
        source.writeString(this.vesselID);
        source.writeString(this.userID);
        source.writeString(this.companyID);
        source.writeString(this.vesselType);
        source.writeString(this.vesselName);
        source.writeString(this.imoNumber);
        source.writeString(this.ownerName);
        source.writeString(this.ownerEmail);
        source.writeString(this.managerName);
        source.writeString(this.managerEmail);
        source.writeString(this.ownerContactNumber);
        source.writeString(this.managerContactNumber);
        source.writeString(this.ownerAddress);
        source.writeString(this.managerAddress);
        source.writeString(this.flag);
        source.writeString(this.agency);
        source.writeString(this.agency_address);
        source.writeString(this.agencyEmail);
        source.writeString(this.agencyContactNumber);
        source.writeString(this.classNo);
        source.writeString(this.grain);
        source.writeString(this.bale);
        source.writeString(this.dwt);
        source.writeString(this.priceIdea);
        source.writeString(this.shortDescription);
        source.writeString(this.loa);
        source.writeString(this.currency);
        source.writeString(this.yearBuilt);
        source.writeString(this.vesselBreadth);
        source.writeString(this.vesselLocation);
        source.writeString(this.placeBuilt);
        source.writeString(this.vesselDepth);
        source.writeString(this.vesselDate);
        source.writeString(this.time);
        source.writeString(this.status);
        source.writeString(this.fullDescription);
        source.writeString(this.image1);
        source.writeString(this.image2);
        source.writeString(this.image3);
        source.writeString(this.image4);
        source.writeString(this.image5);
        source.writeString(this.document1);
        source.writeString(this.document2);
        source.writeString(this.document3);
        source.writeString(this.document4);
        source.writeString(this.document5);
        source.writeString(this.assigned);
        source.writeString(this.role);
        source.writeString(this.inTrash);
    }

    /**
     * Android finds this field by reflection under the exact name CREATOR when it unparcels a
     * TrashVessel, so the name and the public static final modifiers must not change.
     * createFromParcel only delegates to the Parcel constructor, which does all the reading.
     */
    public static final Parcelable.Creator<TrashVessel> CREATOR = new Parcelable.Creator<TrashVessel>() {
        @Override
        public TrashVessel createFromParcel(Parcel in) {

            return new TrashVessel(in);
        }

        @Override
        public TrashVessel[] newArray(int size) {

            // Returns an array of the requested size holding nulls, which the Parcel machinery
            // fills when it reads a typed array.
            return new TrashVessel[size];
        }
    };

    /**
     * Each getter returns the field as stored. The value can be the empty-string default, the
     * exact text passed to a constructor, or null if null was passed or read from the parcel, so
     * callers that compare or display it have to handle both empty and null.
     */
    public String getVesselID() {
        return vesselID;
    }

    public String getUserID() {
        return userID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getVesselType() {
        return vesselType;
    }

    public String getVesselName() {
        return vesselName;
    }

    public String getImoNumber() {
        return imoNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerEmail() {
        return managerEmail;
    }

    public String getOwnerContactNumber() {
        return ownerContactNumber;
    }

    public String getManagerContactNumber() {
        return managerContactNumber;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public String getManagerAddress() {
        return managerAddress;
    }

    public String getFlag() {
        return flag;
    }

    public String getAgency() {
        return agency;
    }

    public String getAgency_address() {
        return agency_address;
    }

    public String getAgencyEmail() {
        return agencyEmail;
    }

    public String getAgencyContactNumber() {
        return agencyContactNumber;
    }

    public String getClassNo() {
        return classNo;
    }

    public String getGrain() {
        return grain;
    }

    public String getBale() {
        return bale;
    }

    public String getDwt() {
        return dwt;
    }

    public String getPriceIdea() {
        return priceIdea;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLoa() {
        return loa;
    }

    public String getCurrency() {
        return currency;
    }

    public String getYearBuilt() {
        return yearBuilt;
    }

    public String getVesselBreadth() {
        return vesselBreadth;
    }

    public String getVesselLocation() {
        return vesselLocation;
    }

    public String getPlaceBuilt() {
        return placeBuilt;
    }

    public String getVesselDepth() {
        return vesselDepth;
    }

    public String getVesselDate() {
        return vesselDate;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    /**
     * The numbered image and document getters each return one fixed slot. There is no indexed
     * access, so code that walks all five images or documents must call each getter by name.
     */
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

    public String getAssigned() {
        return assigned;
    }

    /**
     * role and assigned are returned as the raw text supplied. This class never compares them with
     * any known value, so any meaning they carry is decided by the caller.
     */
    public String getRole() {
        return role;
    }

    public String getInTrash() {
        return inTrash;
    }
}
