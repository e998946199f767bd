package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * One attached document of a record: its name, its URL or local path, and, for a new file,
 * its bytes or Base64 text and the position/part name it is sent under.
 */
public class CertificateDocumentModel implements Serializable {

    private String id = "";
    private String documentName = "";
    private String documentPath = "";
    private byte[] byteArray;
    private String documentBase64 = "";
    private int documentPosition;
    private String documentParam = "";

    public void setId(String id) {
        this.id = id;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    public String getDocumentBase64() {
        return documentBase64;
    }

    public void setDocumentBase64(String documentBase64) {
        this.documentBase64 = documentBase64;
    }

    public void setDocumentPosition(int documentPosition) {
        this.documentPosition = documentPosition;
    }

    public void setDocumentParam(String documentParam) {
        this.documentParam = documentParam;
    }
}
