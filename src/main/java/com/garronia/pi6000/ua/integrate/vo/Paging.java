/*
 * Holds one page of results as a generic serializable pair: count is the total number of records
 * across all pages, while data carries only the current page, in whatever type T the caller picks.
 */
package com.garronia.pi6000.ua.integrate.vo;

import java.io.Serializable;

/**
 * 分页结果：count为总记录数，data为当前页数据(通常为List)
 */
public class Paging<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 总记录数 */
	private int count;

	/** 当前页数据 */
	private T data;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
