/*
 * Read-only result with a success flag and four string lists: praised contents, followed users,
 * followed topics and praised comments. Any list that is never set stays null rather than empty,
 * so each needs a check before it is iterated.
 */
package com.dravator.basic.dao.model.response.strait;

import java.util.List;

public class PraisesAndAttentionResponse {
    private boolean success;
    private List<String> praiseContentList;
    private List<String> attentionUserList;
    private List<String> attentionTopicList;
    private List<String> praiseCommentList;

    public boolean isSuccess() {
        return success;
    }

    public List<String> getPraiseContentList() {
        return praiseContentList;
    }

    public List<String> getAttentionUserList() {
        return attentionUserList;
    }

    public List<String> getAttentionTopicList() {
        return attentionTopicList;
    }

    public List<String> getPraiseCommentList() {
        return praiseCommentList;
    }
}
