/*
 * Lets an item report an int type through getItemType.
 */
package core.app.base;

public interface TypedItem {
    int getItemType();
}
