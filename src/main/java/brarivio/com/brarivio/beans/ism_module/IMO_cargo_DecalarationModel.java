/*
 * Holds one cargo line: marks and numbers, package details, description, gross weight and
 * measurement, all kept as strings. Weight and measurement are text, so any arithmetic or unit
 * check has to parse them first, and an empty string means no value was given. Each field starts
 * empty, and the class is Serializable with only String fields, so a line can be written whole
 * with Java serialization.
 */
package brarivio.com.brarivio.beans.ism_module;

import java.io.Serializable;

/**
 * One cargo line of a cargo declaration (form2 item); id is "" until the server has stored it.
 */
public class IMO_cargo_DecalarationModel implements Serializable {

    String id = "";
    String marks_number = "";
    String package_details = "";
    String description_of_goods = "";
    String gross_weight = "";
    String measurement = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMarks_number() {
        return marks_number;
    }

    public void setMarks_number(String marks_number) {
        this.marks_number = marks_number;
    }

    public String getPackage_details() {
        return package_details;
    }

    public void setPackage_details(String package_details) {
        this.package_details = package_details;
    }

    public String getDescription_of_goods() {
        return description_of_goods;
    }

    public void setDescription_of_goods(String description_of_goods) {
        this.description_of_goods = description_of_goods;
    }

    public String getGross_weight() {
        return gross_weight;
    }

    public void setGross_weight(String gross_weight) {
        this.gross_weight = gross_weight;
    }

    public String getMeasurement() {
        return measurement;
    }

    public void setMeasurement(String measurement) {
        this.measurement = measurement;
    }
}
