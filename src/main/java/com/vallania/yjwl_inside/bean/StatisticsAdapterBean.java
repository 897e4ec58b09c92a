/*
 * Describes one column of a statistics table: its title, the sort property it maps to, the current
 * sort direction, a pixel width, and an optional question-mark hint with its text. Each
 * constructor sets a different subset of these, and anything not passed keeps its default of null,
 * 0 or false.
 */
package com.vallania.yjwl_inside.bean;

public class StatisticsAdapterBean {
        private String title;
        private String direction;

        /**
         * property has no setter, so it is fixed once the object is built; the constructors that
         * omit it leave it null.
         */
        public String getProperty() {
                return property;
        }

        private String property;


        //   int   单位：像素   为0则自适应
        private int width = 0;
        //是否显示问号提示
        private boolean isShowQuestion = false;
        //内容提示
        private String questionTex;

        public String getTitle() {
                return title;
        }

        public void setTitle(String title) {
                this.title = title;
        }

        public int getWidth() {
                return width;
        }

        public void setWidth(int width) {
                this.width = width;
        }

        /**
         * Leaves width at 0 (the adaptive case), the hint off and direction null; no constructor
         * sets direction, which changes only through setDirection.
         */
        public StatisticsAdapterBean(String title, String property) {
                this.title = title;
                this.property = property;
        }

        public StatisticsAdapterBean(String title, String property, boolean isShowQuestion, String questionTex) {
                this.title = title;
                this.property = property;
                this.isShowQuestion = isShowQuestion;
                this.questionTex = questionTex;
        }

        public StatisticsAdapterBean(String title, int width, String property, boolean isShowQuestion, String questionTex) {
                this.title = title;
                this.width = width;
                this.property = property;
                this.isShowQuestion = isShowQuestion;
                this.questionTex = questionTex;
        }

        public StatisticsAdapterBean(String title, int width, String property) {
                this.title = title;
                this.width = width;
                this.property = property;
        }

        public StatisticsAdapterBean(String title) {
                this.title = title;
        }

        public StatisticsAdapterBean(String title, int width) {
                this.title = title;
                this.width = width;
        }

        public String getDirection() {
                return direction;
        }

        public void setDirection(String direction) {
                this.direction = direction;
        }

        /**
         * No setter exists, so the hint can be switched on only through a constructor that takes
         * isShowQuestion.
         */
        public boolean isShowQuestion() {
                return isShowQuestion;
        }

        public String getQuestionTex() {
                return questionTex;
        }

        public void setQuestionTex(String questionTex) {
                this.questionTex = questionTex;
        }
}
