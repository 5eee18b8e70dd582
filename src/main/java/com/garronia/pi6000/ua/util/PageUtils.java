/*
 * Pages an in-memory list. getPageResult fills an ObjectPageResult with the page index, size and
 * total, lets it compute the page count, and then asks getPageList for the slice. getPageList
 * clamps the page index into range and returns a copied sublist.
 */
package com.garronia.pi6000.ua.util;

import com.garronia.pi6000.framework.po.ObjectPageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 内存分页
 */
public class PageUtils {

	/**
	 * 取第pageIndex页（从1开始）的数据。页码小于1按第1页、大于总页数按最后一页取；每页条数小于1时返回全部数据。
	 * 
	 * @param list 全部数据
	 * @param pageIndex 页码
	 * @param pageSize 每页条数
	 * @param totalPage 总页数
	 * @return 当前页数据
	 */
	public static <T> List<T> getPageList(List<T> list, int pageIndex, int pageSize, int totalPage) {
		// Returns the same list object, not a copy, for null, an empty list or a pageSize below 1.
		if (list == null || list.isEmpty() || pageSize < 1) {
			return list;
		}
		if (pageIndex > totalPage) {
			pageIndex = totalPage;
		}
		if (pageIndex < 1) {
			pageIndex = 1;
		}
		// Example: 23 items, pageSize 10 and pageIndex 3 give from 20 and to min(30, 23) = 23, so
		// three items. If totalPage is 0, the index clamps to 0 and then back to 1.
		int from = (pageIndex - 1) * pageSize;
		if (from >= list.size()) {
			return new ArrayList<T>();
		}
		int to = Math.min(from + pageSize, list.size());
		return new ArrayList<T>(list.subList(from, to));
	}

	/**
	 * 全部数据的第pageIndex页，连同页码、每页条数、总数和总页数
	 */
	public static ObjectPageResult getPageResult(List<?> list, int pageIndex, int pageSize) {
		ObjectPageResult result = new ObjectPageResult();
		result.setPageIndex(pageIndex);
		result.setPageSize(pageSize);
		result.setTotal(list.size());
		// calcTotalPage must run before getTotalPage is read, because getPageList clamps the page
		// index against that value.
		result.calcTotalPage();
		result.setRows(getPageList(list, pageIndex, pageSize, result.getTotalPage()));
		return result;
	}
}
