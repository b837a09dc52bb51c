package com.drarirex.cloudmusicedit;

import java.util.List;

/**
 * The permissions the app asks for, and the callback of a granted request.
 */
public final class PermissionCallbacks {

    /**
     * Storage access.
     */
    public static final String[] DEFAULT = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public interface PermissionListener {
        void onGranted(List<String> data);
    }

    private PermissionCallbacks() {
    }
}
