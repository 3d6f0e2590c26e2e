package com.dravator.basic.dao.wrapper;

/**
 * What every view of an MVP contract (a *Wrapper.View) does: takes its presenter and shows a
 * failed request. isFromBackend is true when the server answered but refused, false when no
 * answer came; logicName names the request (its logic class).
 */
public interface IBaseView<P> {

    void setPresenter(P presenter);

    void handleError(boolean isFromBackend, String logicName, int code, String msg);
}
