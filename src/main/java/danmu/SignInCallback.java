/*
 * Base callback with an empty onSignDataLoaded for subclasses to override, plus SignInDay, a
 * Gson-mapped row holding current_day and sign_state.
 */
package danmu;

import com.google.gson.annotations.SerializedName;

import core.app.base.TypedItem;

import java.util.List;

public class SignInCallback {

    public void onSignDataLoaded(List<SignInDay> days) {
    }

    public static class SignInDay implements TypedItem {
        //现在是第几天
        @SerializedName("current_day")
        public int currentDay;

        @SerializedName("sign_state")
        public int signState;

        @Override
        public int getItemType() {
            // Every row reports type 1, whatever its state.
            return 1;
        }

        public int getCurrentDay() {
            return currentDay;
        }

        public void setCurrentDay(int currentDay) {
            this.currentDay = currentDay;
        }

        public int getSignState() {
            return signState;
        }

        public void setSignState(int signState) {
            this.signState = signState;
        }
    }
}
