package brarivio.com.brarivio.beans.subinventary;

import java.io.Serializable;

/**
 * Element type of InventaryDocumetDataInterface's document list. That callback names the type
 * but no caller reads a member of it.
 */
public class DocumentBeans implements Serializable {
}
