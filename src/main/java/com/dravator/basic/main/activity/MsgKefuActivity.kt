package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The service group of the message centre (consulting, logistics, green coins ...).
 */
@Route(path = "/main/MsgKefuActivity")
class MsgKefuActivity : MsgNoticeActivity()
