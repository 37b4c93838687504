/*
 * Declares a class with no fields or methods.
 */
package danmu;

public class ActiveRemoteConfig {
}
