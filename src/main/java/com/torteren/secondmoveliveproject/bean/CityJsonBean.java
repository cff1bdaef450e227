/*
 * A three-level place tree. data.list holds the provinces, each province holds citiesList, and
 * each city holds areaList. Provinces and cities carry a name and a String id, while areas carry
 * an int id and a name.
 */
package com.torteren.secondmoveliveproject.bean;

public class CityJsonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Typed as Collection<? extends ListBean>, so callers can iterate it or pass it to addAll
         * but can't add to it, and there is no index access.
         */
        private java.util.Collection<? extends ListBean> list;

        public java.util.Collection<? extends ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private java.util.Collection<? extends CitiesListBean> citiesList;
            private String province;
            private String provinceid;

            public java.util.Collection<? extends CitiesListBean> getCitiesList() {
                return citiesList;
            }

            public String getProvince() {
                return province;
            }

            public String getProvinceid() {
                return provinceid;
            }

            public static class CitiesListBean {
                /**
                 * None of the three collections has an initializer, so each stays null unless
                 * filled. Callers must check before iterating.
                 */
                private java.util.Collection<? extends AreaListBean> areaList;
                private String city;
                private String cityid;

                public java.util.Collection<? extends AreaListBean> getAreaList() {
                    return areaList;
                }

                public String getCity() {
                    return city;
                }

                public String getCityid() {
                    return cityid;
                }

                public static class AreaListBean {
                    private int id;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
