/*
 * Contract for the location permission flow: explain, prompt, request background access, or report
 * refusal.
 */
package br.com.obtarix.util.permission;

public interface AccessPermissionPresenter {

    void onPermissionDisabled();

    void dialog(String title, String content);

    void onNeedPermission();

    void onPermissionGranted();

    void permissionAccessBackgroundLocation();

}
