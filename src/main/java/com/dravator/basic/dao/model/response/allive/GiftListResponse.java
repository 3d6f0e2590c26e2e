/*
 * Nests GiftBean, the record for one gift: its type, name, icon, cost, several counts and a
 * connect flag; the outer class holds nothing itself. The counts and the flag have setters, and
 * clone gives an independent copy whose counters can change without touching the original.
 */
package com.dravator.basic.dao.model.response.allive;

import java.lang.Cloneable;

public class GiftListResponse {
    public static class GiftBean implements Cloneable {
        private int groupCount;
        private int presentType;
        private int freeGiftCount;
        private int cost;
        private boolean connect;
        private String id;
        private String presentName;
        private String presentIcon;
        private int count;

        public int getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        public int getPresentType() {
            return presentType;
        }

        public int getFreeGiftCount() {
            return freeGiftCount;
        }

        public void setFreeGiftCount(int freeGiftCount) {
            this.freeGiftCount = freeGiftCount;
        }

        public int getCost() {
            return cost;
        }

        public boolean isConnect() {
            return connect;
        }

        public void setConnect(boolean connect) {
            this.connect = connect;
        }

        public String getId() {
            return id;
        }

        public String getPresentName() {
            return presentName;
        }

        public String getPresentIcon() {
            return presentIcon;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

    /**
     * Object.clone copies each field. Because GiftBean implements Cloneable, the declared
     * exception does not arise here, and since every field is a primitive or a String, the copy
     * shares no mutable state.
     */
    @Override
    public GiftBean clone() throws CloneNotSupportedException {
        return (GiftBean) super.clone();
    }
    }
}
