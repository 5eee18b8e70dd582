/*
 * One filter rule of field name, operator string and value; with no setters, Jackson fills the
 * private fields because of ANY field visibility.
 */
package com.garronia.pi6000.framework.po;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.io.Serializable;

/**
 * 过滤规则：字段、操作符（eq、in 等）、值
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class Rule implements Serializable {

	private static final long serialVersionUID = 1L;

	private String field;
	private String op;
	private Object val;

	public String getField() {
		return field;
	}

	public String getOp() {
		return op;
	}

	public Object getVal() {
		return val;
	}
}
