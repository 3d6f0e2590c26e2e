/*
 * Holds a message in three levels: a type code and text at the top, a detail part, and within it
 * an extend part with a count, a user name, a present name and an icon url. Nothing in these
 * classes assigns a field, so a new instance returns 0 or null from every getter. Callers walking
 * from detail to extend should check each step for null.
 */
package com.dravator.basic.dao.model.others;

public class XYMsgBean {
    private int msgType;
    private String msg;
    private XYMsgBean.DetailBean detail;

    public int getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }

    public XYMsgBean.DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private XYMsgBean.DetailBean.ExtendBean extend;

        public XYMsgBean.DetailBean.ExtendBean getExtend() {
            return extend;
        }

        public static class ExtendBean {
            private int presentNum;
            private String userName;
            private String presentName;
            private String iconUrl;

            public int getPresentNum() {
                return presentNum;
            }

            public String getUserName() {
                return userName;
            }

            public String getPresentName() {
                return presentName;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        }
    }
}
