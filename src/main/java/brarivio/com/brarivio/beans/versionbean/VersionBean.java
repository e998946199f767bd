/*
 * Gson reads the nested object under data into the static inner class; getData returns null if
 * data is absent, so reach androidversion only after checking it.
 */
package brarivio.com.brarivio.beans.versionbean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of GetAppVersions.php: the current Android version under data.androidversion.
 */
public class VersionBean {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("androidversion")
        private String androidversion;

        public String getAndroidversion() {
            return androidversion;
        }
    }
}
