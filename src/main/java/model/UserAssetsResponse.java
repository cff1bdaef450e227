package model;

/**
 * The first-recharge offer {code, msg, data}: the price (money, price), the rewards it brings and
 * the pay configuration (payInfo, JSON).
 */
public class UserAssetsResponse {
    private int code;
    private String msg;
    private UserAssetsData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserAssetsData getData() {
        return data;
    }

    public static class UserAssetsData {
        private String money;
        private String price;
        private String payInfo;
        private Rewards rewards;

        public String getMoney() {
            return money;
        }

        public String getPrice() {
            return price;
        }

        public String getPayInfo() {
            return payInfo;
        }

        public Rewards getRewards() {
            return rewards;
        }
    }

    /** The counts of video cards, chat cards, diamonds and VIP days the offer gives. */
    public static class Rewards {
        private int videoCard;
        private int chatCard;
        private int diamond;
        private int vip;

        public int getVideoCard() {
            return videoCard;
        }

        public int getChatCard() {
            return chatCard;
        }

        public int getDiamond() {
            return diamond;
        }

        public int getVip() {
            return vip;
        }
    }
}
