// Stand-in for the Jiangsu portal single sign-on client (com.jsepc.portal.sso): only the members this project calls.
package com.jsepc.portal.sso;

import javax.servlet.http.HttpServletRequest;

/**
 * 门户单点登录：门户登录后带着 DES 加密的用户代码跳回应用，参数名 USERCODE。
 */
public class Helper {

	public static final String USER_CODE_PARAM = "USERCODE";

	/** 当前请求带来的用户代码，没有时返回 null */
	public static String newGenerateUserCode(HttpServletRequest request) {
		String code = request.getParameter(USER_CODE_PARAM);
		if (code == null || code.isEmpty()) {
			return null;
		}
		return DES.decryptStr(code);
	}
}
