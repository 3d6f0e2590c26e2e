package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The activity group of the message centre (activities, comments, likes, fans ...).
 */
@Route(path = "/main/MsgActionActivity")
class MsgActionActivity : MsgNoticeActivity()
