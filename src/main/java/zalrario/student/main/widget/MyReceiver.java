/*
 * Handles push-service broadcasts by dispatching on the intent action. Registration and
 * custom-message actions are only logged. A received notification may show an indicator in
 * MineFragment, and an opened notification starts an activity chosen by a type value in the
 * notification's JSON extras. Both handlers parse the same extras string and read the field named
 * by myKey. Actions that match none of these are logged and otherwise ignored.
 */
package zalrario.student.main.widget;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zalrario.student.main.tools.MLog;
import zalrario.student.main.tools.Utils;
import zalrario.student.main.ui.main.MainActivity;
import zalrario.student.main.ui.main.MineFragment;
import zalrario.student.main.ui.main.TongZhiListActivity;
import zalrario.student.main.ui.mine.QingjiaActivity;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Fetched lazily on the first broadcast that this receiver instance handles.
     */
    private NotificationManager nm;

    /**
     * Name of the JSON field in the extras that both handlers branch on.
     */
    String myKey = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        MLog.e(TAG, "onReceive - " + intent.getAction() + ", extras: " + bundle.getString("cn.jpush.android.EXTRA"));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            MLog.e(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            MLog.e(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            MLog.e(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            MLog.e(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            MLog.e(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 接收到通知
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        MLog.e(TAG, (" title : " + title));
        String message = bundle.getString("cn.jpush.android.ALERT");
        MLog.e(TAG, ("message : " + message));
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        MLog.e(TAG, ("extras : " + extras));

        // Only a type equal to "1" shows the indicator, and only while MainActivity.mActivity is
        // non-null. Malformed extras or a missing type key throw inside the try; the catch logs
        // the error and the receiver does not crash.
        try {
            JSONObject extrasJson = new JSONObject(extras);
            if (extrasJson.get(myKey).equals("1")) {
                if (MainActivity.mActivity != null) {
                    MineFragment.ivNew.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            MLog.e(TAG, "Unexpected: extras is not a valid json" + e);
        }
    }

    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");

        try {
            JSONObject extrasJson = new JSONObject(extras);
            // The cast requires the value to be a JSON string. A number such as 2 throws
            // ClassCastException, which the catch below logs, so no activity is started.
            String type = (String) extrasJson.get(myKey);

            // Type "2" finishes any running MainActivity and then starts a new one. "1" opens
            // TongZhiListActivity, "3" opens QingjiaActivity with put_int set to 1, and any other
            // string falls back to MainActivity.
            if (type.equals("2")) {
                if (MainActivity.mActivity != null) {
                    MainActivity.mActivity.finish();
                }
                Utils.startActivity(context, MainActivity.class);
            } else if (type.equals("1")) {
                Utils.startActivity(context, TongZhiListActivity.class);
            } else if (type.equals("3")) {
                Intent intent = new Intent(context, QingjiaActivity.class);
                intent.putExtra("put_int", 1);
                // The context passed to a receiver is not an activity, so starting an activity
                // from it needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Utils.startActivity(context, MainActivity.class);
            }
        } catch (Exception e) {
            MLog.e(TAG, "Unexpected: extras is not a valid json" + e);
        }

    }

}
