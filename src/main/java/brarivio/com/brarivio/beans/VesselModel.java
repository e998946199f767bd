/*
 * Carries one vessel record as a mutable Java bean: each value sits in a private field reached
 * through a plain getter and setter pair, with no checks, parsing or links between fields. Almost
 * every value, including measures, years, prices and tonnages, is held as text, so whatever string
 * a caller passes is kept as given and any numeric handling falls to the caller. String fields
 * start as empty strings and the two int fields start at 0, so a fresh instance returns those
 * defaults until set. toString renders a labelled subset of the fields.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

public class VesselModel implements Serializable {

	/**
	 * Every String field here starts as an empty string rather than null, so a getter returns ""
	 * for anything never set; a setter given null replaces that default, and later readers then
	 * see null.
	 */
	private String id = "", dwt = "", shortDescription = "", flag = "", role = "", vesselDate = "", document4 = "", document3 = "", document5 = "",
			vesselId = "", document2 = "", document1 = "", ownerContactNumber = "", imoNumber = "", managerAddress = "",
			fullDescription = "", bale = "", agencyEmail = "", grain = "", placeBuilt = "", ownerEmail = "",
			ownerName = "", agency = "", vesselBreadth = "", managerContactNumber = "", vesselDepth = "", priceIdea = "",
			vesselLocation = "", ownerAddress = "", vesselName = "", image1 = "", image2 = "", image3 = "", image4 = "", image5 = "";
	/**
	 * img defaults to 0 and is stored and returned without any range check.
	 */
	private int img = 0;
	/**
	 * A second block of String fields, also defaulting to empty strings; callSign, draught,
	 * liquid, passenger, gas, teu and the signature, stamp and tonnage fields from this block do
	 * not appear in toString.
	 */
	private String agencyContactNumber = "", classNo = "", managerName = "", userId = "", vesselType = "",
			agencyAddress = "", yearBuilt = "", time = "", managerEmail = "", loa = "", status = "", currency = "", draught = "",
			liquid = "", passenger = "", gas = "", teu = "", callSign = "", master_signature = "", vessel_stamp = "", gross_tonnage = "", net_tonnage = "";
    /**
     * postion defaults to 0 and, like img, is kept exactly as given, negative values included.
     */
    private int postion = 0;

	public String getCallSign() {
		return callSign;
	}
	public void setCallSign(String callSign) {
		this.callSign = callSign;
	}
	public String getDraught() {
		return draught;
	}
	public void setDraught(String draught) {
		this.draught = draught;
	}
	public String getLiquid() {
		return liquid;
	}
	public void setLiquid(String liquid) {
		this.liquid = liquid;
	}
	public String getPassenger() {
		return passenger;
	}
	public void setPassenger(String passenger) {
		this.passenger = passenger;
	}
	public String getGas() {
		return gas;
	}

	public void setGas(String gas) {
		this.gas = gas;
	}
	public String getTeu() {
		return teu;
	}

	public void setTeu(String teu) {
		this.teu = teu;
	}

	public int getPostion() {
		return postion;
	}

	public void setPostion(int postion) {
		this.postion = postion;
	}

	/**
	 * id and vesselId are separate fields with no code keeping them in step; each changes only
	 * through its own setter.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id=id;
	}

	public int getImg() {
		return img;
	}

	public void setImg(int img) {
		this.img = img;
	}
	/**
	 * Setters here assign the argument directly and getters return the field as is, with no
	 * trimming, validation or conversion between text and numbers.
	 */
	public void setDwt(String dwt) {
		this.dwt = dwt;
	}

	public String getDwt() {
		return dwt;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFlag() {
		return flag;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getRole() {
		return role;
	}

	public void setVesselDate(String vesselDate) {
		this.vesselDate = vesselDate;
	}

	public String getVesselDate() {
		return vesselDate;
	}

	/**
	 * The five document fields and the five image fields are independent strings; nothing enforces
	 * filling them in order, so document3 may be set while document1 stays empty.
	 */
	public void setDocument4(String document4) {
		this.document4 = document4;
	}

	public String getDocument4() {
		return document4;
	}

	public void setDocument3(String document3) {
		this.document3 = document3;
	}

	public String getDocument3() {
		return document3;
	}

	public void setDocument5(String document5) {
		this.document5 = document5;
	}

	public String getDocument5() {
		return document5;
	}

	public void setVesselId(String vesselId) {
		this.vesselId = vesselId;
	}

	public String getVesselId() {
		return vesselId;
	}

	public void setDocument2(String document2) {
		this.document2 = document2;
	}

	public String getDocument2() {
		return document2;
	}

	public void setDocument1(String document1) {
		this.document1 = document1;
	}

	public String getDocument1() {
		return document1;
	}

	public void setOwnerContactNumber(String ownerContactNumber) {
		this.ownerContactNumber = ownerContactNumber;
	}

	public String getOwnerContactNumber() {
		return ownerContactNumber;
	}

	public void setImoNumber(String imoNumber) {
		this.imoNumber = imoNumber;
	}

	public String getImoNumber() {
		return imoNumber;
	}

	public void setManagerAddress(String managerAddress) {
		this.managerAddress = managerAddress;
	}

	public String getManagerAddress() {
		return managerAddress;
	}

	public void setFullDescription(String fullDescription) {
		this.fullDescription = fullDescription;
	}

	public String getFullDescription() {
		return fullDescription;
	}

	public void setBale(String bale) {
		this.bale = bale;
	}

	public String getBale() {
		return bale;
	}


	/**
	 * currency is free text; priceIdea is stored in its own field, and nothing here ties the two
	 * together or checks either one.
	 */
	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency=currency;
	}

	public void setAgencyEmail(String agencyEmail) {
		this.agencyEmail = agencyEmail;
	}

	public String getAgencyEmail() {
		return agencyEmail;
	}

	public void setGrain(String grain) {
		this.grain = grain;
	}

	public String getGrain() {
		return grain;
	}

	public void setPlaceBuilt(String placeBuilt) {
		this.placeBuilt = placeBuilt;
	}

	public String getPlaceBuilt() {
		return placeBuilt;
	}

	public void setOwnerEmail(String ownerEmail) {
		this.ownerEmail = ownerEmail;
	}

	public String getOwnerEmail() {
		return ownerEmail;
	}

	public void setImage5(String image5) {
		this.image5 = image5;
	}

	public String getImage5() {
		return image5;
	}

	public void setImage3(String image3) {
		this.image3 = image3;
	}

	public String getImage3() {
		return image3;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setImage4(String image4) {
		this.image4 = image4;
	}

	public String getImage4() {
		return image4;
	}

	public void setAgency(String agency) {
		this.agency = agency;
	}

	public String getAgency() {
		return agency;
	}

	public void setVesselBreadth(String vesselBreadth) {
		this.vesselBreadth = vesselBreadth;
	}

	public String getVesselBreadth() {
		return vesselBreadth;
	}

	public void setManagerContactNumber(String managerContactNumber) {
		this.managerContactNumber = managerContactNumber;
	}

	public String getManagerContactNumber() {
		return managerContactNumber;
	}

	public void setVesselDepth(String vesselDepth) {
		this.vesselDepth = vesselDepth;
	}

	public String getVesselDepth() {
		return vesselDepth;
	}

	public void setPriceIdea(String priceIdea) {
		this.priceIdea = priceIdea;
	}

	public String getPriceIdea() {
		return priceIdea;
	}

	public void setVesselLocation(String vesselLocation) {
		this.vesselLocation = vesselLocation;
	}

	public String getVesselLocation() {
		return vesselLocation;
	}

	public void setOwnerAddress(String ownerAddress) {
		this.ownerAddress = ownerAddress;
	}

	public String getOwnerAddress() {
		return ownerAddress;
	}

	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	public String getVesselName() {
		return vesselName;
	}

	public void setImage1(String image1) {
		this.image1 = image1;
	}

	public String getImage1() {
		return image1;
	}

	public void setAgencyContactNumber(String agencyContactNumber) {
		this.agencyContactNumber = agencyContactNumber;
	}

	public String getAgencyContactNumber() {
		return agencyContactNumber;
	}

	public void setClassNo(String classNo) {
		this.classNo = classNo;
	}

	public String getClassNo() {
		return classNo;
	}

	public void setImage2(String image2) {
		this.image2 = image2;
	}

	public String getImage2() {
		return image2;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public String getManagerName() {
		return managerName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setVesselType(String vesselType) {
		this.vesselType = vesselType;
	}

	public String getVesselType() {
		return vesselType;
	}

	public void setAgencyAddress(String agencyAddress) {
		this.agencyAddress = agencyAddress;
	}

	public String getAgencyAddress() {
		return agencyAddress;
	}

	public void setYearBuilt(String yearBuilt) {
		this.yearBuilt = yearBuilt;
	}

	public String getYearBuilt() {
		return yearBuilt;
	}

	/**
	 * time is plain text, so no format or time zone is imposed when it is set or read.
	 */
	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	public void setManagerEmail(String managerEmail) {
		this.managerEmail = managerEmail;
	}

	public String getManagerEmail() {
		return managerEmail;
	}

	public void setLoa(String loa) {
		this.loa = loa;
	}

	public String getLoa() {
		return loa;
	}

	/**
	 * status accepts any string; no list of allowed values is checked here.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * The four accessor pairs from here down use the same snake_case spelling as their fields, and
	 * none of these four values is part of toString.
	 */
	public String getMaster_signature() {
		return master_signature;
	}

	public void setMaster_signature(String master_signature) {
		this.master_signature = master_signature;
	}

	public String getVessel_stamp() {
		return vessel_stamp;
	}

	public void setVessel_stamp(String vessel_stamp) {
		this.vessel_stamp = vessel_stamp;
	}

	public String getGross_tonnage() {
		return gross_tonnage;
	}

	public void setGross_tonnage(String gross_tonnage) {
		this.gross_tonnage = gross_tonnage;
	}

	public String getNet_tonnage() {
		return net_tonnage;
	}

	public void setNet_tonnage(String net_tonnage) {
		this.net_tonnage = net_tonnage;
	}

	@Override
	public String toString() {
		// Builds one string of the form VesselModel{dwt = '...',short_description = '...',...},
		// labelling each value with a snake_case name and wrapping it in single quotes; id, img
		// and postion are left out. A field that was set to null prints as the word null, because
		// string concatenation converts null that way rather than throwing.
		return 
			"VesselModel{" + 
					"dwt = '" + dwt + '\'' + 
					",short_description = '" + shortDescription + '\'' +
					",flag = '" + flag + '\'' +
					",role = '" + role + '\'' +
					",vessel_date = '" + vesselDate + '\'' +
					",document4 = '" + document4 + '\'' + 
					",document3 = '" + document3 + '\'' + 
					",document5 = '" + document5 + '\'' + 
					",vessel_id = '" + vesselId + '\'' + 
					",document2 = '" + document2 + '\'' + 
					",document1 = '" + document1 + '\'' + 
					",owner_contact_number = '" + ownerContactNumber + '\'' + 
					",imo_number = '" + imoNumber + '\'' + 
					",manager_address = '" + managerAddress + '\'' + 
					",full_description = '" + fullDescription + '\'' + 
					",bale = '" + bale + '\'' + 
					",currency = '" + currency + '\'' + 
					",agency_email = '" + agencyEmail + '\'' + 
					",grain = '" + grain + '\'' + 
					",place_built = '" + placeBuilt + '\'' + 
					",owner_email = '" + ownerEmail + '\'' + 
					",image5 = '" + image5 + '\'' + 
					",image3 = '" + image3 + '\'' + 
					",owner_name = '" + ownerName + '\'' + 
					",image4 = '" + image4 + '\'' + 
					",agency = '" + agency + '\'' + 
					",vessel_breadth = '" + vesselBreadth + '\'' + 
					",manager_contact_number = '" + managerContactNumber + '\'' + 
					",vessel_depth = '" + vesselDepth + '\'' + 
					",price_idea = '" + priceIdea + '\'' + 
					",vessel_location = '" + vesselLocation + '\'' + 
					",owner_address = '" + ownerAddress + '\'' + 
					",vessel_name = '" + vesselName + '\'' + 
					",image1 = '" + image1 + '\'' + 
					",agency_contact_number = '" + agencyContactNumber + '\'' + 
					",class_no = '" + classNo + '\'' + 
					",image2 = '" + image2 + '\'' + 
					",manager_name = '" + managerName + '\'' + 
					",user_id = '" + userId + '\'' + 
					",vessel_type = '" + vesselType + '\'' + 
					",agency_address = '" + agencyAddress + '\'' + 
					",year_built = '" + yearBuilt + '\'' + 
					",time = '" + time + '\'' + 
					",manager_email = '" + managerEmail + '\'' + 
					",loa = '" + loa + '\'' + 
					",status = '" + status + '\'' + 
			"}";
		}
}
