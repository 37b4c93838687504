/*
 * Gson model: the "data" array maps to DanMuMessage entries, each with the string fields "text"
 * and "userId". A getter returns null when its key is missing from the JSON.
 */
package danmu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DanMuResponse {
    @SerializedName("data")
    public List<DanMuMessage> data;

    public List<DanMuMessage> getData() {
        return data;
    }

    public static class DanMuMessage {
        @SerializedName("text")
        public String text;
        @SerializedName("userId")
        public String userId;

        public String getText() {
            return text;
        }

        public String getUserId() {
            return userId;
        }
    }
}
