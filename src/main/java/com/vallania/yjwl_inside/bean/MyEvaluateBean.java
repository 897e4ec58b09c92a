/*
 * Holds one read-only page of evaluations, each with a satisfaction code, free-text suggestions
 * and a creation time kept as text.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the evaluations the user received; first and last tell where the page stands.
 */
public class MyEvaluateBean implements Serializable {

    private List<ContentBean> content;
    private boolean first;
    /**
     * True on the final page, which tells a pager to stop asking for more.
     */
    private boolean last;

    public List<ContentBean> getContent() {
        return content;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public static class ContentBean implements Serializable {
        /**
         * Kept as a code rather than a label, so any wording for it is chosen by the code that
         * displays it.
         */
        private String satisfactionCode;
        private String otherSuggestions;
        private String createTime;

        public String getSatisfactionCode() {
            return satisfactionCode;
        }

        public String getOtherSuggestions() {
            return otherSuggestions;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
