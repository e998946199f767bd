package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * One inventory category of a vessel as InventryActivity lists it: the title shown and the type
 * name that AuxiliaryEngineActivity and the mail screen take as "urlType" / "type" (MainEngine,
 * AuxiliaryMachine, ElectricalMachines, DeckStore, MiscEngine, MovementStore).
 */
public class InventryModel implements Serializable {

    String title = "";
    String type = "";

    public InventryModel(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
