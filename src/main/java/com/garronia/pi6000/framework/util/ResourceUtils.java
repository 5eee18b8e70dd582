/*
 * Resolves the path to a URL with Spring's ResourceUtils.getURL and opens a stream the caller must
 * close.
 */
package com.garronia.pi6000.framework.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * 资源读取，路径可为 classpath:xxx、file:xxx、URL 或文件路径
 */
public class ResourceUtils {

	public static InputStream getInputStreamForPath(String path) throws IOException {
		return org.springframework.util.ResourceUtils.getURL(path).openStream();
	}
}
