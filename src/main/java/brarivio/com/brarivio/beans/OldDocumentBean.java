/*
 * Holds one old document record as eight strings with getter and setter pairs, each starting as ""
 * and stored without checks. The class is Serializable, and every field is a String, so the whole
 * record serializes.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * One old document of a vessel: a name, a description and up to two attached files (URL and
 * file name). OldDocumentActivity fills it from the list; it travels as the "MODEL" extra.
 */
public class OldDocumentBean implements Serializable {

    /**
     * The ids are text, and "" means not set.
     */
    String document_id = "";
    String vessel_id = "";
    String name = "";
    String description = "";
    /**
     * document1 and document_name1 form one file slot, and document2 and document_name2 the
     * second. The two halves of a slot are set separately, so either can be filled while the other
     * stays "". There is no third slot.
     */
    String document1 = "";
    String document_name1 = "";
    String document2 = "";
    String document_name2 = "";

    public String getDocument_id() {
        return document_id;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }

    public String getVessel_id() {
        return vessel_id;
    }

    public void setVessel_id(String vessel_id) {
        this.vessel_id = vessel_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDocument1() {
        return document1;
    }

    public void setDocument1(String document1) {
        this.document1 = document1;
    }

    public String getDocument_name1() {
        return document_name1;
    }

    public void setDocument_name1(String document_name1) {
        this.document_name1 = document_name1;
    }

    public String getDocument2() {
        return document2;
    }

    public void setDocument2(String document2) {
        this.document2 = document2;
    }

    public String getDocument_name2() {
        return document_name2;
    }

    public void setDocument_name2(String document_name2) {
        this.document_name2 = document_name2;
    }
}
