/*
 * Keeps at most one non-cancelable progress dialog per Context in a static map, so repeated show
 * calls for the same screen do not stack dialogs.
 */
package zalrario.student.utils.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载中对话框，每个 Context 一个。
 */
public class LoadDialog {
    private static final Map<Context, ProgressDialog> DIALOGS = new HashMap<>();

    public static void show(Context context) {
        // A dialog is already recorded for this context, so a second call does nothing.
        if (DIALOGS.containsKey(context)) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.show();
        DIALOGS.put(context, dialog);
    }

    public static void dismiss(Context context) {
        // Removing first means the next show creates a fresh dialog, even if this one had already
        // closed.
        ProgressDialog dialog = DIALOGS.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
