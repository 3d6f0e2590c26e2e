/*
 * Public-field holder for a list of InvestigateItem entries. Each entry has an int quizCode and
 * five strings.
 */
package com.dravator.basic.dao.model.response.kanjian;

import java.util.List;

public class InvestigateList {
    public List<InvestigateList.InvestigateItem> list;

    public static class InvestigateItem {
        public int quizCode;
        public String title;
        public String about;
        public String cover;
        public String url;
        public String mask;
    }
}
