/*
 * Receives JPush broadcasts, logs each with its extras, and handles it by action: registration,
 * notification arrival, rich-push callbacks and connection changes are only logged, custom
 * messages go to processCustomMessage, and opening a notification starts MainActivity or
 * LoginPhoneActivity depending on the saved login flag. Any exception raised while handling is
 * caught and logged inside onReceive.
 */
package com.elveren.ogxapp.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.orhanobut.logger.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送
 * 自己定义的广播接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			// printBundle runs before the action checks, so every broadcast, handled or not, has
			// its extras logged.
			Logger.t(TAG).d("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
			//如果是收到注册成功的广播
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				//打印log
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Logger.t(TAG).d("[MyReceiver] 接收Registration Id : " + regId);
			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Logger.t(TAG).d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				processCustomMessage(context, bundle);
				//如果是收到推送消息广播
			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Logger.t(TAG).d("[MyReceiver] 接收到推送下来的通知");
				// getInt yields 0 when the notification id is missing.
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				Logger.t(TAG).d("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
				//如果是点击了通知才打开我们自己定义的页面
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Logger.t(TAG).d("[MyReceiver] 用户点击打开了通知");
				//打开自定义的Activity
				Intent i = null;
				// Needs initSharePreferencesUtils to have run; a logged-out user is sent to the
				// phone login screen instead of the main screen.
				if (SharePreferencesUtils.getSharePreferencesUtils().getUserLogin()) {
					i = new Intent(context, MainActivity.class);
				} else {
					i = new Intent(context, LoginPhoneActivity.class);
				}
				// The push extras are passed on so the opened screen can read the notification's
				// data.
				i.putExtras(bundle);
				// NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP
				// removes activities above an existing instance of the target.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i);
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				Logger.t(TAG).d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// Treated as disconnected when the extra is missing.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Logger.t(TAG).w("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
			} else {
				Logger.t(TAG).d("[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) {
			Logger.e(e, "[MyReceiver] onReceive error - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// A null bundle yields an empty string.
		if (bundle == null) {
			return sb.toString();
		}
		for (String key : bundle.keySet()) {
			// The notification id and connection flag are read with typed getters because they are
			// stored as int and boolean, not as strings.
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// Empty extra data adds nothing to the output and only logs a note.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Logger.t(TAG).i("This message has no Extra data");
					continue;
				}

				try {
					// Each top-level JSON field becomes its own line; for {"a":1} the line is
					// key:cn.jpush.android.EXTRA, value: [a - 1]. Invalid JSON is logged and the
					// key adds nothing.
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();
					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Logger.t(TAG).e("Get message extra JSON error!");
				}
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	private void processCustomMessage(Context context, Bundle bundle) {
		if (MainActivity.isForeground) {
			String message = bundle.getString("cn.jpush.android.MESSAGE");
			String extras = bundle.getString("cn.jpush.android.EXTRA");
		}
	}
}
