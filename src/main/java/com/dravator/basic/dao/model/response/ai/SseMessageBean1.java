/*
 * Carries one streamed AI message: session id, thoughts and text, which may itself hold JSON.
 */
package com.dravator.basic.dao.model.response.ai;

public class SseMessageBean1 {

    /**
     * session_id : test123
     * text : {"data":"我是一名金融专家，今天我想和你讨论关于金融的问题。"}
     */

    public String session_id;
    public String thoughts;

    public String text;
}
