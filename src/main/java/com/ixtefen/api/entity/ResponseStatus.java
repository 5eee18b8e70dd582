/*
 * Adds nothing to HttpResultBean; it only fixes the payload type to Object.
 */
package com.ixtefen.api.entity;

public class ResponseStatus extends HttpResultBean<Object> {
}
