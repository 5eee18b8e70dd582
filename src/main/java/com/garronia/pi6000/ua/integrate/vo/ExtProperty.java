/*
 * Base class for the integration VOs. It adds a lazily created, insertion-ordered map of extension
 * values and renders the whole object as JSON in toString.
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.garronia.pi6000.framework.util.JsonUtil;
import com.garronia.pi6000.framework.util.StringUtil;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ExtProperty 扩展属性
 */
public class ExtProperty implements Serializable {

	/** 序列号 */
	private static final long serialVersionUID = 1L;
	
	/** 扩展字段集合信息 */
	private Map<String, Object> resExt;

	/**
	 * 获取扩展字段值
	 * 
	 * @param key
	 * @return 扩展字段值
	 */
	public Object getExtValue(String key) {
		// A missing key and a map that was never created both give null.
		if (resExt != null) {
			return resExt.get(key);
		}
		return null;
	}

	/**
	 * 设置扩展字段值，键为空白或值为null时忽略
	 * 
	 * @param key
	 * @param value
	 */
	public void setExtValue(String key, Object value) {
		// A blank key or a null value is ignored, so null never replaces a stored value. The map
		// is created on the first real write, and getResExt stays null until then.
		if (StringUtil.isNotBlank(key) && (value != null)) {
			if (resExt == null) {
				resExt = new LinkedHashMap<String, Object>();
			}
			resExt.put(key, value);
		}
	}

	public Map<String, Object> getResExt() {
		return resExt;
	}

	public void setResExt(Map<String, Object> resExt) {
		this.resExt = resExt;
	}

	@Override
	public String toString() {
		try {
			// If JSON conversion throws, Object's default class-and-hash text is returned instead,
			// so toString does not propagate the exception.
			return JsonUtil.obj2json(this);
		} catch (Exception e) {
			return super.toString();
		}
	}
}
