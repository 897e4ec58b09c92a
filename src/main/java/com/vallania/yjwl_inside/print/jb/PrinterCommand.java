/*
 * Enumerates three command kinds, ESC, TSC and CPCL, with no fields or methods.
 */
package com.vallania.yjwl_inside.print.jb;

public enum PrinterCommand {
	ESC, TSC, CPCL
}
