/*
 * Holds one mutable static string that any code can read or overwrite.
 */
package com.util;

//字符串的全局变量
public final class GlobalStrings {
    //字符串共享变量
    public static String sharedString;

    public GlobalStrings() {
    }
}
