/*
 * Runs SplashActivity's permission steps. Each step has its own request code and a one-element
 * permission array. A ...WithPermissionCheck method calls that step's activity method at once if
 * the permission is already held, and otherwise asks the system using the step's code.
 * onRequestPermissionsResult picks the step by code. If it was granted, the same step method runs;
 * if not, the never-ask or denied handler runs, depending on whether a rationale should be shown.
 * The request codes 0 to 4 are the only link between a request and its result, so they must stay
 * distinct.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
    /**
     * Request codes go to ActivityCompat.requestPermissions and come back in
     * onRequestPermissionsResult; each must match exactly one case in the switch below.
     */
    private static final int REQUEST_REQUESTCAMERA = 0;

    private static final String[] PERMISSION_REQUESTCAMERA = new String[] {"android.permission.CAMERA"};

    private static final int REQUEST_REQUESTLOCATION = 1;

    private static final String[] PERMISSION_REQUESTLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    private static final int REQUEST_REQUESTPHONE = 2;

    private static final String[] PERMISSION_REQUESTPHONE = new String[] {"android.permission.READ_PHONE_STATE"};

    private static final int REQUEST_REQUESTREAD = 3;

    private static final String[] PERMISSION_REQUESTREAD = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_REQUESTWRITE = 4;

    private static final String[] PERMISSION_REQUESTWRITE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};



    /**
     * Private constructor, because the class is used only through its static methods.
     */
    private SplashActivityPermissionsDispatcher() {
    }

    /**
     * Example: if camera is already granted, requestCamera runs inside this call; otherwise the
     * answer arrives later through onRequestPermissionsResult with code 0 (REQUEST_REQUESTCAMERA).
     */
    static void requestCameraWithPermissionCheck(SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERA)) {
            target.requestCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERA, REQUEST_REQUESTCAMERA);
        }
    }

    static void requestLocationWithPermissionCheck(SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTLOCATION)) {
            target.requestLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION);
        }
    }
    static void requestWriteWithPermissionCheck(SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTWRITE)) {
            target.requestWrite();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTWRITE, REQUEST_REQUESTWRITE);
        }
    }

    static void requestReadWithPermissionCheck(SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTREAD)) {
            target.requestRead();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTREAD, REQUEST_REQUESTREAD);
        }
    }
    static void requestPhoneWithPermissionCheck(SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPHONE)) {
            target.requestPhone();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPHONE, REQUEST_REQUESTPHONE);
        }
    }

    /**
     * grantResults comes from the system callback for the code given; the permissions array is not
     * needed because each code maps to a single fixed permission.
     */
    static void onRequestPermissionsResult(SplashActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestCamera();
                } else {
                    // After a denial, shouldShowRequestPermissionRationale returning false is read
                    // as "never ask again" and sends the user to the settings dialog; true means
                    // an ordinary denial, which finishes the activity.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERA)) {
                        target.cameraNeverAsk();
                    } else {
                        target.cameraDenied();
                    }
                }
                break;
            case REQUEST_REQUESTLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestLocation();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTLOCATION)) {
                        target.locationNeverAsk();
                    } else {
                        target.locationDenied();
                    }
                }
                break;
            case REQUEST_REQUESTPHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestPhone();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPHONE)) {
                        target.phoneNeverAsk();
                    } else {
                        target.phoneDenied();
                    }
                }
                break;
            case REQUEST_REQUESTREAD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestRead();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTREAD)) {
                        target.readNeverAsk();
                    } else {
                        target.readDenied();
                    }
                }
                break;
            case REQUEST_REQUESTWRITE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestWrite();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTWRITE)) {
                        target.writeNeverAsk();
                    } else {
                        target.writeDenied();
                    }
                }
                break;
            // Codes not issued by this class, such as ones from other requests the activity makes,
            // are ignored.
            default:
                break;
        }
    }
}
