/*
 * Serializable class with no state of its own besides serialVersionUID.
 */
package com.garronia.pi6000.framework.po;

import java.io.Serializable;

/**
 * 实体类的元数据
 */
public class ClassMeta implements Serializable {

	private static final long serialVersionUID = 1L;
}
