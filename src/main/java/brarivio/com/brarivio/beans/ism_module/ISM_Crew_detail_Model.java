package brarivio.com.brarivio.beans.ism_module;

import java.io.Serializable;

/**
 * One crew line of a crew's effects declaration (form2 item). strImagetype tells where the signature is: "png" for a stored reference in signature, "bitmap" for a picked image at imageURI, "" for none.
 */
public class ISM_Crew_detail_Model implements Serializable {

    String id = "";
    String name = "";
    String rank = "";
    String customs_effect = "";
    String crew_no = "";
    String signature = "";
    String strImagetype = "";
    String imageURI = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCustoms_effect() {
        return customs_effect;
    }

    public void setCustoms_effect(String customs_effect) {
        this.customs_effect = customs_effect;
    }

    public String getCrew_no() {
        return crew_no;
    }

    public void setCrew_no(String crew_no) {
        this.crew_no = crew_no;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getStrImagetype() {
        return strImagetype;
    }

    public void setStrImagetype(String strImagetype) {
        this.strImagetype = strImagetype;
    }

    public String getImageURI() {
        return imageURI;
    }

    public void setImageURI(String imageURI) {
        this.imageURI = imageURI;
    }
}
