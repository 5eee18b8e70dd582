/*
 * Holds app-wide flags for release and test mode, plus default paging values for queries.
 */
package com.elrotia.hlj;

public class Constants {

  // 发布版本标识
  public static final boolean isRelease = true;
  // 测试模式标识
  public static final boolean TEST_FLAG = false;
  //查询分页的页码
  public static final int PAGE_INDEX = 1;
  //查询分页，每页的个数
  public static final int PAGE_SIZE = 5;

}
