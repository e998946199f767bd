/*
 * Holds one stores article's name, quantity and location on board, plus its id. Quantity is a
 * string, so a value such as "12" must be parsed before any counting, and an empty string stands
 * for no entry; every field defaults to empty.
 */
package brarivio.com.brarivio.beans.ism_module;

import java.io.Serializable;

/**
 * One article line of a ship's stores declaration (form2 item); id is "" until the server has stored it.
 */
public class ISM_ShipDeclarationDETAIL_Model implements Serializable {

    String id = "";
    String article_name = "";
    String quantity = "";
    String board_location = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticle_name() {
        return article_name;
    }

    public void setArticle_name(String article_name) {
        this.article_name = article_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getBoard_location() {
        return board_location;
    }

    public void setBoard_location(String board_location) {
        this.board_location = board_location;
    }
}
