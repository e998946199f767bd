package brarivio.com.brarivio.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * The plain answer of the add/edit/delete endpoints: a numeric status (1 success, 0 failure,
 * 100 expired access token) and a message to show.
 */
public class RetroResponse {

    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
