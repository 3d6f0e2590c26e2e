package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The web page screen; its page is loaded by the screen itself, the presenter only reports errors.
 */
public interface AutoLoginUrlWrapper {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter {
    }
}
