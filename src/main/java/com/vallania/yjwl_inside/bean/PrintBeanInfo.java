/*
 * Holds three maps, each from a string key to a list of strings, readable only through getters;
 * nothing in the class assigns them, so each stays null unless set from outside its own code.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PrintBeanInfo implements Serializable {

    private Map<String, List<String>> printerWordsArrive;//到件
    private Map<String, List<String>> printerWordsStub;
    private Map<String, List<String>> printerWords;


    public Map<String, List<String>> getPrinterWordsArrive() {
        return printerWordsArrive;
    }

    public Map<String, List<String>> getPrinterWordsStub() {
        return printerWordsStub;
    }

    public Map<String, List<String>> getPrinterWords() {
        return printerWords;
    }
}
