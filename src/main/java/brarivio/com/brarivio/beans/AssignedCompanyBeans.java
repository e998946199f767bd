package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * One vessel assigned to a company: the vessel's name and first image, and the JSON text of the
 * module-id array the company may use on it. It travels as the "Model" extra.
 */
public class AssignedCompanyBeans implements Serializable {

    String company_id = "";
    String vessel_id = "";
    String vessel_name = "";
    String image1 = "";
    String vessel_access_modules = "";

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getVessel_id() {
        return vessel_id;
    }

    public void setVessel_id(String vessel_id) {
        this.vessel_id = vessel_id;
    }

    public String getVessel_name() {
        return vessel_name;
    }

    public void setVessel_name(String vessel_name) {
        this.vessel_name = vessel_name;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getVessel_access_modules() {
        return vessel_access_modules;
    }

    public void setVessel_access_modules(String vessel_access_modules) {
        this.vessel_access_modules = vessel_access_modules;
    }
}
