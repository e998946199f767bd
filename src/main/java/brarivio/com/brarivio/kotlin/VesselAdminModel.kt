/*
 * Mirrors a vessel record as Gson maps it from JSON: each snake_case key named in @SerializedName
 * fills the matching property. Every property is a nullable String that starts at null, so a key
 * missing from the payload leaves its property null. Numeric-looking values such as tonnage or
 * year built stay as text for callers to parse. Implementing Serializable lets whole instances
 * pass through Java serialization, and the fixed serialVersionUID ties saved forms to this class.
 */
package brarivio.com.brarivio.kotlin

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With no explicit constructor, the implicit no-argument one lets Gson create an instance before
 * it assigns the mutable properties from JSON.
 */
class VesselAdminModel : Serializable {
    @SerializedName("agency")
    @Expose
    var agency: String? = null

    @SerializedName("agency_address")
    @Expose
    var agencyAddress: String? = null

    @SerializedName("agency_contact_number")
    @Expose
    var agencyContactNumber: String? = null

    @SerializedName("agency_email")
    @Expose
    var agencyEmail: String? = null

    @SerializedName("assigned")
    @Expose
    var assigned: String? = null

    @SerializedName("bale")
    @Expose
    var bale: String? = null

    @SerializedName("call_sign")
    @Expose
    var call_sign: String? = null

    @SerializedName("class_no")
    @Expose
    var classNo: String? = null

    @SerializedName("company_id")
    @Expose
    var companyId: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    /**
     * The five document slots and the five image slots are separate fields rather than a list, so
     * an unused slot is simply null and callers must check each one.
     */
    @SerializedName("document1")
    @Expose
    var document1: String? = null

    @SerializedName("document2")
    @Expose
    var document2: String? = null

    @SerializedName("document3")
    @Expose
    var document3: String? = null

    @SerializedName("document4")
    @Expose
    var document4: String? = null

    @SerializedName("document5")
    @Expose
    var document5: String? = null

    @SerializedName("draught")
    @Expose
    var draught: String? = null

    /**
     * Measurements such as dwt are kept as strings exactly as received, so no unit, range or
     * number format is checked here.
     */
    @SerializedName("dwt")
    @Expose
    var dwt: String? = null

    @SerializedName("flag")
    @Expose
    var flag: String? = null

    @SerializedName("full_description")
    @Expose
    var fullDescription: String? = null

    @SerializedName("gas")
    @Expose
    var gas: String? = null

    @SerializedName("grain")
    @Expose
    var grain: String? = null

    @SerializedName("gross_tonnage")
    @Expose
    var grossTonnage: String? = null

    @SerializedName("image1")
    @Expose
    var image1: String? = null

    @SerializedName("image2")
    @Expose
    var image2: String? = null

    @SerializedName("image3")
    @Expose
    var image3: String? = null

    @SerializedName("image4")
    @Expose
    var image4: String? = null

    @SerializedName("image5")
    @Expose
    var image5: String? = null

    @SerializedName("imo_number")
    @Expose
    var imoNumber: String? = null

    @SerializedName("liquid")
    @Expose
    var liquid: String? = null

    @SerializedName("loa")
    @Expose
    var loa: String? = null

    @SerializedName("manager_address")
    @Expose
    var managerAddress: String? = null

    @SerializedName("manager_contact_number")
    @Expose
    var managerContactNumber: String? = null

    @SerializedName("manager_email")
    @Expose
    var managerEmail: String? = null

    @SerializedName("manager_name")
    @Expose
    var managerName: String? = null

    @SerializedName("master_signature")
    @Expose
    var masterSignature: String? = null

    @SerializedName("net_tonnage")
    @Expose
    var netTonnage: String? = null

    @SerializedName("owner_address")
    @Expose
    var ownerAddress: String? = null

    @SerializedName("owner_contact_number")
    @Expose
    var ownerContactNumber: String? = null

    @SerializedName("owner_email")
    @Expose
    var ownerEmail: String? = null

    @SerializedName("owner_name")
    @Expose
    var ownerName: String? = null

    @SerializedName("passengers")
    @Expose
    var passengers: String? = null

    @SerializedName("place_built")
    @Expose
    var placeBuilt: String? = null

    @SerializedName("price_idea")
    @Expose
    var priceIdea: String? = null

    @SerializedName("short_description")
    @Expose
    var shortDescription: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("teu")
    @Expose
    var teu: String? = null

    @SerializedName("time")
    @Expose
    var time: String? = null

    @SerializedName("user_id")
    @Expose
    var userId: String? = null

    @SerializedName("vessel_breadth")
    @Expose
    var vesselBreadth: String? = null

    @SerializedName("vessel_date")
    @Expose
    var vesselDate: String? = null

    @SerializedName("vessel_depth")
    @Expose
    var vesselDepth: String? = null

    @SerializedName("vessel_id")
    @Expose
    var vesselId: String? = null

    @SerializedName("vessel_location")
    @Expose
    var vesselLocation: String? = null

    @SerializedName("vessel_name")
    @Expose
    var vesselName: String? = null

    @SerializedName("vessel_stamp")
    @Expose
    var vesselStamp: String? = null

    @SerializedName("vessel_type")
    @Expose
    var vesselType: String? = null

    @SerializedName("year_built")
    @Expose
    var yearBuilt: String? = null

    /**
     * Declaring serialVersionUID keeps the serialized version constant when fields are added or
     * removed; changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    companion object {
        private const val serialVersionUID = 5389071135037224367L
    }
}
