/*
 * Printer backend contract: print labels and order slips; either may throw.
 */
package com.vallania.yjwl_inside.print;

public interface IPrint {
    void printLabel() throws Exception;
    void printOrder() throws Exception;
}
