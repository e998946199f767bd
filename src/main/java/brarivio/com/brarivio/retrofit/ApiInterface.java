/*
 * Declares the Retrofit service for the app's backend: fetching and editing vessel inventory (main
 * engine, auxiliary, deck store, electrical, misc and movement stores), crew, certificates,
 * statements of account, bunkers, payments, plans, fixtures, notifications, vessel positions and
 * expenses. Each method only builds a Call, and nothing is sent until the caller executes or
 * enqueues it. Relative paths resolve against the Retrofit instance's base URL, while absolute
 * ones in the annotation replace it. Requests travel as converter-serialized bodies, multipart
 * parts, form fields or query strings, or as a GET to a full URL the caller assembles itself.
 * Replies are parsed into bean types, RetroResponse or a raw JsonObject the caller inspects.
 */
package brarivio.com.brarivio.retrofit;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.beans.badgecount.BadgeCount;
import brarivio.com.brarivio.beans.crewModule.CashMasterBean;
import brarivio.com.brarivio.beans.crewModule.CategoryExpenseBean;
import brarivio.com.brarivio.beans.crewModule.DetailCrewBean;
import brarivio.com.brarivio.beans.crewModule.MasterExpenseBean;
import brarivio.com.brarivio.beans.crewexpensesalarybean.CrewExpenseSalary;
import brarivio.com.brarivio.beans.notificationSetting.NotificationSetting;
import brarivio.com.brarivio.beans.subinventary.SubInventaryModal;
import brarivio.com.brarivio.beans.usefulLinks.UsefulLinks;
import brarivio.com.brarivio.beans.versionbean.VersionBean;
import brarivio.com.brarivio.beans.vesselPositionHistory.VesselPositionHistoryPojo;
import brarivio.com.brarivio.beans.vesselparticular.VesselDetails;
import brarivio.com.brarivio.beans.vesselpositionupdate.Vesselpositionupdate;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation of this interface at runtime, so every method needs an HTTP
 * verb annotation and parameter annotations Retrofit accepts. Changing a path, part name or field
 * name changes the request the server sees, and no other code in this interface checks those
 * names.
 */
public interface ApiInterface {
    /**
     * Sends both values as URL-encoded query parameters. Retrofit leaves out a query parameter
     * whose value is null, so a null token sends the request without access_token instead of
     * failing here. The reply is left as a raw JsonObject for the caller to read.
     */
    @GET("https://root.fleetapp.example/Webservices/UserVesselDetails_new_with_authkey.php")
    Call<JsonObject> getAllVessel(@Query("id") String user_id,
                                  @Query("access_token") String access_token);

    /**
     * The map is passed to the registered converter as the POST body, so its keys become the field
     * names the server reads. Retrofit rejects a null body argument before sending. The list reply
     * uses the same SubInventaryModal type as the single-item view calls.
     */
    @POST("GetAllMainEngineDetailsByVesselId.php")
    Call<SubInventaryModal> GetAllMainEngine(@Body HashMap<String, String> map);

    //getDetailCrew
    @GET
    Call<DetailCrewBean> getDetailCrew(@Url String url);

    /**
     * Each RequestBody carries the media type its caller gave it and becomes a form-data part
     * named by the annotation. Retrofit skips a null part, so a missing id sends only vessel_id.
     */
    @Multipart
    @POST("ViewMainEngine.php")
    Call<SubInventaryModal> DetailViewMainEngine(@Part("vessel_id") RequestBody vessel_id, @Part("id") RequestBody id);

    //EditMainEngine
    @Multipart
    @POST("EditMainEngine.php")
    Call<RetroResponse> editMainEngine(@Part("id") RequestBody vessel_id,
                                       @Part("vessel_id") RequestBody vesselid,
                                       @Part("place") RequestBody place,
                                       @Part("description") RequestBody description,
                                       @Part("engine_date") RequestBody engine_date,
                                       @PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part[] surveyImage);

    //AddMainEngine
    @Multipart
    @POST("AddMainEngine.php")
    Call<RetroResponse> AddMainEngine(@Part("vessel_id") RequestBody vesselId,
                                      @Part("place") RequestBody place,
                                      @Part("description") RequestBody description,
                                      @Part("engine_date") RequestBody engineDate,
                                      @Part MultipartBody.Part[] surveyImage

    );

    //DeleteMainEngine
    @Multipart
    @POST("DeleteMainEngine.php")
    Call<RetroResponse> deleteMainEngine(@Part("id") RequestBody id);
//GetAllAuxiliaryMachineDetailsByVesselId

    @POST("GetAllAuxiliaryMachineDetailsByVesselId.php")
    Call<SubInventaryModal> GetAllAuxMachine(@Body HashMap<String, String> map);
//DetailAuxiliary

    @Multipart
    @POST("ViewAuxiliaryMachine.php")
    Call<SubInventaryModal> DetailAuxiliary(@Part("vessel_id") RequestBody vesselid, @Part("id") RequestBody id);
    //DeleteAuxiliaryMachine

    @Multipart
    @POST("DeleteAuxiliaryMachine.php")
    Call<RetroResponse> deleteAuxiliaryMachine(@Part("id") RequestBody id);

    /**
     * Same part layout as the main-engine edit above, except that the date part is named
     * inventory_date. Extra entries in partMap become parts named by their keys. The image array
     * adds one part per non-null element, and a null array adds no image parts.
     */
    @Multipart
    @POST("EditAuxiliaryMachine.php")
    Call<RetroResponse> EditAuxiliaryMachine(@Part("id") RequestBody id,
                                             @Part("vessel_id") RequestBody vesselid,
                                             @Part("place") RequestBody place,
                                             @Part("description") RequestBody description,
                                             @Part("inventory_date") RequestBody inventory_date,
                                             @PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part[] surveyImage);

    //AddAuxiliaryMachine
    @Multipart
    @POST("AddAuxiliaryMachine.php")
    Call<RetroResponse> addAuxEngines(@Part("vessel_id") RequestBody vesselId,
                                      @Part("place") RequestBody place,
                                      @Part("description") RequestBody description,
                                      @Part("inventory_date") RequestBody inventoryDate,
                                      @Part MultipartBody.Part[] surveyImage

    );

    //AddDeckStore
    @Multipart
    @POST("AddDeckStore.php")
    Call<RetroResponse> AddDeckStore(@Part("vessel_id") RequestBody vesselId,
                                     @Part("place") RequestBody place,
                                     @Part("description") RequestBody description,
                                     @Part("deck_date") RequestBody deckDate,
                                     @Part MultipartBody.Part[] surveyImage

    );

    /**
     * Deck-store edit, with the date sent as deck_date. Parts are written in parameter order: the
     * fixed fields, then the map entries, then the images. A map key that repeats a fixed part
     * name produces a second part with that name rather than replacing the first.
     */
    @Multipart
    @POST("EditDeckStore.php")
    Call<RetroResponse> editDeckStore(@Part("id") RequestBody id,
                                      @Part("vessel_id") RequestBody vesselid,
                                      @Part("place") RequestBody place,
                                      @Part("description") RequestBody description,
                                      @Part("deck_date") RequestBody deck_date,
                                      @PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part[] surveyImage);


    /**
     * Like the other GetAll calls, this lists the items for a vessel from a converter-serialized
     * map body. The reply is parsed into SubInventaryModal.
     */
    @POST("GetAllDeckStoreDetailsByVesselId.php")
    Call<SubInventaryModal> GetAllDeckStore(@Body HashMap<String, String> map);
    //DetailViewDeckStore

    @Multipart
    @POST("ViewDeckStore.php")
    Call<SubInventaryModal> DetailViewDeckStore(@Part("vessel_id") RequestBody vessel_id,
                                                @Part("id") RequestBody id);

    //DeleteDeckStore
    @Multipart
    @POST("DeleteDeckStore.php")
    Call<RetroResponse> deleteDeckStore(@Part("id") RequestBody id);
    //Electronic machine
    //getAllElectric

    @POST("GetAllElectricalMachineDetailsByVesselId.php")
    Call<SubInventaryModal> GetAllElectricMachine(@Body HashMap<String, String> map);
    //Add Electronic


    @Multipart
    @POST("AddElectricalMachine.php")
    Call<RetroResponse> AddElectricalMachine(@Part("vessel_id") RequestBody vesselId,
                                             @Part("place") RequestBody place,
                                             @Part("description") RequestBody description,
                                             @Part("elec_date") RequestBody engineDate,
                                             @Part MultipartBody.Part[] surveyImage

    );

    //Edit Electronic
    @Multipart
    @POST("EditElectricalMachine.php")
    Call<RetroResponse> editElectricalMachine(@Part("id") RequestBody id,
                                              @Part("vessel_id") RequestBody vesselid,
                                              @Part("place") RequestBody place,
                                              @Part("description") RequestBody description,
                                              @Part("elec_date") RequestBody date,
                                              @PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part[] surveyImage);

    //DetailElectronic
    @Multipart
    @POST("ViewElectricalMachines.php")
    Call<SubInventaryModal> DetailElectrical(@Part("vessel_id") RequestBody vesselid, @Part("id") RequestBody id);

    //DeleteElectrical
    @Multipart
    @POST("DeleteElectricalMachine.php")
    Call<RetroResponse> deleteElectricalMachine(@Part("id") RequestBody id);

    //MiscEngine
    //getAllMisc

    @POST("GetAllMiscEngineDetailsByVesselId.php")
    Call<SubInventaryModal> GetAllMisc(@Body HashMap<String, String> map);

    //AddMiscEngine
    @Multipart
    @POST("AddMiscEngine.php")
    Call<RetroResponse> AddMiscEngine(@Part("vessel_id") RequestBody vesselId,
                                      @Part("place") RequestBody place,
                                      @Part("description") RequestBody description,
                                      @Part("misc_date") RequestBody engineDate,
                                      @Part MultipartBody.Part[] surveyImage

    );

    //EditMisc
    @Multipart
    @POST("EditMiscEngine.php")
    Call<RetroResponse> editMiscEngine(@Part("id") RequestBody id,
                                       @Part("vessel_id") RequestBody vesselid,
                                       @Part("place") RequestBody place,
                                       @Part("description") RequestBody description,
                                       @Part("misc_date") RequestBody date,
                                       @PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part[] surveyImage);

    //DeleteMiscEngine
    @Multipart
    @POST("DeleteMiscEngine.php")
    Call<RetroResponse> deleteMiscEngine(@Part("id") RequestBody id);
//DetailViewMiscEngine

    @Multipart
    @POST("ViewMiscEngine.php")
    Call<SubInventaryModal> DetailViewMiscEngine(@Part("vessel_id") RequestBody vessel_id,
                                                 @Part("id") RequestBody id);

    //GetAll Movement
    //getAllMovement

    @POST("GetAllMovementStoreDetailsByVesselId.php")
    Call<SubInventaryModal> GetAllMovementStore(@Body HashMap<String, String> map);
    // AddMovement


    @Multipart
    @POST("AddMovementStore.php")
    Call<RetroResponse> AddMovementStore(@Part("vessel_id") RequestBody vesselId,
                                         @Part("place") RequestBody place,
                                         @Part("description") RequestBody description,
                                         @Part("store_date") RequestBody deckDate,
                                         @Part MultipartBody.Part[] surveyImage

    );

    //Edit Movement
    @Multipart
    @POST("EditMovementStore.php")
    Call<RetroResponse> editMovementStore(@Part("id") RequestBody id,
                                          @Part("vessel_id") RequestBody vesselid,
                                          @Part("place") RequestBody place,
                                          @Part("description") RequestBody description,
                                          @Part("store_date") RequestBody deck_date,
                                          @PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part[] surveyImage);


    /**
     * Both maps are written as form-data parts, categoryMap first and then paramMap, followed by
     * the attachments. Retrofit throws if either map is null or holds a null key or value, so
     * callers pass an empty map when there is nothing to add.
     */
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/EditOldDocument_new.php")
    Call<RetroResponse> editOldDocument(@PartMap() Map<String, RequestBody> categoryMap,
                                        @PartMap() Map<String, RequestBody> paramMap,
                                        @Part MultipartBody.Part[] attachImage
    );

    //DetailViewMovementStore
    @Multipart
    @POST("ViewMovementStore.php")
    Call<SubInventaryModal> DetailViewMovementStore(@Part("vessel_id") RequestBody vessel_id,
                                                    @Part("id") RequestBody id);

    //DeleteMovementStore
    @Multipart
    @POST("DeleteMovementStore.php")
    Call<RetroResponse> deleteMovementStore(@Part("id") RequestBody id);


    //Crew
    @POST("https://root.fleetapp.example/Webservices/SignedOffCrewSalaryAndExpensesListing.php")
    Call<CrewExpenseSalary> getSignOffCrewSalaryExpense(@Body JsonObject jsonObject);

    /**
     * Lists pending items across vessels from a map body. The reply stays untyped JsonObject, so
     * the calling screen must know the field layout. The single-vessel variant below instead takes
     * a Gson JsonObject body.
     */
    @POST("https://root.fleetapp.example/Webservices/PendingDetailsListingOfVessels.php")
    Call<JsonObject> getPendingVesselsDetails(@Body HashMap<String, String> map);
    //ForSingle Vessel

    @POST("https://root.fleetapp.example/Webservices/PendingDetailsForVessel_id.php")
    Call<JsonObject> getPendingDetailsforVesselid(@Body JsonObject jsonObject);


    /**
     * All three values are sent as query parameters. A null logged_from is dropped from the URL
     * rather than sent empty. The reply is mapped straight into VesselDetails.
     */
    @GET("https://root.fleetapp.example/Webservices/GetVesselParticularBy_Vessel_IdWithAuthKey.php")
    Call<VesselDetails> getVesselParticular(@Query("vessel_id") String id,
                                            @Query("access_token") String authkey,@Query("logged_from") String fromApp);

    /**
     * Relative path, so the request goes to the base URL configured on the Retrofit instance
     * rather than to a fixed host.
     */
    @POST("GetAllVesselsToAssignCompanyMember.php")
    Call<JsonObject> getAllAccess(@Body HashMap<String, String> map);

    /**
     * Overload of uploadMultiSingleKey that takes its fields as a map and posts to AddCrewNew.php.
     * Java picks between the two overloads by the argument list, and the two post to different
     * server scripts, so switching overloads also switches endpoints.
     */
    @Multipart
    @POST("AddCrewNew.php")
    Call<RetroResponse> uploadMultiSingleKey(@PartMap() Map<String, RequestBody> paramMap,
                                             @Part MultipartBody.Part[] profileImg);

    /**
     * Fixed-field overload that posts to AddCrew_new.php. Each crew attribute is a separately
     * named part, and any null argument is omitted from the request rather than sent blank.
     */
    @Multipart
    @POST("AddCrew_new.php")
    Call<RetroResponse> uploadMultiSingleKey(@Part("vessel_id") RequestBody vessel_id,
                                             @Part("name") RequestBody name,
                                             @Part("crew_no") RequestBody crewNo,
                                             @Part("tourist_passport_number") RequestBody tourist_passport_number,
                                             @Part("seaman_passport_number") RequestBody seaman_passport_number,
                                             @Part("rank") RequestBody rank,
                                             @Part("salary") RequestBody salary,
                                             @Part("join_date") RequestBody join_date,
                                             @Part("nationality") RequestBody nationality,
                                             @Part("remark") RequestBody remark,
                                             @Part MultipartBody.Part[] profileImg);

    /**
     * Both maps contribute parts named by their keys, paramMap before partMap, followed by the
     * passport images. Keys shared between the maps are sent twice, not merged.
     */
    @Multipart
    @POST("EditCrewNew.php")
    public Call<RetroResponse> editCrew(@PartMap() Map<String, RequestBody> paramMap,
                                        @PartMap() Map<String, RequestBody> partMap,
                                        @Part MultipartBody.Part[] passportImg);


    /**
     * Sends certificate_id and vessel_id as an application/x-www-form-urlencoded body. Retrofit
     * drops any field whose value is null, so a null argument removes that field instead of
     * sending an empty string.
     */
    @FormUrlEncoded
    @POST("CertificateArchive.php")
    public Call<JsonObject> certificateArchive(@Field("certificate_id") String id,
                                               @Field("vessel_id") String idd);

    //AddCertificate
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/AddCertificate_Multi.php")
    public Call<RetroResponse> addCertificate(@PartMap() Map<String, RequestBody> paramMap,
                                              @Part MultipartBody.Part[] passportImg);

    //EditCertificate
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/EditCertificate_Multi.php")
    public Call<RetroResponse> editCertificate(@PartMap() Map<String, RequestBody> categoryMap,
                                               @PartMap() Map<String, RequestBody> paramMap,
                                               @Part MultipartBody.Part[] passportImg);

    //addSoa
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/AddSoa_multi.php")
    public Call<RetroResponse> addSoa(@PartMap() Map<String, RequestBody> paramMap,
                                      @Part MultipartBody.Part[] passportImg);

    //edit soa
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/EditSoa_multi.php")
    Call<RetroResponse> editSoa(@PartMap() Map<String, RequestBody> categoryMap,
                                @PartMap() Map<String, RequestBody> paramMap,
                                @Part MultipartBody.Part[] attachImage
    );

    //****NEW BUNKER  API*****

    //Add
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/AddBunkerSupply_new.php")
    Call<RetroResponse> addBunker(@PartMap() Map<String, RequestBody> paramMap,
                                  @Part MultipartBody.Part[] attachImage
    );

    //Edit
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/EditBunkerSupply_new.php")
    Call<RetroResponse> editBunker(@PartMap() Map<String, RequestBody> categoryMap,
                                   @PartMap() Map<String, RequestBody> paramMap,
                                   @Part MultipartBody.Part[] attachImage
    );


    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * Every part comes from the map, so an empty map yields a multipart request with no parts,
     * which OkHttp refuses to build. The reply is returned as an untyped JsonObject.
     */
    @Multipart
    @POST("AddIMOCrew.php")
    Call<JsonObject> addImoCrew(
            @PartMap() Map<String, RequestBody> partMap);

    //payment
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/AddPaymentReminder_new.php?")
    Call<RetroResponse> addPaymentReminder(@PartMap() Map<String, RequestBody> paramMap,
                                           @Part MultipartBody.Part[] attachImage);

    //edit payment
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/EditPaymentReminder_new.php?")
    Call<RetroResponse> editPaymentReminder(@PartMap() Map<String, RequestBody> categoryMap,
                                            @PartMap() Map<String, RequestBody> paramMap,
                                            @Part MultipartBody.Part[] attachImage);

    //plans
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/AddPlans_new.php")
    Call<RetroResponse> addPlans(@PartMap() Map<String, RequestBody> paramMap,
                                 @Part MultipartBody.Part[] attachImage);

    //edit plans
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/EditPlans_new.php")
    Call<RetroResponse> editPlans(@PartMap() Map<String, RequestBody> categoryMap,
                                  @PartMap() Map<String, RequestBody> paramMap,
                                  @Part MultipartBody.Part[] attachImage);

    //recommendations
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/AddRecommendation_new.php?")
    Call<RetroResponse> addRecommendations(@PartMap() Map<String, RequestBody> paramMap,
                                           @Part MultipartBody.Part[] attachImage);

    //edit recommendations
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/EditRecommendation_new.php?")
    Call<RetroResponse> editRecommendations(@PartMap() Map<String, RequestBody> categoryMap,
                                            @PartMap() Map<String, RequestBody> paramMap,
                                            @Part MultipartBody.Part[] attachImage);

    //FIX TURE
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/AddFixture_new.php")
    Call<RetroResponse> addFixture(@PartMap() Map<String, RequestBody> paramMap,
                                   @Part MultipartBody.Part[] attachImage,
                                   @Part MultipartBody.Part[] attachImage1);

    //edit fix ture
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/EditFixture_new.php")
    Call<RetroResponse> editFixture(@PartMap() Map<String, RequestBody> categoryMap,
                                    @Part MultipartBody.Part[] attachImage,
                                    @PartMap() Map<String, RequestBody> paramMap,
                                    @PartMap() Map<String, RequestBody> paramMap1,
                                    @Part MultipartBody.Part[] attachImage1);

    //oldDoc
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/AddOldDocument_new.php")
    Call<RetroResponse> addOldDocument(@PartMap() Map<String, RequestBody> paramMap,
                                       @Part MultipartBody.Part[] attachImage
    );

    //company news
    @Multipart
    @POST("https://root.fleetapp.example/Webservices/EditNewsForCompanyByCompanyId_new.php")
    Call<RetroResponse> editNewsForCompanyBy(@PartMap() Map<String, RequestBody> paramMap,
                                             @Part MultipartBody.Part attachImage);

    //usefull Link
    @GET
    Call<UsefulLinks> getUsefullinks(@Url String jsonUrl);

    /**
     * Fire-and-forget style GET: the caller must encode every parameter into the URL string,
     * because this method adds no query parameters of its own.
     */
    @GET
    Call<RetroResponse> addUsefullink(@Url String jsonLink);

    /**
     * Deletion is also a GET to a caller-built URL. The server's reply is mapped into
     * RetroResponse like the add call above.
     */
    @GET
    Call<RetroResponse> deleteUsefullink(@Url String jsonLink);

    /**
     * The body is a Gson JsonObject handed to the converter. The untyped JsonObject reply holds
     * the push and mailer settings for the id in the request.
     */
    @POST("https://root.fleetapp.example/Webservices/GetPushAndMailerDetailsById.php")
    Call<JsonObject> getPusherMailDetail(@Body JsonObject jsonObject);

    /**
     * This parameter is an org.json JSONObject, not the Gson JsonObject the neighbouring POST
     * methods take. Callers must build that type, and its serialized form depends on the
     * registered converter.
     */
    @POST("https://root.fleetapp.example/Webservices/UpdatesNotificationSettingsForPushAndMailer.php")
    Call<JsonObject> updateModulesPush(@Body JSONObject jsonObject);

    /**
     * Triggers a broadcast push through a caller-assembled GET URL. Any recipients or message text
     * must already be encoded into the string.
     */
    @GET
    Call<RetroResponse> sendPushToAll(@Url String json);

    //Vessel position
    @POST("https://root.fleetapp.example/Webservices/AddVesselPosition.php")
    Call<RetroResponse> addVesselPositionpdate(@Body JsonObject jsonObject);

    /**
     * Sign-on and sign-off share this one endpoint, so the JSON body must carry whatever field
     * tells the server which action to take.
     */
    @POST("https://root.fleetapp.example/Webservices/SignOn_SignOffCrewMember.php")
    Call<RetroResponse> setSignInOffCrew(@Body JsonObject jsonObject);

    /**
     * Reads position data for the URL the caller builds. The reply is parsed into
     * Vesselpositionupdate, the same type the screen edits through the add and edit POST calls.
     */
    @GET
    Call<Vesselpositionupdate> getVesselPositionpdate(@Url String json);

    //add device token
    @FormUrlEncoded
    @POST("AddDeviceToken.php")
    public Call<JsonObject> addDeviceToke(@Field("device_token") String token,
                                          @Field("device_type") String type);

    //Read All notification

    @POST("https://root.fleetapp.example/Webservices/MarkAllAsRead.php")
    Call<RetroResponse> MarkAllAsRead(@Body JsonObject jsonObject);

    //update paid status
    @POST("https://root.fleetapp.example/Webservices/UpdatePaidStatus.php")
    Call<RetroResponse> updatePaidStatus(@Body JsonObject jsonObject);

    //Update Access modules
    @POST("https://root.fleetapp.example/Webservices/CompanyVesselAccessModules.php")
    Call<RetroResponse> updateCompanyVesselAccessModules(@Body JsonObject jsonObject);

    /**
     * Sends the member's vessel-access selection as a JSON body. Unlike the module-access update
     * above, the reply stays a raw JsonObject.
     */
    @POST("https://root.fleetapp.example/Webservices/CompanyMemberAccessVessel.php")
    Call<JsonObject> updateAccessVessel(@Body JsonObject jsonObject);

    /**
     * Edit counterpart of the AddVesselPosition call. It takes the same kind of JsonObject body,
     * which should identify the existing position record to change.
     */
    @POST("https://root.fleetapp.example/Webservices/EditVesselPosition.php")
    Call<RetroResponse> editVesselPositionpdate(@Body JsonObject jsonObject);

    /**
     * Loads notification settings from a caller-built URL. The reply is parsed into
     * NotificationSetting, whose values are later posted back through updateNotificationSetting.
     */
    @GET
    Call<NotificationSetting> getNotificationSetting(@Url String jsonUrl);

    /**
     * Posts the edited notification and emailer module settings as JSON. The outcome is read from
     * RetroResponse.
     */
    @POST("https://root.fleetapp.example/Webservices/UpdateNotificationEmailerAccessModules.php")
    Call<RetroResponse> updateNotificationSetting(@Body JsonObject jsonObject);

    /**
     * Company-scoped push sent as a GET to a URL the caller has fully encoded, mirroring
     * sendPushToAll.
     */
    @GET
    Call<RetroResponse> sendCompanyPush(@Url String jsonurl);

    /**
     * Deletes a single history position through a caller-built GET URL. Bulk deletion for a vessel
     * goes through the JSON POST below instead.
     */
    @GET
    Call<RetroResponse> deleteVesselHistoryPosition(@Url String json);

    /**
     * Removes all positions tied to the id in the JSON body, in one request rather than one per
     * entry.
     */
    @POST("https://root.fleetapp.example/Webservices/DeleteAllVesselPositionById.php")
    Call<RetroResponse> deleteVesselPostion(@Body JsonObject jsonObject);

    //unreadNotification
    @FormUrlEncoded
    @POST("push_notifications/UnreadNotificationsByUserIdWithAuthKey.php")
    Call<BadgeCount> unReadNotification(@Field("user_id") String id,
                                        @Field("company_id") String companyId,
                                        @Field("access_token") String access);

    //vesselposition
    @GET
    Call<VesselPositionHistoryPojo> vesselHistoryPosition(@Url String json);

    //Cash to Master
    @POST("https://root.fleetapp.example/Webservices/CashToMaster.php")
    Call<CashMasterBean> getCashtoMaster(@Body JsonObject jsonObject);

    /**
     * Adding a cash-to-master entry answers with MasterExpenseBean rather than RetroResponse, so
     * the caller can read the updated expense data from the same reply.
     */
    @POST("https://root.fleetapp.example/Webservices/AddCashToMaster.php")
    Call<MasterExpenseBean> addCashtoMaster(@Body JsonObject jsonObject);

    /**
     * Same body style and reply type as the add call. The JSON must identify the entry being
     * edited.
     */
    @POST("https://root.fleetapp.example/Webservices/EditCashToMaster.php")
    Call<MasterExpenseBean> editCashtoMaster(@Body JsonObject jsonObject);

    /**
     * Unlike add and edit, deletion answers with an untyped JsonObject that the caller inspects
     * directly.
     */
    @POST("https://root.fleetapp.example/Webservices/DeleteCashToMaster.php")
    Call<JsonObject> deleteCashtoMaster(@Body JsonObject jsonObject);


//crewExpense

    @POST("https://root.fleetapp.example/Webservices/EditCrewExpenses.php")
    Call<RetroResponse> editCrewExpenses(@Body JsonObject jsonObject);

    /**
     * Active-crew listing, parsed into the same CrewExpenseSalary type as the signed-off listing
     * and the history call below, so one parsing path can serve all three.
     */
    @POST("https://root.fleetapp.example/Webservices/ActiveCrewSalaryAndExpensesListing.php")
    Call<CrewExpenseSalary> getActiveCrewSalaryExpense(@Body JsonObject jsonObject);

    /**
     * Returns the expense history for the crew identified in the JSON body, using the
     * CrewExpenseSalary shape.
     */
    @POST("https://root.fleetapp.example/Webservices/CrewExpensesHistory.php")
    Call<CrewExpenseSalary> getCrewExpensesHistory(@Body JsonObject jsonObject);

    /**
     * Vessel deletion by JSON body. The reply is left as a raw JsonObject for the caller to check.
     */
    @POST("https://root.fleetapp.example/Webservices/DeleteVessel.php")
    Call<JsonObject> deleteVessel(@Body JsonObject jsonObject);
    //master expense

    @POST("https://root.fleetapp.example/Webservices/DeleteCategoryOfExpenses.php")
    Call<JsonObject> deleteCategoryOfExpenses(@Body JsonObject jsonObject);

    /**
     * Edits an expense category. The reply uses RetroResponse, while the delete call above answers
     * with a raw JsonObject.
     */
    @POST("https://root.fleetapp.example/Webservices/EditCategoryOfExpenses.php")
    Call<RetroResponse> editCategoryOfExpenses(@Body JsonObject jsonObject);

    /**
     * Fetches expense categories, parsed into CategoryExpenseBean, for the vessel or company named
     * in the JSON body.
     */
    @POST("https://root.fleetapp.example/Webservices/CategoryOfExpenses.php")
    Call<CategoryExpenseBean> getCategoryOfExpense(@Body JsonObject jsonObject);

    /**
     * Creates an expense category from the JSON body. The result comes back in RetroResponse like
     * the edit call.
     */
    @POST("https://root.fleetapp.example/Webservices/AddCategoryOfExpenses.php")
    Call<RetroResponse> addCategoryOfExpenses(@Body JsonObject jsonObject);

    /**
     * Takes no parameters and resolves against the base URL. The reply is parsed into VersionBean
     * for the caller's version comparison.
     */
    @GET("GetAppVersions.php")
    Call<VersionBean> getAppVersion();

    /**
     * Checks the access token by sending it and logged_from as query parameters. A null value
     * omits that parameter, and the verdict comes back in RetroResponse.
     */
    @GET("AuthWithAccessTokenForValidations.php")
    Call<RetroResponse> AuthWithAccessToken(@Query("access_token") String token, @Query("logged_from") String logged_from);

    /**
     * Master expense listing, parsed into MasterExpenseBean, the same type the add and edit
     * cash-to-master calls return.
     */
    @POST("https://root.fleetapp.example/Webservices/MasterExpensesListing.php")
    Call<MasterExpenseBean> getMasterExpense(@Body JsonObject jsonObject);

}
