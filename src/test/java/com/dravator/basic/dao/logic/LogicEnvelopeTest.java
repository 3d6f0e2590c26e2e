/*
 * Feeds BaseLogic.parse an HTTP code, a raw body and a result class, and checks which envelope
 * keys end up in which result fields. Success has two levels here: _success means the exchange
 * returned parseable JSON, and isSuccess means the backend's own status in that JSON was a
 * success.
 */
package com.dravator.basic.dao.logic;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.LeaveMessageList;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** How a request logic reads the answer envelopes of the backend into its result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogicEnvelopeTest {

    @Test
    public void readsStatusMessageAndTheFieldsOfData() throws Exception {
        // With "code" 200 both flags are true, and "msg" and a string "data" are copied straight
        // to fields.
        StringResult ok = BaseLogic.parse(200, "{\"code\":200,\"msg\":\"ok\",\"data\":\"x\"}", StringResult.class);
        assertTrue(ok._success);
        assertTrue(ok.isSuccess());
        assertEquals("ok", ok.msg);
        assertEquals("x", ok.data);

        // When data is an object, its keys fill the result class itself, so the id is read through
        // getId and not through a nested data field.
        NewsCollectBean collected = BaseLogic.parse(200, "{\"code\":200,\"data\":{\"id\":\"42\"}}", NewsCollectBean.class);
        assertEquals("42", collected.getId());

        // "status" is read like "code" and "message" like "msg". A 401 inside an HTTP 200 still
        // counts as a received answer, so _success is true while isSuccess is false.
        CommonResponse refused = BaseLogic.parse(200, "{\"status\":401,\"message\":\"请先登录\"}", CommonResponse.class);
        assertTrue(refused._success);
        assertFalse(refused.isSuccess());
        assertEquals(401, refused.status);
        assertEquals("请先登录", refused.msg);

        // A third key spelling, "mes", also fills msg, and "code" 400 lands in status.
        CommonResponse mes = BaseLogic.parse(200, "{\"code\":400,\"mes\":\"验证码错误\"}", CommonResponse.class);
        assertEquals(400, mes.status);
        assertEquals("验证码错误", mes.msg);
    }

    @Test
    public void aListDataIsTheResultsList() throws Exception {
        // An array under data becomes the result's list: two empty objects give a list of size 2.
        LeaveMessageList page = BaseLogic.parse(200, "{\"code\":200,\"data\":[{},{}]}", LeaveMessageList.class);
        assertEquals(2, page.list.size());
    }

    @Test
    public void aFailedExchangeKeepsItsHttpCodeAndBody() throws Exception {
        // With HTTP 502, _success is false, and the code and the raw text are kept on the result
        // for error reporting.
        CommonResponse error = BaseLogic.parse(502, "Bad Gateway", CommonResponse.class);
        assertFalse(error._success);
        assertEquals(502, error._responseCode);
        assertEquals("Bad Gateway", error._response);

        // A 200 whose body is not JSON also leaves _success false, so HTTP 200 alone is not taken
        // as success.
        CommonResponse notJson = BaseLogic.parse(200, "<html></html>", CommonResponse.class);
        assertFalse(notJson._success);
    }
}
