/*
 * Holds one admin record as plain string fields and carries it between Android components through
 * a Parcel. An instance comes either from the value constructor or from CREATOR, which rebuilds it
 * by reading the strings in the same order writeToParcel wrote them. After construction the values
 * can only be read through the getters, because the class has no setters. No field is parsed or
 * validated, so status, enabled, inTrash and the rest stay exactly the text they were given.
 */
package brarivio.com.brarivio.trashModel;

import android.os.Parcel;
import android.os.Parcelable;

public class TrashAdmin implements Parcelable {
    /**
     * Each constructor assigns every field, so these empty-string initializers never survive
     * construction. A null argument, or a null read from the parcel, is kept as null and returned
     * as null by the matching getter.
     */
    private String id = "";
    private String username = "";
    private String password = "";
    private String role  = "";
    private String jobDescription = "";
    private String email         = "";
    private String photo         = "";
    private String firstName     = "";
    private String lastName      = "";
    private String status        = "";
    private String created       = "";
    private String modified      = "";
    private String enabled       = "";
    private String staffAccessModule = "";
    private String inTrash       = "";
    private String createdBy     = "";
    private String lastEditedBy  = "";
    private String deviceType    = "";

    /**
     * All values are taken by position and all are String, so the compiler cannot catch two
     * swapped arguments. Each one is stored as given, with no trimming or checks.
     */
    public TrashAdmin(String id, String username, String password, String role, String jobDescription, String email, String photo, String firstName, String lastName, String status, String created, String modified, String enabled, String staffAccessModule, String inTrash, String createdBy, String lastEditedBy, String deviceType) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.role = role;
        this.jobDescription = jobDescription;
        this.email = email;
        this.photo = photo;
        this.firstName = firstName;
        this.lastName = lastName;
        this.status = status;
        this.created = created;
        this.modified = modified;
        this.enabled = enabled;
        this.staffAccessModule = staffAccessModule;
        this.inTrash = inTrash;
        this.createdBy = createdBy;
        this.lastEditedBy = lastEditedBy;
        this.deviceType = deviceType;
    }

    /**
     * Reads strings in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names. If one method is changed without the other, every later value lands in the
     * wrong field: dropping the role read, for example, would put jobDescription into role.
     */
    public TrashAdmin(Parcel source){
        this.id = source.readString();
        this.username = source.readString();
        this.password = source.readString();
        this.role = source.readString();
        this.jobDescription = source.readString();
        this.email = source.readString();
        this.photo = source.readString();
        this.firstName = source.readString();
        this.lastName = source.readString();
        this.status = source.readString();
        this.created = source.readString();
        this.modified = source.readString();
        this.enabled = source.readString();
        this.staffAccessModule = source.readString();
        this.inTrash = source.readString();
        this.createdBy = source.readString();
        this.lastEditedBy = source.readString();
        this.deviceType = source.readString();
    }

    @Override
    public int describeContents() {
        // Zero reports that the written data holds no file descriptors, which holds because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel source, int flags) {
        // The flags argument is ignored. Each field is written as one string, null included, in
        // the order the Parcel constructor reads them back.
        source.writeString(this.id);
        source.writeString(this.username);
        source.writeString(this.password);
        source.writeString(this.role);
        source.writeString(this.jobDescription);
        source.writeString(this.email);
        source.writeString(this.photo);
        source.writeString(this.firstName);
        source.writeString(this.lastName);
        source.writeString(this.status);
        source.writeString(this.created);
        source.writeString(this.modified);
        source.writeString(this.enabled);
        source.writeString(this.staffAccessModule);
        source.writeString(this.inTrash);
        source.writeString(this.createdBy);
        source.writeString(this.lastEditedBy);
        source.writeString(this.deviceType);
    }

    /**
     * Android finds this public static field by reflection under the name CREATOR when it
     * unparcels an instance, so the name and the modifiers must stay as they are.
     */
    public static final Parcelable.Creator<TrashAdmin> CREATOR = new Parcelable.Creator<TrashAdmin>() {
        @Override
        public TrashAdmin createFromParcel(Parcel in) {

            return new TrashAdmin(in);
        }

        @Override
        public TrashAdmin[] newArray(int size) {

            // Returns an array of the requested size full of nulls, which the Parcel machinery
            // then fills.
            return new TrashAdmin[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getRole() {
        return role;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoto() {
        return photo;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated() {
        return created;
    }

    public String getModified() {
        return modified;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getStaffAccessModule() {
        return staffAccessModule;
    }

    public String getInTrash() {
        return inTrash;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getLastEditedBy() {
        return lastEditedBy;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
