/*
 * Routes each named property read or write by reflection: a name that matches a field declared in
 * a subclass goes to that field, any other name goes to a per-instance map. set, getProperty and
 * setProperties all use findField for this choice, and properties() hands out the map itself.
 */
package com.garronia.pi6000.framework.po;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 动态属性实体基类。子类的 setter 通过 set(字段名, 值) 赋值：
 * 子类声明了该字段时写入字段，否则作为动态属性保存。
 */
public class DynamicBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 子类没有对应字段的动态属性 */
	private Map<String, Object> properties = new HashMap<String, Object>();

	public void set(String name, Object value) {
		Field field = findField(name);
		if (field == null) {
			properties.put(name, value);
			return;
		}
		// 基本类型字段不能置空，保持原值
		if (value == null && field.getType().isPrimitive()) {
			return;
		}
		try {
			// Field.set throws IllegalArgumentException for a value of the wrong type; only
			// IllegalAccessException is wrapped here.
			field.set(this, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("无法设置属性" + name, e);
		}
	}

	public Object getProperty(String name) {
		Field field = findField(name);
		if (field == null) {
			// An unknown name gives null, the same as a stored null.
			return properties.get(name);
		}
		try {
			return field.get(this);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("无法读取属性" + name, e);
		}
	}

	/** 动态属性 */
	public Map<String, Object> properties() {
		// Returns the live map, so changes made by the caller affect this bean.
		return properties;
	}

	public void setProperties(Map<String, Object> props) {
		// A null map is ignored; each entry goes through set, so entries that match fields update
		// those fields rather than the map.
		if (props == null) {
			return;
		}
		for (Map.Entry<String, Object> e : props.entrySet()) {
			set(e.getKey(), e.getValue());
		}
	}

	private Field findField(String name) {
		// Searches from the runtime class up to but not including DynamicBean, so DynamicBean's
		// own properties field is never matched, and a subclass field hides a same-named field
		// higher up.
		for (Class<?> c = getClass(); c != null && c != DynamicBean.class; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				// Lets private subclass fields be read and written.
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// 继续在父类中查找
			}
		}
		return null;
	}
}
