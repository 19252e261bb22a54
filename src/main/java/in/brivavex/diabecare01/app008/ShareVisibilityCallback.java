/*
 * Single-method callback that ShareVisibilityProvider consults to answer its check.
 */
package in.brivavex.diabecare01.app008;

public interface ShareVisibilityCallback {
    boolean shouldShow();
}
