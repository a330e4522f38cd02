/*
 * Requests runtime permissions for a fragment and reports granted or denied. When all are already
 * held the callback runs at once; otherwise the code and listener are saved in static fields, the
 * fragment asks the system, and the forwarded result is matched by code and reduced to one yes or
 * no.
 */
package com.renbelio.qbxo.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks for runtime permissions from a fragment and reports the outcome to one listener. The
 * fragment must forward its onRequestPermissionsResult here.
 */
public class MPermissionUtils {

    /**
     * Static, so only the latest request is tracked and a newer request replaces the listener; -1
     * matches no result before any request.
     */
    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, OnPermissionListener callback) {
        if (hasPermissions(fragment.getContext(), permissions)) {
            callback.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = callback;
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode || mOnPermissionListener == null) {
            return;
        }
        // Every entry must be granted, and an empty array, as from an interrupted request, counts
        // as denied: [GRANTED, DENIED] gives denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mOnPermissionListener.onPermissionGranted();
        } else {
            mOnPermissionListener.onPermissionDenied();
        }
    }

    private static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
