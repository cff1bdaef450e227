/*
 * Wraps a VIP purchase page: a collection of ListDTO options (id, num, price, priceDay, strKey)
 * and a UserDTO with isVip, nick, pic and vipEndDate, all read-only.
 */
package com.torteren.secondmoveliveproject.bean;

public class VipBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Typed as Collection<? extends ListDTO>, so it has no index access and nothing but null
         * can be added through it. Callers that need a list copy it first, for example new
         * ArrayList<ListDTO>(getList()), which gives an ArrayList<ListDTO> because that
         * constructor accepts Collection<? extends ListDTO>.
         */
        private java.util.Collection<? extends ListDTO> list;
        private UserDTO user;

        public java.util.Collection<? extends ListDTO> getList() {
            return list;
        }

        public UserDTO getUser() {
            return user;
        }

        public static class ListDTO {
            /**
             * A boxed Integer that may be null, so unboxing it into an int throws a
             * NullPointerException.
             */
            private Integer id;
            private String num;
            private String price;
            private String priceDay;
            private String strKey;

            public Integer getId() {
                return id;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceDay() {
                return priceDay;
            }

            public String getStrKey() {
                return strKey;
            }
        }

        public static class UserDTO {
            /**
             * isVip is a String here, and vipEndDate is raw text that nothing in this class
             * parses.
             */
            private String isVip;
            private String nick;
            private String pic;
            private String vipEndDate;

            public String getIsVip() {
                return isVip;
            }

            public String getNick() {
                return nick;
            }

            public String getPic() {
                return pic;
            }

            public String getVipEndDate() {
                return vipEndDate;
            }
        }
    }
}
