/*
 * Supplies the three authorization path lists from Platform keys under px.ua.auth, building each
 * on its first call and caching it in the inherited field.
 */
package com.garronia.pi6000.ua.config;

import com.garronia.pi6000.framework.platform.Platform;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.Configuration;

/**
 * 鉴权配置，路径列表从 Platform 读取
 */
@Configuration
public class AuthProperties extends AbstractAuthProperties {

	@Override
	public List<String> getAnnoAutzPath() {

		// When built here, the list starts with the built-in whiteLists and then appends the
		// configured patterns, so a configured "!" exclusion cannot stop a built-in match.
		if (this.annoAutzPath == null) {
			this.annoAutzPath = new ArrayList<String>();
			this.annoAutzPath.addAll(whiteLists);
			if (Platform.getObject("px.ua.auth.annoAutzPath") != null) {
				this.annoAutzPath.addAll((List<String>) Platform.getObject("px.ua.auth.annoAutzPath"));
			}
		}
		return annoAutzPath;
	}

	@Override
	public List<String> getLoginAutzPath() {

		// Stays null when Platform has no value, so later calls look the key up again.
		if (this.loginAutzPath == null && Platform.getObject("px.ua.auth.loginAutzPath") != null) {
			this.loginAutzPath = (List<String>) Platform.getObject("px.ua.auth.loginAutzPath");
		}
		return loginAutzPath;
	}

	@Override
	public List<String> getUrlAutzPath() {

		if (this.urlAutzPath == null && Platform.getObject("px.ua.auth.urlAutzPath") != null) {
			this.urlAutzPath = (List<String>) Platform.getObject("px.ua.auth.urlAutzPath");
		}
		return urlAutzPath;
	}

}
