/*
 * Holds the withdrawal-options reply: DataBean has withdrawMoney and a list of ListBean options,
 * each with id, gold and money, all kept as strings.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class WithDrawMoneyListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String withdrawMoney;

        public List<ListBean> getList() {
            return list;
        }

        public String getWithdrawMoney() {
            return withdrawMoney;
        }

        public static class ListBean {
            /**
             * Strings, not numbers, so parse them with a guard before comparing or doing
             * arithmetic.
             */
            private String gold;
            private String id;
            private String money;

            public String getGold() {
                return gold;
            }

            public String getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
