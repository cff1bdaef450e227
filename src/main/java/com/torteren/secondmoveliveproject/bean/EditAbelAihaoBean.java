/*
 * Wraps one DataBean that holds two lists, gexing and xingqu. Their element classes have the same
 * fields but no shared type. In each element, isselect is the only writable field, so selection
 * can be changed in place on loaded data.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class EditAbelAihaoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Either list can be null if the source lacks it, so check each one separately.
     */
    public static class DataBean {
        private List<GexingBean> gexing;
        private List<XingquBean> xingqu;

        public List<GexingBean> getGexing() {
            return gexing;
        }

        public List<XingquBean> getXingqu() {
            return xingqu;
        }

        public static class GexingBean {
            /**
             * A String here, unlike the int ids in the other edit beans.
             */
            private String id;
            private int isselect;
            private String name;

            public String getId() {
                return id;
            }

            public int getIsselect() {
                return isselect;
            }

            /**
             * Takes an int, not a boolean, so any value can be stored. Code that reads it must
             * agree on which values count as selected.
             */
            public void setIsselect(int isselect) {
                this.isselect = isselect;
            }

            public String getName() {
                return name;
            }
        }

        public static class XingquBean {
            private String id;
            private int isselect;
            private String name;

            public String getId() {
                return id;
            }

            public int getIsselect() {
                return isselect;
            }

            public void setIsselect(int isselect) {
                this.isselect = isselect;
            }

            public String getName() {
                return name;
            }
        }
    }
}
