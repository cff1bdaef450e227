/*
 * Maps one DataDTO that holds a diamonds string and a collection of ListDTO options; each option
 * has display strings and an int id.
 */
package com.torteren.secondmoveliveproject.bean;

public class Exchange {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Kept as a String, so arithmetic needs parsing first, and Integer.parseInt throws
         * NumberFormatException on non-numeric text.
         */
        private String diamonds;
        /**
         * A wildcard-bounded Collection: elements read as ListDTO, nothing but null can be added,
         * and there is no get(index).
         */
        private java.util.Collection<? extends ListDTO> list;

        public String getDiamonds() {
            return diamonds;
        }

        public java.util.Collection<? extends ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String describe;
            private String diamondsStr;
            private String goldCoinStr;
            private int id;
            private String image;

            public String getDescribe() {
                return describe;
            }

            public String getDiamondsStr() {
                return diamondsStr;
            }

            public String getGoldCoinStr() {
                return goldCoinStr;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
