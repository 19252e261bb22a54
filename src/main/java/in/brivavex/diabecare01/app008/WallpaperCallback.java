/*
 * Receives whether WallpaperTask managed to set the wallpaper.
 */
package in.brivavex.diabecare01.app008;

public interface WallpaperCallback {
    void onResult(boolean success);
}
