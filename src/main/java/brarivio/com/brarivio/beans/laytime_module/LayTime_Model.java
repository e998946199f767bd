/*
 * Pairs a voyage id and voyage number with a list id as three package-access strings, each
 * defaulting to "" and exposed through plain getters and setters, with no checks between them.
 */
package brarivio.com.brarivio.beans.laytime_module;

import java.io.Serializable;

public class LayTime_Model implements Serializable{
  String voyage_id="";
  String voyage_number="";
  String list_id="";

  public String getVoyage_id() {
    return voyage_id;
  }

  public void setVoyage_id(String voyage_id) {
    this.voyage_id = voyage_id;
  }

  public String getVoyage_number() {
    return voyage_number;
  }

  public void setVoyage_number(String voyage_number) {
    this.voyage_number = voyage_number;
  }

  public String getList_id() {
    return list_id;
  }

  public void setList_id(String list_id) {
    this.list_id = list_id;
  }
}
