package app.resources;

import android.content.Context;
import android.content.res.Resources;

import com.allafen.www.kdvhesaplamapro.R;

/**
 * ResourcePackageHelper helps resolve the package of the Google Play services resources.
 */
public final class ResourcePackageHelper {

  /**
   * Returns the package name that the Google Play services resources are packaged into,
   * or returns the application package name if those resources are not available.
   *
   * @param context the application context
   * @return the package name of the Google Play services resources
   */
  public static String resolvePackageName(Context context) {
    // The package of a known string resource is the package it was merged into; if that id is not
    // found, the app's own package is returned.
    try {
      return context.getResources()
          .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    } catch (Resources.NotFoundException e) {
      return context.getPackageName();
    }
  }
}
