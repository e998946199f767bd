/*
 * Callback contract that carries seven string values, among them shipment, ship, transaction and
 * voyage identifiers, to the implementer.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

public interface ISMShipUpdateFormONEDATAInterface {
    void ISM_UpdateONEFormDATA(String Shipment_Id, String Ship_ID, String Imo_Number, String Mlc_number, String transaction_id, String sub_unit_id, String Voyage_ID);
}
