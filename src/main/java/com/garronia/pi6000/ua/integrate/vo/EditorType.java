package com.garronia.pi6000.ua.integrate.vo;

/**
 * 控件类型
 */
public enum EditorType {
	/** 数字型 */
	NumberEditor,
	/** 下拉框 */
	DropDownEditor,
	/** 日期 */
	DateTimeEditor,
	/** 链接框 */
	LinkEditor,
	/** 文本输入框 */
	TextEditor,
	/** 富文本框 */
	RichTextEditor,
	/** 单选框 */
	CheckEditor,
	/** 两级联动 */
	ComboEditor,
	/** 时间 */
	TimeEditor,
	/** 图片 */
	PictureEditor,
	/** 多选框 */
	CheckListEditor,
	/** 文件选择框 */
	FileEditor,
	/** 下拉树 */
	DropDownTreeEditor

}
