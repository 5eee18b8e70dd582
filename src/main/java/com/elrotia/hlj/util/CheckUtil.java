package com.elrotia.hlj.util;

import android.text.TextUtils;

import com.ixtefen.api.http.HttpClient;
import com.sgcc.epri.iscp.ProxySocketImplFactory;

/**
 * 请求前的网络检查：0 通道已连接且接口地址已设置，1 连接超时（通道未连上），2 无网络
 */
public class CheckUtil {

    public static int checkStatus() {
        // IscpQueryPort maps the local port and sets HttpClient's base URL when the tunnel is up,
        // and starts a connect when it is not.
        int i = IscpUtil.IscpQueryPort();
        if (i == -1) {
            return 2;
        }
        if (i == 0 && ProxySocketImplFactory.getInstance().getStatus() == ProxySocketImplFactory.kConnected
                && !TextUtils.isEmpty(HttpClient.getBaseUrl())) {
            return 0;
        }
        return 1;
    }
}
