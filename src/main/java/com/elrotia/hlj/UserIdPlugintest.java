/*
 * Native plugin for the DCloud runtime that pages call from JavaScript. UserIdFunctionSync returns
 * the stored user ID, PluginTestFunctionSyncArrayArgu echoes four array values back as a JSON
 * object, and PluginTestFunctionArrayArgu joins four values and reports them through a callback
 * ID. onStart stores the context that UserIdFunctionSync uses, so that method depends on onStart
 * having run first.
 */
package com.elrotia.hlj;

import android.content.Context;
import android.os.Bundle;

import com.elrotia.hlj.prefs.UserPrefs;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;
import io.dcloud.common.util.JSUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserIdPlugintest extends StandardFeature{
	public Context mContext;
	@Override
	public void onStart(Context pContext, Bundle pSavedInstanceState,
						String[] pRuntimeArgs) {
		mContext = pContext;
	}
	public String UserIdFunctionSync(IWebview pWebview,JSONArray array){

		// The user ID is read from UserPrefs on every call rather than cached.
		UserPrefs userPrefs = new UserPrefs(mContext);
		String userId = userPrefs.getUserId();
		return JSUtil.wrapJsVar(userId, true);

	}

	public String PluginTestFunctionSyncArrayArgu(IWebview pWebview, JSONArray array) {
		// On a JSONException the object stays null and is still passed to wrapJsVar.
		JSONObject jsonObject = null;
		try {
			JSONArray inputArgu = array.getJSONArray(0);
			String RetArgu1 = inputArgu.getString(0);
			String RetArgu2 = inputArgu.getString(1);
			String RetArgu3 = inputArgu.getString(2);
			String RetArgu4 = inputArgu.getString(3);
			jsonObject = new JSONObject();
			jsonObject.putOpt("RetArgu1", RetArgu1);
			jsonObject.putOpt("RetArgu2", RetArgu2);
			jsonObject.putOpt("RetArgu3", RetArgu3);
			jsonObject.putOpt("RetArgu4", RetArgu4);//value,可以使基本数据类型，也可以是JSONObject
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return JSUtil.wrapJsVar(jsonObject);
	}

	public void PluginTestFunctionArrayArgu(IWebview pWebview, JSONArray array) {
		String CallBackID = array.optString(0);
		String arg0 = null;
		try {
			// The second element arrives as JSON text and is parsed here; for example,
			// ["a","b","c","d"] yields "a-b-c-d", while fewer than four items trigger the error
			// callback.
			JSONArray inputArgu = new JSONArray(array.optString(1));
			String RetArgu1 = inputArgu.getString(0);
			String RetArgu2 = inputArgu.getString(1);
			String RetArgu3 = inputArgu.getString(2);
			String RetArgu4 = inputArgu.getString(3);
			String tempArg0 = RetArgu1 + "-" + RetArgu2 + "-" + RetArgu3 + "-" + RetArgu4;//js 设置的参数
			arg0 = tempArg0;
		} catch (JSONException e) {
			e.printStackTrace();
			JSUtil.execCallback(pWebview, CallBackID, e.getMessage(), JSUtil.ERROR, false);
			return;
		}
		// This runs only after a successful parse, with status OK.
		JSUtil.execCallback(pWebview, CallBackID, arg0, JSUtil.OK, false);//异步回调
	}
}
