/*
 * Flags input that contains any character in ILLEGAL_CHARS or the sequence "--": "a--b" is flagged
 * and "a-b" is not. str must be non-null.
 */
package com.elrotia.hlj.util;

public class FilterChar {
    // 不允许出现在输入中的字符
    private static final String ILLEGAL_CHARS = "'\"<>;%&\\()=*|";

    /**
     * @return true 输入含有非法字符
     */
    public static boolean proc(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (ILLEGAL_CHARS.indexOf(str.charAt(i)) >= 0) {
                return true;
            }
        }
        return str.contains("--");
    }
}
