/*
 * Query input of filter rules, an order string, page index and page size. JsonAutoDetect with
 * field visibility ANY lets Jackson fill the private fields, which have only getters; Condition
 * wraps the list of Rule objects.
 */
package com.garronia.pi6000.framework.po;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询参数：过滤条件、排序、分页
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class QueryParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty Condition, so getCondition is non-null unless JSON sets it to null.
	 */
	private Condition condition = new Condition();
	private String order;
	private int pageIndex;
	private int pageSize;

	public Condition getCondition() {
		return condition;
	}

	public String getOrder() {
		return order;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	/** 过滤条件：一组规则 */
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
	public static class Condition implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Starts empty; getRules returns the live list, so callers can add rules to it.
		 */
		private List<Rule> rules = new ArrayList<Rule>();

		public List<Rule> getRules() {
			return rules;
		}
	}
}
