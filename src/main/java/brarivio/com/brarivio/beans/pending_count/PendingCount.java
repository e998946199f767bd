/*
 * Holds one vessel's identity (id, name, IMO number and image) plus twelve per-area string values,
 * such as certificates, survey and crew. Every field is private, starts as "", and is reached only
 * through its getter and setter, with no parsing. Nothing enforces that the per-area values are
 * numbers, so callers that sum or compare them must parse the text and treat the empty default as
 * a separate case.
 */
package brarivio.com.brarivio.beans.pending_count;

import java.io.Serializable;

public class PendingCount implements Serializable {
  /**
   * vesselId, vesselName and imoNumber are independent strings, and nothing here checks that they
   * describe the same vessel.
   */
  private String vesselId="";
  private String vesselName="";
  private String imoNumber="";
  /**
   * image is held as plain text; the class does not load, check or resolve it.
   */
  private String image="";
  private  String certificates="";
  private  String survey="";
  private  String recommendations="";
  private  String paymentReminder="";
  private  String bunker="";
  private  String vesselParticular="";
  private  String plans="";
  private  String inventory="";
  private  String fixture="";
  private  String crew="";
  /**
   * soa and oldDocument use the same empty-string default as the fields above, so each of the
   * twelve per-area values reads as "" until set.
   */
  private String soa = "";
  private String oldDocument = "";

  public String getVesselId() {
    return vesselId;
  }

  public void setVesselId(String vesselId) {
    this.vesselId = vesselId;
  }

  public String getVesselName() {
    return vesselName;
  }

  public void setVesselName(String vesselName) {
    this.vesselName = vesselName;
  }

  public String getImoNumber() {
    return imoNumber;
  }

  public void setImoNumber(String imoNumber) {
    this.imoNumber = imoNumber;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getCertificates() {
    return certificates;
  }

  public void setCertificates(String certificates) {
    this.certificates = certificates;
  }

  public String getSurvey() {
    return survey;
  }

  public void setSurvey(String survey) {
    this.survey = survey;
  }

  public String getRecommendations() {
    return recommendations;
  }

  public void setRecommendations(String recommendations) {
    this.recommendations = recommendations;
  }

  public String getPaymentReminder() {
    return paymentReminder;
  }

  public void setPaymentReminder(String paymentReminder) {
    this.paymentReminder = paymentReminder;
  }

  public String getBunker() {
    return bunker;
  }

  public void setBunker(String bunker) {
    this.bunker = bunker;
  }

  public String getVesselParticular() {
    return vesselParticular;
  }

  public void setVesselParticular(String vesselParticular) {
    this.vesselParticular = vesselParticular;
  }

  public String getPlans() {
    return plans;
  }

  public void setPlans(String plans) {
    this.plans = plans;
  }

  public String getInventory() {
    return inventory;
  }

  public void setInventory(String inventory) {
    this.inventory = inventory;
  }

  public String getFixture() {
    return fixture;
  }

  public void setFixture(String fixture) {
    this.fixture = fixture;
  }

  public String getCrew() {
    return crew;
  }

  public void setCrew(String crew) {
    this.crew = crew;
  }

  public String getSoa() {
    return soa;
  }

  public void setSoa(String soa) {
    this.soa = soa;
  }

  public String getOldDocument() {
    return oldDocument;
  }

  public void setOldDocument(String oldDocument) {
    this.oldDocument = oldDocument;
  }
}
