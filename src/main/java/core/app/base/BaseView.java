/*
 * Declares an empty marker interface with no methods.
 */
package core.app.base;

public interface BaseView {
}
