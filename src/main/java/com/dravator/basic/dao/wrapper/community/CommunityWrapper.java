package com.dravator.basic.dao.wrapper.community;

/**
 * The community screen's contract: the view its callbacks are handed to.
 */
public interface CommunityWrapper {

    interface View {
    }
}
