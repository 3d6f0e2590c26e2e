package com.dravator.basic.dao.model.response.subscribe;

public class XcLiveBean {
}
