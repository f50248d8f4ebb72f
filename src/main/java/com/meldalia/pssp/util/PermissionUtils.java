/*
 * Checks a set of runtime permissions and reports the outcome to an IPermissionsResult. If every
 * permission is already granted, the callback runs at once. Otherwise a one-off launcher is
 * registered on the activity's ActivityResultRegistry and launched, and it unregisters itself when
 * the result arrives.
 */
package com.meldalia.pssp.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

/**
 * 运行时权限申请；结果经 Activity 的 ActivityResultRegistry 回来，调用方无需重写 onRequestPermissionsResult。
 */
public class PermissionUtils {
    /**
     * Shared by all instances, so each registration key is distinct, such as permissions0,
     * permissions1.
     */
    private static int requestSeq;
    private final Activity activity;
    private ActivityResultLauncher<String[]> launcher;

    private PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static PermissionUtils getInstance(Activity activity) {
        return new PermissionUtils(activity);
    }

    /**
     * An empty array counts as all granted. The activity must be a ComponentActivity, or the cast
     * below throws.
     */
    public void checkPermissions(String[] permissions, final IPermissionsResult result) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            result.grantedPermission();
            return;
        }
        // Registering straight on the registry, without a LifecycleOwner, leaves the unregistering
        // to this code.
        launcher = ((ComponentActivity) activity).getActivityResultRegistry().register("permissions" + (requestSeq++),
                new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> grants) {
                        // launcher was assigned before launch, so it is set when the result
                        // arrives; unregistering frees the key.
                        launcher.unregister();
                        // An empty map, as when the request is cancelled, counts as denied, and so
                        // does any single false.
                        if (!grants.isEmpty() && !grants.containsValue(false)) {
                            result.grantedPermission();
                        } else {
                            result.deniedPermission();
                        }
                    }
                });
        launcher.launch(permissions);
    }

    public interface IPermissionsResult {
        void grantedPermission();

        void deniedPermission();
    }
}
