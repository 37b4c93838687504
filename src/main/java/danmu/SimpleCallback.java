/*
 * Base callback with empty onSelected overloads for a String or an int; subclasses override the
 * one they need.
 */
package danmu;

public class SimpleCallback {
    public void onSelected(String tab) {

    }

    public void onSelected(int type) {
    }

}
