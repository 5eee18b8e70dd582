package com.ixtefen.api.entity;

/**
 * 违章搜索结果：与违章现象列表同一结构(条目数、违章条目、字典)
 */
public class SearchViolationBean extends ViolationPhenomenonBean {
}
