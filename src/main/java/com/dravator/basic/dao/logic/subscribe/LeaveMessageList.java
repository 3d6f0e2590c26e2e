package com.dravator.basic.dao.logic.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;

import java.util.ArrayList;

/**
 * A page of the messages left to a media account.
 */
public class LeaveMessageList extends BaseResponse {

    public ArrayList<LeaveMessageBean> list;
}
