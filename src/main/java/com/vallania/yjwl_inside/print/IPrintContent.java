/*
 * One print layout that outputs a given item and may throw.
 */
package com.vallania.yjwl_inside.print;

public interface IPrintContent<T> {
    void print(T info) throws Exception;
}
