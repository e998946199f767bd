/*
 * Collects the app's shared settings as static members of one class: base addresses, endpoint
 * URLs, tag and key strings, request-code integers, and a few mutable fields that act as
 * process-wide state. Each endpoint is a final String made by joining the SERVER base with a
 * script path. Because both parts are constants, Java folds each join into a single compile-time
 * constant. Callers only read these URLs and add any query text themselves. The non-final fields
 * start empty or false, and any class can reassign them, so whatever one screen stores is what the
 * next reader sees. No method is declared, so nothing runs beyond field initialisation.
 */
package brarivio.com.brarivio.utils;

/**
 * Every member is static and is reached through the class name. No instance state exists, and no
 * method is declared beyond the implicit constructor.
 */
public class Constant {


    /**
     * This base is written out in full rather than built from SERVER, so changing SERVER leaves it
     * untouched.
     */
    public static final String SocketURL = "https://chat-socket.example";
    /**
     * Nearly every endpoint below is this value followed by a script path with no leading slash,
     * so the trailing slash here is required. Without it, the last folder name and the script name
     * would fuse into one path segment. Because the value is a compile-time constant, Java copies
     * it into each class that reads it. A change here therefore reaches another class only after
     * that class is recompiled.
     */
    public static final String SERVER = "https://api.vessel-portal.example/PortalWebservices/";
    /**
     * This is a separate base that no constant in this class builds on. Its trailing slash lets a
     * relative path be appended directly.
     */
    public static final String ImageERVER = "https://www.vessel-portal.example/";
    /**
     * The base ends at "index.php/", so any text appended to it becomes a route handled by that
     * script rather than a separate file.
     */
    public static final String DOCSERVER = "https://www.vessel-portal.example/index.php/";
    /**
     * This field is mutable and starts as an empty string. There is one copy per loaded class,
     * shared by every reader, and it changes only when some code assigns it.
     */
    public static String Token = "";
    /**
     * This is a second token field, independent of Token. Setting one never changes the other.
     */
    public static String AccessToken = "";
    /**
     * The flag is held as a String rather than a boolean, so any check against it compares text.
     * The empty string is its value until something assigns it.
     */
    public static String isRefresh = "";
    /**
     * This is a separate refresh flag with the same String form and empty start as isRefresh. The
     * two fields do not affect each other.
     */
    public static String isRefreshAdminHome = "";
    /**
     * This is mutable shared text that starts empty. Code reading it before any assignment sees ""
     * rather than null.
     */
    public static String LoggedFrom = "";
    /**
     * With no initializer, Java gives this and the next two booleans the default value false.
     */
    public static boolean isClickAdd;
    public static boolean isClickExcluded;
    public static boolean isClickPreviewClick;
    /**
     * Resolves to the SERVER base followed by "SignInAuthKey.php". Every SERVER-based endpoint in
     * this class is built the same way.
     */
    public static final String SIGN_IN = SERVER + "SignInAuthKey.php";
    /**
     * The trailing "?" means any text appended directly becomes the query string. Constants
     * without it need the caller to add "?" before any query parameters.
     */
    public static final String ADMINSIGNIN = SERVER + "AdminSignInWithAuthKey.php?";
    public static final String AdminLogout = SERVER + "AdminLogout.php";
    public static final String AuthWithAccessToken = SERVER + "AuthWithAccessToken.php";
    public static final String AdminUserDetail = SERVER + "AdminUserDetail.php";
    public static final String SIGN_UP = SERVER + "SignUp.php";
    public static final String LOGOUT = SERVER + "Logout.php";
    /**
     * This endpoint has no trailing "?". Any query parameters need a "?" added first, or else the
     * data must travel in the request body.
     */
    public static final String ALL_VESSELS = SERVER + "UserVesselDetails_new_with_authkey.php";
    /**
     * Names the same script as DeleteVessel below. The two values differ only by this trailing
     * "?".
     */
    public static final String DELETEVESSELADMIN = SERVER + "DeleteVessel.php?";
    public static final String SEARCHFIXTURE = SERVER + "SearchFixtureDetails.php";
    public static final String GET_OLD_DOCUMENT = SERVER + "GetOldDocumentsByVessel_Id.php?";
    public static final String GET_Fixture = SERVER + "GetFixtureByVessel_Id.php?";
    public static final String DELETEFIXTURE = SERVER + "DeleteFixture.php";
    public static final String ADDFIXTURE = SERVER + "AddFixture.php";
    /**
     * Points to "AddFixture_new.php", a different script from ADDFIXTURE. Both constants exist
     * side by side, and each caller's choice decides which script receives the request.
     */
    public static final String ADDFIXTURE_Multipart = SERVER + "AddFixture_new.php";
    public static final String EDITFIXTURE_Multipart = SERVER + "EditFixture_new.php";
    public static final String EDITFIXTURE = SERVER + "EditFixture.php";
    public static final String ADD_DOCUMENT = SERVER + "AddOldDocument_new.php";
    public static final String EDIT_DOCUMENT = SERVER + "EditOldDocument_new.php";
    public static final String DELETE_DOCUMENT = SERVER + "DeleteOldDocuments.php";
    public static final String GET_CREW = SERVER + "GetCrewDetailsByVessel_Id.php?";
    public static final String GET_ACTIVECREW = SERVER + "GetCrewDetailsAndBalanceByVessel_IdWithAuthKey.php?";
    public static final String GET_SOA = SERVER + "GetSoaByVessel_Id.php?";
    public static final String GET_Recommendation = SERVER + "GetRecommendationByVessel_Id.php?";
    public static final String GET_PaymentReminder = SERVER + "GetPaymentReminderDetailsByVessel_Id.php?";
    public static final String ADD_PAYREMINDER = SERVER + "AddPaymentReminder.php?";
    /**
     * This is the "_new" counterpart of ADD_PAYREMINDER. Like it, it ends in "?", so query text
     * can be appended directly.
     */
    public static final String ADD_PAYREMINDER_NEW = SERVER + "AddPaymentReminder_new.php?";
    public static final String EDIT_PAYREMINDER = SERVER + "EditPaymentReminder.php?";
    public static final String EDIT_PAYREMINDER_NEW = SERVER + "EditPaymentReminder_new.php?";
    public static final String DELETE_PAYREMINDER = SERVER + "DeletePaymentReminder.php?";
    public static final String SEARCH_PAYREMINDER = SERVER + "SearchPaymentReminderDetails.php?";
    /**
     * Unlike most GET_ constants, this one has no trailing "?". Query parameters would need that
     * separator added.
     */
    public static final String GET_Survey = SERVER + "GetSurveyByVessel_Id.php";
    public static final String ADD_SURVEY = SERVER + "AddSurvey.php";
    public static final String SEARCH_SURVEY = SERVER + "SearchSurvey.php?";
    public static final String EditSurvey = SERVER + "EditSurvey.php?";
    public static final String DelteSurvey = SERVER + "DeleteSurvey.php?";
    public static final String PLANS_MANUAL = SERVER + "GetPlansByVessel_Id.php";
    public static final String ADDPLANS_MANUAL = SERVER + "AddPlans.php";
    public static final String ADDPLANS_Multipart = SERVER + "AddPlans_new.php";
    public static final String ADD_RECOMMENDATION = SERVER + "AddRecommendation.php?";
    public static final String EDIT_RECOMMENDATION = SERVER + "EditRecommendation.php?";
    public static final String DELETE_RECOMMENDATION = SERVER + "DeleteRecommendation.php?";
    public static final String SEARCH_RECOMMENDATIONS = SERVER + "SearchRecommendationDetails.php?";
    public static final String Add_Recommendation_Multipart = SERVER + "AddRecommendation_new.php?";
    public static final String Edit_Recommendation_Multipart = SERVER + "EditRecommendation_new.php?";
    public static final String Edit_Plans_Multipart = SERVER + "EditPlans_new.php";
    public static final String EDIT_PLANS_MANUAL = SERVER + "EditPlans.php";
    public static final String DELETE_PLANS_MANUAL = SERVER + "DeletePlans.php";
    public static final String SEARCH_PLANS_MANUAL = SERVER + "SearchPlan.php";
    public static final String ADD_VESSELS = SERVER + "AddVessel.php";
    public static final String VESSELADMIN = SERVER + "AllVessels.php?";
    public static final String EDIT_VESSELS = SERVER + "EditVessel.php";
    public static final String DeleteVessel = SERVER + "DeleteVessel.php";
    public static final String SEARCH_VESSEL = SERVER + "SearchVesselByName_and_Imo.php";
    public static final String SEARCHVESSELDETAILS = SERVER + "SearchVesselDetails.php";
    public static final String GET_VESSELS_PARTICULAR_BY_ID = SERVER + "GetVesselParticularBy_Vessel_IdWithAuthKey.php";
    public static final String ADD_CREW = SERVER + "AddCrew.php";
    /**
     * The constant name says EDIT_CREW, but the script is "EditCrewNew.php". The value is what
     * gets requested, so the script name is the one that matters.
     */
    public static final String EDIT_CREW = SERVER + "EditCrewNew.php?";
    public static final String DELETE_CREW = SERVER + "DeleteCrew.php?";
    public static final String SEARCH_CREW = SERVER + "SearchCrewDetails.php";
    public static final String ADD_SOA = SERVER + "AddSoa.php";
    public static final String ADD_SOA_Multi = SERVER + "AddSoa_multi.php";
    public static final String EDIT_SOA_Multi = SERVER + "EditSoa_multi.php";
    public static final String EDIT_SOA = SERVER + "EditSoa.php";
    public static final String DELETE_SOA = SERVER + "DeleteSoa.php";
    public static final String SEARCH_SOA = SERVER + "SearchSoa.php?";
    public static final String SearchCompanyFromAdmin = SERVER + "SearchCompanyFromAdmin.php";
    public static final String SearchUserForAdmin = SERVER + "SearchUserForAdmin.php";
    /**
     * The value ends with a parameter name and "=", so callers append only the id value. For
     * example, appending "42" yields "...GetAllUsersDetailsByCompanyId.php?company_id=42".
     */
    public static final String GET_USER = SERVER + "GetAllUsersDetailsByCompanyId.php?company_id=";
    public static final String ADD_USER = SERVER + "AddUsersForCompany.php";
    public static final String ADD_USER_Admin = SERVER + "AddUserForAdmin.php";
    public static final String GET_PROFILE = SERVER + "GetProfileById.php";
    public static final String EDIT_PROFILE = SERVER + "EditCompanyProfile.php";
    public static final String EDIT_USER = SERVER + "EditUserForCompany.php";
    public static final String EDIT_USER_Admin = SERVER + "EditUserForAdmin.php";
    public static final String SEARCH_USER = SERVER + "SearchUserDetails.php";
    /**
     * This value is identical to DeleteUserForCompany on the next line. A change to one name does
     * not carry over to the other.
     */
    public static final String DELETE_USER = SERVER + "DeleteUserForCompany.php";
    public static final String DeleteUserForCompany = SERVER + "DeleteUserForCompany.php";
    /**
     * Points to the admin delete script "DeleteUserForAdmin.php". The constant named
     * DeleteUserForAdmin further down points to a different script.
     */
    public static final String DELETE_USERADMIN = SERVER + "DeleteUserForAdmin.php";
    public static final String CompaniesAdmin = SERVER + "AllCompaniesForAdmin.php";
    /**
     * Names the same script as NewRequestFromAdmin further down. The two values differ only by
     * this trailing "?".
     */
    public static final String CompaniesUser = SERVER + "CompanyNewRequestFromAdmin.php?";
    public static final String CompaniesUserUSER = SERVER + "GetAllUsersForCompanyFromAdmin.php?";
    public static final String GETASSIGNEDVESSEL = SERVER + "GetCompanyDetailsAssignedToVessel.php?";
    public static final String SEARCHASSIGNEDVESSEL = SERVER + "SearchCompanyDetailsToAssignVessel.php?";
    /**
     * Names the same script as EnableOrDisableUserForCompany on the next line, plus a trailing
     * "?". The two constants are independent strings.
     */
    public static final String ENABLE_DISABLE = SERVER + "EnableOrDisableUserForCompany.php?";
    public static final String EnableOrDisableUserForCompany = SERVER + "EnableOrDisableUserForCompany.php";
    public static final String ENABLE_DISABLE_USERADMIN = SERVER + "EnableOrDisableUserForAdmin.php";
    public static final String ASSIGN_UNASSIGN_VESSEL = SERVER + "AssignUnassignVesselForCompany.php?";
    public static final String GET_BUNKER = SERVER + "GetBunkerByVessel_Id.php?";
    public static final String DELETE_BUNKER = SERVER + "DeleteBunkerSupply.php";
    public static final String ADD_BUNKER = SERVER + "AddBunkerSupply_new.php";
    public static final String EDIT_BUNKER = SERVER + "EditBunkerSupply_new.php";
    public static final String SEARCH_BUNKER = SERVER + "SearchBunkerSupply.php";
    public static final String MarkAllAsRead = SERVER + "MarkAllAsRead.php";
    public static final String GetAllNews = SERVER + "GetAllInternalNews.php";
    public static final String GetEmailsFromAndToValue = SERVER + "GetEmailsFromAndToValue.php";
    /**
     * This is a plain tag string, not a URL. Any lookup or equality check against it depends on
     * the exact text.
     */
    public static final String Mailing_List_Fragment = "mailing_list_fragment";
    public static final String Address_Book_Fragment = "address_book_fragment";

    //    Address book and mailing list
    public static final String AddressBookListingAdmin = SERVER + "AdminAddressBookAndMailingList/AddressBookListing.php";
    /**
     * Company-side address book endpoints live under "AddressBookAndMailingList/", while each
     * Admin counterpart uses "AdminAddressBookAndMailingList/" with the same script name. A pair
     * differs only in that folder.
     */
    public static final String AddressBookListing = SERVER + "AddressBookAndMailingList/AddressBookListing.php";
    public static final String MailingLisT = SERVER + "AddressBookAndMailingList/MailingList.php";
    public static final String MailingListAdmin = SERVER + "AdminAddressBookAndMailingList/MailingList.php";
    public static final String GetUrlMailToList = SERVER + "GetUrlMailToList.php";
    public static final String ManageListing = SERVER + "AddressBookAndMailingList/ManageListing.php";
    public static final String ManageListingAdmin = SERVER + "AdminAddressBookAndMailingList/ManageListing.php";
    public static final String DeleteListMemberAdmin = SERVER + "AdminAddressBookAndMailingList/DeleteListMember.php";
    public static final String EditAddressAdmin = SERVER + "AdminAddressBookAndMailingList/EditAddress.php";
    public static final String EditListMemberAdmin = SERVER + "AdminAddressBookAndMailingList/EditListMember.php";
    public static final String DeleteListAdmin = SERVER + "AdminAddressBookAndMailingList/DeleteList.php";
    public static final String DeleteListMember = SERVER + "AddressBookAndMailingList/DeleteListMember.php";
    public static final String EditListNameAdmin = SERVER + "AdminAddressBookAndMailingList/EditListName.php";
    public static final String AddListMemberAdmin = SERVER + "AdminAddressBookAndMailingList/AddListMember.php";
    public static final String AddListNameAdmin = SERVER + "AdminAddressBookAndMailingList/AddListName.php";
    public static final String AddListMember = SERVER + "AddressBookAndMailingList/AddListMember.php";
    public static final String EditAddress = SERVER + "AddressBookAndMailingList/EditAddress.php";
    public static final String AddAddressAdmin = SERVER + "AdminAddressBookAndMailingList/AddAddress.php";
    public static final String AddAddress = SERVER + "AddressBookAndMailingList/AddAddress.php";
    /**
     * This is a tag string in mixed case, unlike the snake_case tags above. Matching is by exact
     * text, so the case must stay as written.
     */
    public static final String AdminAddressBookFragment = "AdminAddressBookFragment";
    public static final String AdminMailingListFragment = "AdminMailingListFragment";
    public static final String GetUrlMailToListAdmin = SERVER + "AdminAddressBookAndMailingList/GetUrlMailToList.php";
    public static final String EditListName = SERVER + "AddressBookAndMailingList/EditListName.php";
    public static final String EditListMember = SERVER + "AddressBookAndMailingList/EditListMember.php";
    public static final String DeleteList = SERVER + "AddressBookAndMailingList/DeleteList.php";
    public static final String DeleteAddresss = SERVER + "AddressBookAndMailingList/DeleteAddress.php";
    public static final String DeleteAddressAdmin = SERVER + "AdminAddressBookAndMailingList/DeleteAddress.php";
    public static final String AddListName = SERVER + "AddressBookAndMailingList/AddListName.php";
    public static final String ViewCompanyMemberListAdmin = SERVER + "AdminAddressBookAndMailingList/ViewCompanyMemberList.php";
    /**
     * Ends in "?" so query text can follow directly. RecommendationDetail further down ends the
     * same way.
     */
    public static final String CertificateDetails = SERVER + "CertificateDetails.php?";
    public static final String DeleteNewsForCompanyByCompanyId = SERVER + "DeleteNewsForCompanyByCompanyId.php";
    public static final String AddNewsForCompanyByCompanyId = SERVER + "AddNewsForCompanyByCompanyId.php";
    public static final String EditNewsForCompanyByCompanyId = SERVER + "EditNewsForCompanyByCompanyId.php";
    /**
     * This is the "_new" variant of the edit script on the line above. Both remain available as
     * separate constants.
     */
    public static final String EditNewsForCompanyByCompanyId_new = SERVER + "EditNewsForCompanyByCompanyId_new.php";
    public static final String CertificateArchive = SERVER + "CertificateArchive.php";
    public static final String ISMRenameList = SERVER + "ISMRenameList.php";
    public static final String ISMSaveToList = SERVER + "ISMSaveToList.php";
    public static final String ISMCopyList = SERVER + "ISMCopyList.php";
    public static final String RecommendationDetail = SERVER + "RecommendationDetails.php?";
    /**
     * These three tags are plain lowercase identifiers. They are not built from SERVER and carry
     * no address.
     */
    public static final String DUEREPORT_TAB_FRAGMENT = "duereport_tab_fragment";
    public static final String HOME_TAB_FRAGMENT = "home_tab_fragment";
    public static final String NEWS_TAB_FRAGMENT = "news_tab_fragment";
    public static final String CompanyAccessModulesFromAdmin = SERVER + "CompanyAccessModulesFromAdmin.php";
    public static final String UpdateNotificationEmailerAccessModules = SERVER + "UpdateNotificationEmailerAccessModules.php";
    public static final String PushAccessModules = SERVER + "PushAccessModules.php";
    public static final String UserAccessModulesFromAdmin = SERVER + "UserAccessModulesFromAdmin.php";
    public static final String MemberAccessModulesForAdmin = SERVER + "MemberAccessModulesForAdmin.php";
    public static final String StaffAccessModulesForAdmin = SERVER + "StaffAccessModulesForAdmin.php";
    public static final String CompanyUsersNewRequestFromAdmin = SERVER + "CompanyUsersNewRequestFromAdmin.php";
    public static final String AcceptUserForCompanyFromAdmin = SERVER + "AcceptUserForCompanyFromAdmin.php";
    public static final String RejectUserForCompanyFromAdmin = SERVER + "RejectUserForCompanyFromAdmin.php";
    /**
     * The value names a different script than the constant does ("AllTrashVessels.php"). The
     * script name is what gets requested.
     */
    public static final String TrashVessel = SERVER + "AllTrashVessels.php";
    public static final String DeleteVesselPermanentFromTrash = SERVER + "DeleteVesselPermanentFromTrash.php";
    public static final String RecoverVesselFromTrash = SERVER + "RecoverVesselFromTrash.php";
    public static final String NewRequestFromAdmin = SERVER + "CompanyNewRequestFromAdmin.php";
    public static final String ResetISM = SERVER + "ResetISM.php";
    public static final String DeleteListingISM = SERVER + "DeleteListingISM.php";
    public static final String AcceptNewRequestedCompany = SERVER + "AcceptNewRequestedCompany.php";
    public static final String RejectNewRequestedCompany = SERVER + "RejectNewRequestedCompany.php";
    /**
     * The script name is lowercase with underscores, unlike its neighbours. The text is kept
     * exactly as written, since URL paths are compared case-sensitively.
     */
    public static final String AllInternalNewsInTrash = SERVER + "all_internal_news_intrash.php";
    public static final String AllUSERADMIN = SERVER + "AllUsersForAdmin.php";


    /**
     * Despite the constant's name, this points to "DeleteUserPermanetForAdmin.php", spelled
     * exactly as here. It is not the same script as DELETE_USERADMIN.
     */
    public static final String DeleteUserForAdmin = SERVER + "DeleteUserPermanetForAdmin.php";
    public static final String RecoverUserForAdmin = SERVER + "RecoverUserForAdmin.php";
    public static final String TrashAdmin = SERVER + "AllUsersInTrashForAdmin.php";
    public static final String Enable_DisableCompany = SERVER + "EnableOrDisableCompanyFromAdmin.php";
    public static final String AddCompany = SERVER + "AddCompanyFromAdmin.php";
    public static final String EditCompanyFromAdmin = SERVER + "EditCompanyFromAdmin.php";
    public static final String DeleteCompanyFromAdmin = SERVER + "DeleteCompanyFromAdmin.php";
    public static final String GetAllPorts = SERVER + "GetAllPorts.php";
    public static final String AddNewsFromAdmin = SERVER + "AddNewsFromAdmin.php";
    public static final String EditNewsFromAdmin = SERVER + "EditNewsFromAdmin.php";
    public static final String GetAllNewsFromAdmin = SERVER + "GetAllNewsFromAdmin.php";
    public static final String DeleteNewByNewsIdFromAdmin = SERVER + "DeleteNewByNewsIdFromAdmin.php";
    /**
     * Points to "DeleteNewsPermanentlyFromAdmin.php". The value rather than the constant name
     * decides which script is called.
     */
    public static final String DeleteInternalNews = SERVER + "DeleteNewsPermanentlyFromAdmin.php";
    public static final String RecoverInternalNewsTrash = SERVER + "recover_internal_news_trash.php";


    /**
     * This and the next endpoint sit in a "push_notifications/" subfolder under SERVER. Their full
     * path is the base, then that folder, then the script.
     */
    public static final String Notification = SERVER + "push_notifications/AllActivities.php";
    public static final String UpdateNotifications = SERVER + "push_notifications/updated_activities.php";
    /**
     * This is a plain key string with no server address.
     */
    public static final String MESSAGEPROGRESS = "message_progress";





    /**
     * These cron scripts share the "push_notifications/" folder with the activity endpoints above.
     * Each is a full URL that a caller can request directly.
     */
    public static final String CronPaymentReminderCompany = SERVER + "push_notifications/cron_payment_reminder_company.php";
    public static final String CronSurveyCompany = SERVER + "push_notifications/cron_survey_company.php";
    public static final String CronRecommendationCompany = SERVER + "push_notifications/cron_recommendation_company.php";
    public static final String CronCertificateCompany = SERVER + "push_notifications/cron_certificate_company.php";

    public static final String CronBunkerCompany = SERVER + "push_notifications/cron_bunker_company.php";

    // Invoice All Invoice url
    public static final String GetAllInvoiceVessels = SERVER + "Invoice/GetAllInvoiceVessels.php?";
    /**
     * Invoice endpoints sit in an "Invoice/" subfolder under SERVER. Add, edit and delete for the
     * same item come in groups of separate scripts.
     */
    public static final String AddInvoiceVessel = SERVER + "Invoice/AddInvoiceVessel.php";
    public static final String EditInvoiceVessel = SERVER + "Invoice/EditInvoiceVessel.php";
    public static final String DeleteInvoiceVessel = SERVER + "Invoice/DeleteInvoiceVessel.php";

    /**
     * Unlike most listing endpoints in this folder, this one has no trailing "?".
     * GetAllInvoiceTemplates and GetAllUniversalInvoice also lack it.
     */
    public static final String GetAllSigns = SERVER + "Invoice/GetAllSigns.php";
    public static final String AddSignAndroid = SERVER + "Invoice/AddSignAndroid.php";
    public static final String EditSignAndroid = SERVER + "Invoice/EditSignAndroid.php";
    public static final String DeleteSign = SERVER + "Invoice/DeleteSign.php";

    /**
     * Ends in "?", as do the other Invoice listings for invoice vessels, companies, owners,
     * currencies, mail signs and banks. Query text appends directly to each of them.
     */
    public static final String GetAllStamps = SERVER + "Invoice/GetAllStamps.php?";
    public static final String AddStampAndroid = SERVER + "Invoice/AddStampAndroid.php";
    public static final String EditStampAndroid = SERVER + "Invoice/EditStampAndroid.php";
    public static final String DeleteStamp = SERVER + "Invoice/DeleteStamp.php";

    public static final String GetAllInvoiceTemplates = SERVER + "Invoice/GetAllInvoiceTemplates.php";
    public static final String AddInvoice = SERVER + "Invoice/AddInvoice.php";
    public static final String EditInvoice = SERVER + "Invoice/EditInvoice.php";

    public static final String GetAllCompanies = SERVER + "Invoice/GetAllCompanies.php?";
    /**
     * This is the Invoice folder's "AddCompany.php". It is distinct from AddCompany above, which
     * points to "AddCompanyFromAdmin.php" at the SERVER root.
     */
    public static final String AddCompanyINV = SERVER + "Invoice/AddCompany.php";
    public static final String EditCompanyINV = SERVER + "Invoice/EditCompany.php";
    /**
     * Like the others in this group, this is in the Invoice folder, so it is a different script
     * from DeleteCompanyFromAdmin at the root.
     */
    public static final String DeleteCompany = SERVER + "Invoice/DeleteCompany.php";

    public static final String GetAllOwners = SERVER + "Invoice/GetAllOwners.php?";
    public static final String AddOwner = SERVER + "Invoice/AddOwner.php";
    public static final String EditOwner = SERVER + "Invoice/EditOwner.php";
    public static final String DeleteOwner = SERVER + "Invoice/DeleteOwner.php";

    public static final String GetAllCurrencies = SERVER + "Invoice/GetAllCurrencies.php?";
    public static final String AddCurrency = SERVER + "Invoice/AddCurrency.php";
    public static final String EditCurrency = SERVER + "Invoice/EditCurrency.php";
    public static final String DeleteCurrency = SERVER + "Invoice/DeleteCurrency.php";

    public static final String GetAllMailSigns = SERVER + "Invoice/GetAllMailSigns.php?";
    public static final String AddMailSignAndroid = SERVER + "Invoice/AddMailSignAndroid.php";
    public static final String EditMailSignAndroid = SERVER + "Invoice/EditMailSignAndroid.php";
    public static final String DeleteMailSign = SERVER + "Invoice/DeleteMailSign.php";

    public static final String GetAllBanks = SERVER + "Invoice/GetAllBanks.php?";
    public static final String AddBankDetails = SERVER + "Invoice/AddBankDetails.php";
    public static final String EditBankDetails = SERVER + "Invoice/EditBankDetails.php";
    public static final String DeleteBankDetails = SERVER + "Invoice/DeleteBankDetails.php";

    public static final String GetInvoiceDropdownDetails = SERVER + "Invoice/GetInvoiceDropdownDetails.php";
    /**
     * Sits at the SERVER root, not under "Invoice/", even though it sits among the invoice
     * endpoints.
     */
    public static final String GetEmailsFromAndToValueForInvoice = SERVER + "GetEmailsFromAndToValueForInvoice.php";
    /**
     * Ends in "?" so query text can follow the script name directly.
     */
    public static final String MailSingleUniversalInvoice = SERVER + "Invoice/MailSingleUniversalInvoice.php?";
    public static final String SimpleSearchInvoice = SERVER + "Invoice/SimpleSearchInvoice.php";

    public static final String GetAllUniversalInvoice = SERVER + "Invoice/GetAllUniversalInvoice.php";
    public static final String MailMultipleInvoices = SERVER + "Invoice/MailMultipleInvoices.php";
    /**
     * This is the only invoice delete endpoint here that ends with "?". The other Invoice delete
     * constants have no trailing separator.
     */
    public static final String DeleteInvoice = SERVER + "Invoice/DeleteInvoice.php?";
    public static final String UpdateInvoiceStatus = SERVER + "Invoice/UpdateInvoiceStatus.php";
    /**
     * This is a third variant of the emails endpoint, alongside GetEmailsFromAndToValue and its
     * invoice form. Each points to its own script.
     */
    public static final String GetEmailsFromAndToValueNew = SERVER + "GetEmailsFromAndToValueNew.php";
    public static final String PreviewInvoice = SERVER + "Invoice/PreviewInvoice.php";
    public static final String AllowPushForCompanyMembers = SERVER + "AllowPushForCompanyMembers.php";
    public static final String CheckPushAccess = SERVER + "CheckPushAccess.php";
    public static final String UnreadNotificationsByUserIdWithAuthKey = SERVER + "UnreadNotificationsByUserIdWithAuthKey.php";
    public static final String UpdateInvoicePdf = SERVER + "Invoice/UpdateInvoicePdf.php";

//    Cargo From Template

    public static final String GetCargoListingByVesselId = SERVER + "GetCargoListingByVesselId.php";
    /**
     * Cargo, passenger, ship store and declaration endpoints sit at the SERVER root, with no
     * subfolder.
     */
    public static final String AddCargo = SERVER + "AddCargo.php";
    public static final String GetAllVesselsToAssign = SERVER + "GetAllVesselsToAssign.php";
    public static final String GetPassengerListingByVesselId = SERVER + "GetPassengerListingByVesselId.php";
    public static final String EditCargo = SERVER + "EditCargo.php";
    public static final String DeleteCargo = SERVER + "DeleteCargo.php";
    public static final String GetCargoDeclaration = SERVER + "GetCargoDeclaration.php";
    public static final String UpdateCargoForm1 = SERVER + "UpdateCargoForm1.php";
    public static final String UpdateCrewEffectForm1 = SERVER + "UpdateCrewEffectForm1.php";
    public static final String GetCompanyVesselRelationshipAndVesselDetail = SERVER + "GetCompanyVesselRelationshipAndVesselDetail.php";
    public static final String AddShipStore = SERVER + "AddShipStore.php";
    public static final String GetShipStoreListingByVesselId = SERVER + "GetShipStoreListingByVesselId.php";
    public static final String DeleteShipStore = SERVER + "DeleteShipStore.php";
    /**
     * The script name is spelled as the server expects, "Decalaration". Altering the spelling
     * would point to a different path.
     */
    public static final String GetShipStoreDecalaration = SERVER + "GetShipStoreDecalaration.php";
    public static final String UpdateShipStoreForm1 = SERVER + "UpdateShipStoreForm1.php";
    public static final String EditPassengerListNew = SERVER + "EditPassengerListNew.php";
    public static final String GetPassengerList = SERVER + "GetPassengerList.php";
    public static final String EditShipStore = SERVER + "EditShipStore.php";
    public static final String EditShipStoreNew = SERVER + "EditShipStoreNew.php";
    /**
     * This is the "New" counterpart of AddCargo. Both constants remain and name different scripts.
     */
    public static final String AddCargoNew = SERVER + "AddCargoNew.php";
    public static final String EditCargoNew = SERVER + "EditCargoNew.php";
    public static final String AddShipStoreNew = SERVER + "AddShipStoreNew.php";
    public static final String DeleteImoGeneral = SERVER + "DeleteImoGeneral.php";
    public static final String EditImoGeneral = SERVER + "EditImoGeneral.php";
    public static final String AddIMOGeneralDeclaration = SERVER + "AddIMOGeneralDeclaration.php";
    public static final String AddIMOCrew = SERVER + "AddIMOCrew.php";
    public static final String AddDangerousGoodsNew = SERVER + "AddDangerousGoodsNew.php";
    public static final String EditDangerousGoodsNew = SERVER + "EditDangerousGoodsNew.php";

    /**
     * Resolves to the SERVER base followed by "index.php/ImoGeneralDeclaration/PdfUrl". That is a
     * route under index.php inside the SERVER folder, not under DOCSERVER.
     */
    public static final String ImoGeneralDeclaration = SERVER + "index.php/ImoGeneralDeclaration/PdfUrl";


    /**
     * These two listings differ only in their script names. Neither ends in "?", so query
     * parameters need that separator added.
     */
    public static final String ActiveCrewSalaryAndExpensesListing = SERVER + "ActiveCrewSalaryAndExpensesListing.php";
    public static final String SignedOffCrewSalaryAndExpensesListing = SERVER + "SignedOffCrewSalaryAndExpensesListing.php";

    /**
     * The field name starts lowercase, but the script name is capitalised. Only the value's
     * spelling affects the request.
     */
    public static final String crewExpensesHistory = SERVER + "CrewExpensesHistory.php";

    public static final String AddCategoryOfExpenses = SERVER + "AddCategoryOfExpenses.php";
    public static final String CategoryOfExpenses = SERVER + "CategoryOfExpenses.php";
    public static final String EditCategoryOfExpenses = SERVER + "EditCategoryOfExpenses.php";
    public static final String DeleteCategoryOfExpenses = SERVER + "DeleteCategoryOfExpenses.php";
    public static final String EditCrewExpenses = SERVER + "EditCrewExpenses.php";

    /**
     * Cash-to-master add, list, edit and delete each have their own script. MasterExpensesListing
     * is a separate listing endpoint.
     */
    public static final String AddCashToMaster = SERVER + "AddCashToMaster.php";
    public static final String CashToMaster = SERVER + "CashToMaster.php";
    public static final String EditCashToMaster = SERVER + "EditCashToMaster.php";
    public static final String DeleteCashToMaster = SERVER + "DeleteCashToMaster.php";
    public static final String MasterExpensesListing = SERVER + "MasterExpensesListing.php";

    //    ISM Crew List
    public static final String GetISMCrewListingByVesselId = SERVER + "GetISMCrewListingByVesselId.php";
    /**
     * The ISM crew list has separate scripts for list, fetch by id, add, edit and delete. The crew
     * effect endpoints use "New" variants.
     */
    public static final String EditISMCrewList = SERVER + "EditISMCrewList.php";
    public static final String AddISMCrewList = SERVER + "AddISMCrewList.php";
    public static final String GetISMCrewListById = SERVER + "GetISMCrewListById.php";
    public static final String DeleteISMCrewList = SERVER + "DeleteISMCrewList.php";
    public static final String AddISMCrewEffectNew = SERVER + "AddISMCrewEffectNew.php";
    public static final String EditISMCrewEffectNew = SERVER + "EditISMCrewEffectNew.php";
    public static final String ImoGeneralListingByVesselid = SERVER + "ImoGeneralListingByVesselid.php";
    /**
     * Vessel position endpoints sit at the SERVER root. Edit, list, history, add and two kinds of
     * delete are separate scripts.
     */
    public static final String EditVesselPosition = SERVER + "EditVesselPosition.php";

    public static final String DeleteAllVesselPositionById = SERVER + "DeleteAllVesselPositionById.php";
    public static final String ListVesselPosition = SERVER + "ListVesselPosition.php";
    public static final String VesselPositionHistory = SERVER + "VesselPositionHistory.php";
    /**
     * The script name is spelled "Postion", and the constant keeps that exact path.
     */
    public static final String DeleteVesselPostionById = SERVER + "DeleteVesselPostionById.php";
    public static final String AddVesselPosition = SERVER + "AddVesselPosition.php";

    public static final String GetVoyageMap = SERVER + "GetVoyageMap.php";

    public static final String GetCrewEffectListingByVesselId = SERVER + "GetCrewEffectListingByVesselId.php";
    public static final String GetCrewEffectDeclaration = SERVER + "GetCrewEffectDeclaration.php";
    /**
     * Laytime endpoints sit in a "Laytime/" subfolder. Most select by vessel id together with a
     * list or voyage id, as their script names state.
     */
    public static final String GetExcludedDetailsByVessel_idList_id = SERVER + "Laytime/GetExcludedDetailsByVessel_idList_id.php";
    public static final String GetWorkingDetailsByVessel_idList_id = SERVER + "Laytime/GetWorkingDetailsByVessel_idList_id.php";
    public static final String DeleteWorkingDetailsById = SERVER + "Laytime/DeleteWorkingDetailsById.php";
    public static final String GetLaytimeListingByVessel_idAndVoyage_id = SERVER + "Laytime/GetLaytimeListingByVessel_idAndVoyage_id.php";
    public static final String AddUpdateExcludedDetails = SERVER + "Laytime/AddUpdateExcludedDetails.php";
    public static final String AddUpdateWorkingDetails = SERVER + "Laytime/AddUpdateWorkingDetails.php";
    public static final String GetLaytimeDetailsByVessel_idList_id = SERVER + "Laytime/GetLaytimeDetailsByVessel_idList_id.php";
    public static final String GetShipDetailsByVessel_idList_id = SERVER + "Laytime/GetShipDetailsByVessel_idList_id.php";
    public static final String VoyageListingByVessel_id = SERVER + "Laytime/VoyageListingByVessel_id.php";
    public static final String AddVoyageNumber = SERVER + "Laytime/AddVoyageNumber.php";
    public static final String EditVoyageNumberByVoyage_id = SERVER + "Laytime/EditVoyageNumberByVoyage_id.php";
    public static final String DeleteVoyageListByVoyage_id = SERVER + "Laytime/DeleteVoyageListByVoyage_id.php";
    public static final String DeleteLaytimeListByList_idAndVessel_id = SERVER + "Laytime/DeleteLaytimeListByList_idAndVessel_id.php";
    /**
     * Several Laytime scripts combine add and update under one name. One constant serves both
     * operations.
     */
    public static final String AddUpdateLaytimeDetails = SERVER + "Laytime/AddUpdateLaytimeDetails.php";
    public static final String AddUpdateCpDetailsByVessel_idVoyage_id = SERVER + "Laytime/AddUpdateCpDetailsByVessel_idVoyage_id.php";
    public static final String GetCpDetailsByVessel_idList_id = SERVER + "Laytime/GetCpDetailsByVessel_idList_id.php";
    public static final String AddUpdateShipDetails = SERVER + "Laytime/AddUpdateShipDetails.php";
    public static final String CopyLaytimeDetailsByVessel_idList_id = SERVER + "Laytime/CopyLaytimeDetailsByVessel_idList_id.php";

    //    Dangerous Goods
    public static final String UpdatePaidStatus = SERVER + "UpdatePaidStatus.php";
    /**
     * This group's heading comment says Dangerous Goods, but it also covers UpdatePaidStatus, the
     * IMO declaration and the QR code update. All sit at the SERVER root.
     */
    public static final String GetDangerousGoods = SERVER + "GetDangerousGoods.php";
    public static final String GetDangerousGoodsListingByVesselId = SERVER + "GetDangerousGoodsListingByVesselId.php";
    public static final String GetIMODeclaration = SERVER + "GetIMODeclaration.php";
    public static final String UpdateQrCodeById = SERVER + "UpdateQrCodeById.php";

    /**
     * This is a plain tag string, like the other *_FRAGMENT values.
     */
    public static final String QUICK_LINK_FRAGMENT = "quicklinks_fragment";
    public static final String UpdatesNotificationSettingsForPushAndMailer = SERVER + "UpdatesNotificationSettingsForPushAndMailer.php";
    public static final String GetPushAndMailerDetailsById = SERVER + "GetPushAndMailerDetailsById.php";
    public static final String LOGOUT_FRAGMENT = "logout_fragment";
    public static final String CompanyVesselAccessModules = SERVER + "CompanyVesselAccessModules.php";
    public static final String CompanyMemberAccessVessel = SERVER + "CompanyMemberAccessVessel.php";
    /**
     * This value is identical to AddNewsForCompanyByCompanyId above. Both names request the same
     * script.
     */
    public static final String AddCompanyUserNews = SERVER + "AddNewsForCompanyByCompanyId.php";
    public static final String AddusefullLinks = SERVER + "AddUsefulLinks.php";
    public static final String EditUsefulLinks = SERVER + "EditUsefulLinks.php";
    /**
     * The constant name has a tripled "l", but the value names "DeleteUsefulLinks.php". The value
     * decides the request.
     */
    public static final String DeleteUsefulllinks = SERVER + "DeleteUsefulLinks.php";

    public static final String SearchUserForCompanyFromAdmin = SERVER + "SearchUserForCompanyFromAdmin.php";
    public static final String AddUserForCompanyFromAdmin = SERVER + "AddUserForCompanyFromAdmin.php";
    public static final String EditUserForCompanyFromAdmin = SERVER + "EditUserForCompanyFromAdmin.php";

    public static final String ForgotPassword = SERVER + "ForgotPassword.php";
    public static final String ChangePassword = SERVER + "ChangePassword.php";
    /**
     * Help and support endpoints sit in a "Support/" subfolder under SERVER.
     */
    public static final String GetHelpSupportListing = SERVER + "Support/GetHelpSupportListing.php";
    public static final String GetHelpSupportMessages = SERVER + "Support/GetHelpSupportMessages.php";
    public static final String AddMessage = SERVER + "Support/AddMessage.php";
    public static final String UpdateHelpSupportStatus = SERVER + "Support/UpdateHelpSupportStatus.php";
    public static final String RequestHelpSupport = SERVER + "Support/RequestHelpSupport.php";
    public static final String EndHelpChat = SERVER + "Support/EndHelpChat.php";

//    Static integer declaration

    public static final int SPLASH_TIME_OUT = 1500;
    /**
     * Shift binds tighter than "|", so each code is (group << 8) | variant. This one is 1 << 8 =
     * 256. The next two are 256|1 = 257 and 256|2 = 258.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 0x000001 << 8;
    public static final int REQUEST_CODE_TAKE_IMAGE = 0x000001 << 8 | 0x000001;
    public static final int REQUEST_CODE_BROWSER_IMAGE = 0x000001 << 8 | 0x000002;
    /**
     * This is group 2, so 2 << 8 = 512. The next line is 512|1 = 513.
     */
    public static final int REQUEST_CODE_PICK_VIDEO = 0x000002 << 8;
    public static final int REQUEST_CODE_TAKE_VIDEO = 0x000002 << 8 | 0x000001;
    /**
     * This is group 3, so 3 << 8 = 768. REQUEST_CODE_TAKE_AUDIO below is 768|1 = 769.
     */
    public static final int REQUEST_CODE_PICK_AUDIO = 0x000003 << 8;
    /**
     * This is group 4 with no variant, so 4 << 8 = 1024. A new code needs an unused group or
     * variant so that it stays distinct from the others.
     */
    public static final int REQUEST_CODE_PICK_FILE = 0x000004 << 8;
    public static final int REQUEST_CODE_TAKE_AUDIO = 0x000003 << 8 | 0x000001;
    /**
     * 200 and 201 are below 256, so they can never equal any of the shifted request codes above,
     * which are all 256 or more.
     */
    public static final int VesselDetails = 200;
    public static final int VesselEdit = 201;

    /**
     * These are key strings. RESULT_PICK_FILE ends in uppercase "FILE", unlike its siblings, and
     * any key lookup depends on that exact text.
     */
    public static final String RESULT_PICK_IMAGE = "ResultPickImage";
    public static final String RESULT_PICK_VIDEO = "ResultPickVideo";
    public static final String RESULT_PICK_AUDIO = "ResultPickAudio";
    public static final String RESULT_PICK_FILE = "ResultPickFILE";
    public static final String RESULT_BROWSER_IMAGE = "ResultBrowserImage";
    /**
     * This field is mutable and starts empty. Unlike the tag constants around it, it is not final,
     * so any class can replace it.
     */
    public static String CurrentFragment = "";


    /**
     * These are plain tag strings. Some are snake_case and the LT_ ones keep mixed case, so
     * matching must use the exact text.
     */
    public static final String HOME_FRAGMENT = "home_fragment";
    public static final String LT_Details_Working_Fragment = "LT_Details_Working_Fragment";
    public static final String LT_Details_Fragment = "LT_Details_Fragment";
    public static final String OTHERS_FRAGMENT = "others_fragment";
    public static final String NOTIFICATION_FRAGMENT = "notification_fragment";
    public static final String MENU_FRAGMENT = "menu_fragment";
    public static final String PROFILE_FRAGMENT = "profile_fragment";
    public static final String LT_home_tab_fragment = "LT_home_tab_fragment";
    public static final String LT_ship_tab_fragment = "LT_ship_tab_fragment";


    //    Filter Invoice

    public static final String TYPE_LESS = "less";
    /**
     * TYPE_LESS, TYPE_EQUAL and TYPE_GREATER are lowercase words. Any comparison against them is
     * by exact text.
     */
    public static final String TYPE_EQUAL = "equal";
    public static final String TYPE_GREATER = "greater";

    //    Company Type
    public static String CompanyType = "";
    /**
     * Each of these key strings equals its own constant name.
     */
    public static final String AuxiliaryMachine = "AuxiliaryMachine";
    public static final String ElectricalMachines = "ElectricalMachines";
    public static final String MainEngine = "MainEngine";
    public static final String MiscEngine = "MiscEngine";
    public static final String DeckStore = "DeckStore";
    public static final String MovementStore = "MovementStore";

    /**
     * Each pending key is its own name in capitals. A check against these compares that exact
     * text.
     */
    public static final String PENDINGCERTIFICATE = "PENDINGCERTIFICATE";
    public static final String PENDINGSURVEY = "PENDINGSURVEY";
    public static final String PENDINGRECOMMENDATION = "PENDINGRECOMMENDATION";
    public static final String PENDINGPAYMENT = "PENDINGPAYMENT";

    /**
     * Company news endpoints select by company id, with the detail script also taking a news id.
     * Both sit at the SERVER root.
     */
    public static final String GetAllCompanyNewsForCompanyByCompanyId = SERVER + "GetAllCompanyNewsForCompanyByCompanyId.php";
    public static final String CompanyNewsDetailsByNewsIdAndCompanyId = SERVER + "CompanyNewsDetailsByNewsIdAndCompanyId.php";
    /**
     * The constant name says DetailInternalNews, but the script is "InternalNewsByNewsId.php". The
     * value decides the request.
     */
    public static final String DetailInternalNews = SERVER + "InternalNewsByNewsId.php";

    /**
     * Each detail endpoint names a script that differs from the constant, such as
     * "SurveyDetails.php" for DetailSurvey. The values are what get requested.
     */
    public static final String DetailSurvey = SERVER + "SurveyDetails.php";
    public static final String DetailBunker = SERVER + "BunkerDetails.php";
    public static final String DetailPayReminder = SERVER + "PaymentReminderDetails.php";

    //    Certificates
    public static final String ADD_CERTIFICATESMultiPart = SERVER + "AddCertificate_Multi.php";
    /**
     * This is the plain add script, distinct from ADD_CERTIFICATESMultiPart on the line above.
     * Edit likewise has both forms.
     */
    public static final String ADD_CERTIFICATES = SERVER + "AddCertificate.php";
    public static final String ALL_CERTIFICATES = SERVER + "AllCertificate.php";
    public static final String EDIT_CERTIFICATESMultiPart = SERVER + "EditCertificate_Multi.php";
    public static final String EDIT_CERTIFICATES = SERVER + "EditCertificate.php";
    public static final String DELETE_CERTIFICATES = SERVER + "DeleteCertificate.php";
    /**
     * Points to "SearchCertificateType.php", whatever the constant name suggests.
     */
    public static final String SEARCH_CERTIFICATES = SERVER + "SearchCertificateType.php";

    /**
     * A single script handles both sign-on and sign-off.
     */
    public static final String SignOn_SignOffCrewMember = SERVER + "SignOn_SignOffCrewMember.php";

        /**
         * This route ends with "/", so a caller can append one more path segment. The next
         * constant ends with "?" instead, expecting query text.
         */
        public static final String DownloadCertificates = SERVER + "index.php/PendingDetails/download_all_certificates/";
        public static final String DownloadSelectedCertificates = SERVER + "index.php/PendingDetails/download_all_selected_certificates?";
        /**
         * These two listings sit at the SERVER root as plain scripts, unlike the index.php routes
         * above them.
         */
        public static final String PendingDetailsForVessel_id = SERVER + "PendingDetailsForVessel_id.php";
        public static final String PendingDetailsListingOfVessels = SERVER + "PendingDetailsListingOfVessels.php";

}
