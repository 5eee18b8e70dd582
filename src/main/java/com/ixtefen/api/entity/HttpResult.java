package com.ixtefen.api.entity;

import java.util.ArrayList;

/**
 * The envelope whose resultValue is a page: {items: [...], itemCount}.
 */
public class HttpResult<T> extends HttpResultBean<HttpResult.Page<T>> {

    public static class Page<T> {
        public ArrayList<T> items;
        public int itemCount;
    }
}
