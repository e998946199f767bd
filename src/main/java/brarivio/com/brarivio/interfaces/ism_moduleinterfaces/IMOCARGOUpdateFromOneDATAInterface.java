/*
 * Callback contract that carries five string values, among them shipment, transaction and voyage
 * identifiers, to the implementer.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

public interface IMOCARGOUpdateFromOneDATAInterface {
    void UpdateOneDatInterFace(String Shipment_ID, String transaction_id, String sub_unit_id, String Voyage_ID, String user_id);
}
