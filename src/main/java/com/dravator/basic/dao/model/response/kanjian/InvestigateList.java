package com.dravator.basic.dao.model.response.kanjian;

public class InvestigateList {
    public static class InvestigateItem {
        public int quizCode;
        public String title;
        public String about;
        public String cover;
        public String url;
        public String mask;
    }
}
