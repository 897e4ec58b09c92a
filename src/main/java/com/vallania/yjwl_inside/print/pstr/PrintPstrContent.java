/*
 * Declares an empty class with no fields or methods.
 */
package com.vallania.yjwl_inside.print.pstr;

public class PrintPstrContent {}
