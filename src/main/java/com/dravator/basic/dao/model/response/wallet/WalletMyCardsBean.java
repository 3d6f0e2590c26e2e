/*
 * Lists Cards entries, each with an int score and title, logo and brandId strings.
 */
package com.dravator.basic.dao.model.response.wallet;

import java.util.List;

public class WalletMyCardsBean {
    public List<WalletMyCardsBean.Cards> list;

    public static class Cards {
        public int score;
        public String title;
        public String logo;
        public String brandId;
    }
}
