/*
 * Wraps one VodProgramBean, given to the constructor and returned by getBean; it stays null when
 * built with no argument.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

public class ChangeVodProgramEvent {
    private VodProgramBean bean;

    public ChangeVodProgramEvent() {
    }

    public ChangeVodProgramEvent(VodProgramBean bean) {
        this.bean = bean;
    }

    public VodProgramBean getBean() {
        return bean;
    }
}
