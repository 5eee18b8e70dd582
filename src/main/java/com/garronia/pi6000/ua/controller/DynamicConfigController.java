/*
 * Lets an outside caller change the session timeout while running: a POST to /ua/config/update
 * with maxTimeToLiveInSeconds writes the parsed value into the shared UaProperties bean and
 * answers "success".
 */
package com.garronia.pi6000.ua.controller;

import com.garronia.pi6000.ua.config.UaProperties;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/*
 * UA系统Auth相关配置项动态更新
 */
@RequestMapping(value = "/ua/config")
@RestController
public class DynamicConfigController {
	static Logger log = LoggerFactory.getLogger(DynamicConfigController.class);

	@Autowired
	UaProperties prop;

	/**
	 * 更改系统参数
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(method = RequestMethod.POST, value = "update")
	public String getConfig(HttpServletRequest request) {
		log.info("接收到动态参数更改通知,url：{}", request.getRequestURI());
		// A missing parameter leaves the setting unchanged; a non-numeric value makes
		// Integer.parseInt throw NumberFormatException before the setter runs.
		if (request.getParameter("maxTimeToLiveInSeconds") != null) {
			String maxTimeToLive = request.getParameter("maxTimeToLiveInSeconds");
			prop.setMaxSessionTimeout(Integer.parseInt(maxTimeToLive));
		}
		log.info("动态参数更改完毕");
		return "success";
	}

}
