/*
 * Asks for camera, phone state, fine location and storage permissions on behalf of MainActivity
 * and reports the outcome to its callbacks. onRequestPermissionsWithPermissionCheck runs the work
 * at once when all five are held. When the system says to explain first, it hands MainActivity a
 * rationale request; otherwise it asks directly. MainActivity must forward its permission results
 * to onRequestPermissionsResult, which acts only on request code 1.
 */
package com.rn.app.home.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {

  private static final int REQUEST_ONREQUESTPERMISSIONS = 1;

  private static final String[] PERMISSION_ONREQUESTPERMISSIONS = new String[] {"android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void onRequestPermissionsWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONREQUESTPERMISSIONS)) {
      target.onRequestPermissions();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
      // The request object holds the activity weakly, so a pending rationale does not keep a
      // destroyed activity alive.
      target.showRationaleForPermission(new MainActivityOnRequestPermissionsPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONREQUESTPERMISSIONS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onRequestPermissions();
      } else {
        // After a denial, no rationale means the user chose not to be asked again; with a
        // rationale it counts as a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
          target.OnNeverAskAgain();
        } else {
          target.OnPermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class MainActivityOnRequestPermissionsPermissionRequest implements PermissionRequest {
    private final WeakReference<MainActivity> weakTarget;

    private MainActivityOnRequestPermissionsPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      // Does nothing once the activity has been collected.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.OnPermissionDenied();
    }
  }
}
