/*
 * Runtime-retained field annotation carrying display and editing metadata (caption, visibility,
 * type, lengths, precision, format, editor) that reflection can read.
 */
package com.garronia.pi6000.ua.integrate.vo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface ViewAttribute {

	// The only member without a default, so every use must supply it.
	String name();
	
	String caption() default "";
	
	boolean visible() default true;
	
	boolean readOnly() default false;

	/**
	 * 是否可为空
	 */
	boolean nullable() default true;
	
	String type() default "string";
	
	// Kept alongside maxLength, which has the same default of 100.
	@Deprecated
	int length() default 100;
	
	int maxLength() default 100;
	
	int precision() default 3;
	
	boolean locked() default false;
	
	String formatString() default "";
	
	EditorType editor() default EditorType.TextEditor;

	String textMode() default "";

}
