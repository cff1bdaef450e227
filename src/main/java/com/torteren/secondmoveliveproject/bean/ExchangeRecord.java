/*
 * Maps a list of DataDTO rows with diamonds, goldCoin and image, all Strings, so numeric use needs
 * parsing. The list is null when the source lacks it.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class ExchangeRecord {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String diamonds;
        private String goldCoin;
        private String image;

        public String getDiamonds() {
            return diamonds;
        }

        public String getGoldCoin() {
            return goldCoin;
        }

        public String getImage() {
            return image;
        }
    }
}
