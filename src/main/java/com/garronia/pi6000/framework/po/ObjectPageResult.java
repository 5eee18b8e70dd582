/*
 * Holds one page of query rows with its paging numbers; totalPage changes only in calcTotalPage,
 * so call it after setTotal and setPageSize.
 */
package com.garronia.pi6000.framework.po;

import java.io.Serializable;
import java.util.List;

/**
 * 分页查询结果
 */
public class ObjectPageResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private int pageIndex;
	private int pageSize;
	private int total;
	private int totalPage;
	private List rows;

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/** 按总数和每页条数计算总页数 */
	public void calcTotalPage() {
		if (pageSize > 0) {
			// Ceiling division: total 21 with pageSize 10 gives (21 + 9) / 10 = 3; total 0 gives
			// 0.
			totalPage = (total + pageSize - 1) / pageSize;
		} else {
			// A page size of 0 or less counts as everything on one page.
			totalPage = total > 0 ? 1 : 0;
		}
	}

	public int getTotalPage() {
		return totalPage;
	}

	public List getRows() {
		return rows;
	}

	public void setRows(List rows) {
		this.rows = rows;
	}
}
