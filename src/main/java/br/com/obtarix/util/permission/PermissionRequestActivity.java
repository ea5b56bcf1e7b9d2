/*
 * Two static start() forms build the same Intent carrying the permission array, title and message.
 * From any Context the activity starts without a result; from an Activity it starts for a result
 * under the caller's requestCode. onCreate either answers RESULT_OK at once or makes one
 * permission request, and onRequestPermissionsResult then finishes with RESULT_OK or leaves
 * RESULT_CANCELED set while the settings dialog shows.
 */
package br.com.obtarix.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * A window-less activity that asks for permissions. When one is refused, a dialog with the given
 * title and message offers the app's system settings. The result goes back as RESULT_OK (all
 * granted) or RESULT_CANCELED.
 */
public class PermissionRequestActivity extends AppCompatActivity {

    private static final String EXTRA_PERMISSIONS = "EXTRA_PERMISSIONS";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    /**
     * Code of the permission request only; the caller's own requestCode is used for the activity
     * result.
     */
    private static final int REQUEST_CODE = 7001;

    public static void start(Context context, String[] permissions, String title, String message) {
        Intent intent = intent(context, permissions, title, message);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Activity activity, int requestCode, String[] permissions, String title, String message) {
        activity.startActivityForResult(intent(activity, permissions, title, message), requestCode);
    }

    private static Intent intent(Context context, String[] permissions, String title, String message) {
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A null or empty array counts as nothing to ask, so the caller gets RESULT_OK.
        if (permissions == null || permissions.length == 0 || granted(permissions)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Only the first creation asks, so a recreated activity does not open a second request on
        // top of the first.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    private boolean granted(String[] permissions) {
        for (String permission : permissions) {
            // One missing permission is enough for the whole array to be requested again.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as refused.
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Set before the dialog, so every way out of it returns RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra(EXTRA_TITLE))
                .setMessage(getIntent().getStringExtra(EXTRA_MESSAGE))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    startActivity(settings);
                    // The activity finishes as settings open, so a grant made there is not
                    // reported back; callers have to check the permission again.
                    finish();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
