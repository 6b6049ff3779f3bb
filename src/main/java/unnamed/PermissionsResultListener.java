/*
 * Dexter's result listener: all permissions granted calls onPermissionGranted, else
 * onPermissionDenied; a rationale request goes on with the request.
 */
package unnamed;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionsResultListener implements MultiplePermissionsListener {
    public final PermissionHelper.PermissionCallback callback;

    public PermissionsResultListener(PermissionHelper.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
