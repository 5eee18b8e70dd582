/*
 * Defines one custom permission string constant, grouped under a nested permission class.
 */
package com.elrotia.hlj;

/**
 * 权限字符串常量
 */
public final class Manifest {

  public final static class permission {

    /**
     * 默认标识
     */
    public static final String PERMISSION = "com.permission.DEFAULT.PERMISSION";

  }
}
