// Stand-in for the maker's SDK permission prompt: runs the listener when granted, else explains and requests.
package android.app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.drarirex.cloudmusicedit.PermissionCallbacks;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionTransferUI {

    private static final int REQUEST_CODE = 0x7e1;

    /** Texts of the prompt. */
    public static class PtVO {
        String title;
        String content;
        String askMsgTemplate;
        String cancel;
        String ok;

        public PtVO setTitle(String title) {
            this.title = title;
            return this;
        }

        public PtVO setContent(String content) {
            this.content = content;
            return this;
        }

        public PtVO setAskMsgTemplate(String askMsgTemplate) {
            this.askMsgTemplate = askMsgTemplate;
            return this;
        }

        public PtVO setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public PtVO setOk(String ok) {
            this.ok = ok;
            return this;
        }
    }

    /** All granted: onGranted at once. Otherwise a dialog whose OK requests the permissions. */
    public static void requestPermissions(final Activity activity, PtVO vo, final String[] perms,
                                          PermissionCallbacks.PermissionListener listener) {
        boolean granted = true;
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            listener.onGranted(new ArrayList<>(Arrays.asList(perms)));
            return;
        }
        StringBuilder names = new StringBuilder();
        for (String p : perms) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(p.substring(p.lastIndexOf('.') + 1));
        }
        String message = (vo.content == null ? "" : vo.content)
                + (vo.askMsgTemplate == null ? "" : vo.askMsgTemplate.replace("${per_list}", names));
        new AlertDialog.Builder(activity)
                .setTitle(vo.title)
                .setMessage(message)
                .setNegativeButton(vo.cancel, null)
                .setPositiveButton(vo.ok, (dialog, which) ->
                        ActivityCompat.requestPermissions(activity, perms, REQUEST_CODE))
                .show();
    }
}
