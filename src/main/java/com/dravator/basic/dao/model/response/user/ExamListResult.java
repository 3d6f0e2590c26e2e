package com.dravator.basic.dao.model.response.user;

import java.util.List;

/**
 * A page of exams of one kind (or of the user's answer records), with the text that explains how
 * they are scored.
 */
public class ExamListResult {
    public List<ExamItem> list;
    public int total;
    public String scoreDesc;

    public List<ExamItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public String getScoreDesc() {
        return scoreDesc;
    }

    public static class ExamItem {
        public String id;
        public String title;
        public int questionCount;
        public int score;

        public String getTitle() {
            return title;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getScore() {
            return score;
        }
    }
}
