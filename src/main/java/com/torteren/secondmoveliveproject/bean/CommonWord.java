/*
 * A list of phrases, each with content, id and isCommon.
 */
package com.torteren.secondmoveliveproject.bean;

public class CommonWord {
    private java.util.List<DataDTO> data;

    public java.util.List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String content;
        /**
         * id and isCommon are boxed Integers, so they can be null, and unboxing a null one throws.
         */
        private Integer id;
        private Integer isCommon;

        public String getContent() {
            return content;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIsCommon() {
            return isCommon;
        }
    }
}
