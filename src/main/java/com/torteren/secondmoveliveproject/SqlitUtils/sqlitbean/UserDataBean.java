package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

/**
 * The logged-in user's row in the local table USER_DATA_BEAN (greenDAO entity). The row with
 * states == 1 is the current user; logout deletes all rows. Column names follow the server's
 * pinyin fields; the English-named methods that some screens call are aliases on the same fields.
 */
@Entity
public class UserDataBean {

    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long key;
    private int states;
    private String token;
    private int id;
    private String charmvalue;
    private String code;
    private String createtime;
    private String diamonds;
    private String dongtai;
    private String dongtaiall;
    private String endonlinetime;
    private String fansnumall;
    private String friendmessage;
    private String giftfunction;
    private String guanzhu;
    private String invitationcode;
    private String jinbi;
    private String loginname;
    private String messagealert;
    private String mi;
    private String nearfunction;
    private String onlinestatus;
    private String pic;
    private String sex;
    private String shipinstate;
    private String shipinzb;
    private String teenagers;
    private String usercode;
    private String yinpinzb;
    private int tengxuncode;
    private int fansnum;
    private String lat;
    private String lon;
    private int iswanshan;
    private int status;
    private String address;
    private String xingxiang;
    private String birthday;
    private String mysign;
    private String nick;
    private String biaoqianname;
    private String nianshouru;
    private String shengao;
    private String zhiyename;
    private String tizhong;
    private int isguizu;
    private String medal;
    private String guizutime;
    private int nobleid;
    private String headWear;
    private int roomcollectnum;
    private int issendimg;
    private String minimgmoney;
    private String vip;
    private String toushiSvga;
    private String goodusercode;
    /** Real-person auth: 0 not verified, 1 pending, 2 verified. */
    private int isReal;

    @Generated
    public UserDataBean(Long key, int states, String token, int id, String charmvalue, String code, String createtime, String diamonds, String dongtai, String dongtaiall, String endonlinetime, String fansnumall, String friendmessage, String giftfunction, String guanzhu, String invitationcode, String jinbi, String loginname, String messagealert, String mi, String nearfunction, String onlinestatus, String pic, String sex, String shipinstate, String shipinzb, String teenagers, String usercode, String yinpinzb, int tengxuncode, int fansnum, String lat, String lon, int iswanshan, int status, String address, String xingxiang, String birthday, String mysign, String nick, String biaoqianname, String nianshouru, String shengao, String zhiyename, String tizhong, int isguizu, String medal, String guizutime, int nobleid, String headWear, int roomcollectnum, int issendimg, String minimgmoney, String vip, String toushiSvga, String goodusercode, int isReal) {
        this.key = key;
        this.states = states;
        this.token = token;
        this.id = id;
        this.charmvalue = charmvalue;
        this.code = code;
        this.createtime = createtime;
        this.diamonds = diamonds;
        this.dongtai = dongtai;
        this.dongtaiall = dongtaiall;
        this.endonlinetime = endonlinetime;
        this.fansnumall = fansnumall;
        this.friendmessage = friendmessage;
        this.giftfunction = giftfunction;
        this.guanzhu = guanzhu;
        this.invitationcode = invitationcode;
        this.jinbi = jinbi;
        this.loginname = loginname;
        this.messagealert = messagealert;
        this.mi = mi;
        this.nearfunction = nearfunction;
        this.onlinestatus = onlinestatus;
        this.pic = pic;
        this.sex = sex;
        this.shipinstate = shipinstate;
        this.shipinzb = shipinzb;
        this.teenagers = teenagers;
        this.usercode = usercode;
        this.yinpinzb = yinpinzb;
        this.tengxuncode = tengxuncode;
        this.fansnum = fansnum;
        this.lat = lat;
        this.lon = lon;
        this.iswanshan = iswanshan;
        this.status = status;
        this.address = address;
        this.xingxiang = xingxiang;
        this.birthday = birthday;
        this.mysign = mysign;
        this.nick = nick;
        this.biaoqianname = biaoqianname;
        this.nianshouru = nianshouru;
        this.shengao = shengao;
        this.zhiyename = zhiyename;
        this.tizhong = tizhong;
        this.isguizu = isguizu;
        this.medal = medal;
        this.guizutime = guizutime;
        this.nobleid = nobleid;
        this.headWear = headWear;
        this.roomcollectnum = roomcollectnum;
        this.issendimg = issendimg;
        this.minimgmoney = minimgmoney;
        this.vip = vip;
        this.toushiSvga = toushiSvga;
        this.goodusercode = goodusercode;
        this.isReal = isReal;
    }

    @Generated
    public UserDataBean() {
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCharmvalue() {
        return charmvalue;
    }

    public void setCharmvalue(String charmvalue) {
        this.charmvalue = charmvalue;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public String getDongtai() {
        return dongtai;
    }

    public void setDongtai(String dongtai) {
        this.dongtai = dongtai;
    }

    public String getDongtaiall() {
        return dongtaiall;
    }

    public void setDongtaiall(String dongtaiall) {
        this.dongtaiall = dongtaiall;
    }

    public String getEndonlinetime() {
        return endonlinetime;
    }

    public void setEndonlinetime(String endonlinetime) {
        this.endonlinetime = endonlinetime;
    }

    public String getFansnumall() {
        return fansnumall;
    }

    public void setFansnumall(String fansnumall) {
        this.fansnumall = fansnumall;
    }

    public String getFriendmessage() {
        return friendmessage;
    }

    public void setFriendmessage(String friendmessage) {
        this.friendmessage = friendmessage;
    }

    public String getGiftfunction() {
        return giftfunction;
    }

    public void setGiftfunction(String giftfunction) {
        this.giftfunction = giftfunction;
    }

    public String getGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(String guanzhu) {
        this.guanzhu = guanzhu;
    }

    public String getInvitationcode() {
        return invitationcode;
    }

    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
    }

    public String getJinbi() {
        return jinbi;
    }

    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getMessagealert() {
        return messagealert;
    }

    public void setMessagealert(String messagealert) {
        this.messagealert = messagealert;
    }

    public String getMi() {
        return mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public String getNearfunction() {
        return nearfunction;
    }

    public void setNearfunction(String nearfunction) {
        this.nearfunction = nearfunction;
    }

    public String getOnlinestatus() {
        return onlinestatus;
    }

    public void setOnlinestatus(String onlinestatus) {
        this.onlinestatus = onlinestatus;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getShipinstate() {
        return shipinstate;
    }

    public void setShipinstate(String shipinstate) {
        this.shipinstate = shipinstate;
    }

    public String getShipinzb() {
        return shipinzb;
    }

    public void setShipinzb(String shipinzb) {
        this.shipinzb = shipinzb;
    }

    public String getTeenagers() {
        return teenagers;
    }

    public void setTeenagers(String teenagers) {
        this.teenagers = teenagers;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getYinpinzb() {
        return yinpinzb;
    }

    public void setYinpinzb(String yinpinzb) {
        this.yinpinzb = yinpinzb;
    }

    public int getTengxuncode() {
        return tengxuncode;
    }

    public void setTengxuncode(int tengxuncode) {
        this.tengxuncode = tengxuncode;
    }

    public int getFansnum() {
        return fansnum;
    }

    public void setFansnum(int fansnum) {
        this.fansnum = fansnum;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getIswanshan() {
        return iswanshan;
    }

    public void setIswanshan(int iswanshan) {
        this.iswanshan = iswanshan;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getXingxiang() {
        return xingxiang;
    }

    public void setXingxiang(String xingxiang) {
        this.xingxiang = xingxiang;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMysign() {
        return mysign;
    }

    public void setMysign(String mysign) {
        this.mysign = mysign;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getBiaoqianname() {
        return biaoqianname;
    }

    public void setBiaoqianname(String biaoqianname) {
        this.biaoqianname = biaoqianname;
    }

    public String getNianshouru() {
        return nianshouru;
    }

    public void setNianshouru(String nianshouru) {
        this.nianshouru = nianshouru;
    }

    public String getShengao() {
        return shengao;
    }

    public void setShengao(String shengao) {
        this.shengao = shengao;
    }

    public String getZhiyename() {
        return zhiyename;
    }

    public void setZhiyename(String zhiyename) {
        this.zhiyename = zhiyename;
    }

    public String getTizhong() {
        return tizhong;
    }

    public void setTizhong(String tizhong) {
        this.tizhong = tizhong;
    }

    public int getIsguizu() {
        return isguizu;
    }

    public void setIsguizu(int isguizu) {
        this.isguizu = isguizu;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getGuizutime() {
        return guizutime;
    }

    public void setGuizutime(String guizutime) {
        this.guizutime = guizutime;
    }

    public int getNobleid() {
        return nobleid;
    }

    public void setNobleid(int nobleid) {
        this.nobleid = nobleid;
    }

    public String getHeadWear() {
        return headWear;
    }

    public void setHeadWear(String headWear) {
        this.headWear = headWear;
    }

    public int getRoomcollectnum() {
        return roomcollectnum;
    }

    public void setRoomcollectnum(int roomcollectnum) {
        this.roomcollectnum = roomcollectnum;
    }

    public int getIssendimg() {
        return issendimg;
    }

    public void setIssendimg(int issendimg) {
        this.issendimg = issendimg;
    }

    public String getMinimgmoney() {
        return minimgmoney;
    }

    public void setMinimgmoney(String minimgmoney) {
        this.minimgmoney = minimgmoney;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getToushiSvga() {
        return toushiSvga;
    }

    public void setToushiSvga(String toushiSvga) {
        this.toushiSvga = toushiSvga;
    }

    public String getGoodusercode() {
        return goodusercode;
    }

    public void setGoodusercode(String goodusercode) {
        this.goodusercode = goodusercode;
    }

    public int getIsReal() {
        return isReal;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    // English-named aliases, on the same fields as the pinyin ones.

    /** iswanshan: 2 means the profile is still to be completed. */
    public int getIdentity() {
        return iswanshan;
    }

    /** sex: "2" (female) is the earning side of a call. */
    public String getCallRole() {
        return sex;
    }

    public String getAvatar() {
        return pic;
    }

    public String getNickname() {
        return nick;
    }

    public int getUserId() {
        return id;
    }

    /** usercode, the number shown to users as their ID. */
    public String getUserIdText() {
        return usercode;
    }

    public void setCharmValue(String charmvalue) {
        this.charmvalue = charmvalue;
    }

    public void setCreateTime(String createtime) {
        this.createtime = createtime;
    }

    public void setDynamicCount(String dongtai) {
        this.dongtai = dongtai;
    }

    public void setDynamicTotal(String dongtaiall) {
        this.dongtaiall = dongtaiall;
    }

    public void setEndOnlineTime(String endonlinetime) {
        this.endonlinetime = endonlinetime;
    }

    public void setFansTotal(String fansnumall) {
        this.fansnumall = fansnumall;
    }

    public void setGiftFunction(String giftfunction) {
        this.giftfunction = giftfunction;
    }

    public void setFollowing(String guanzhu) {
        this.guanzhu = guanzhu;
    }

    public void setInvitationCode(String invitationcode) {
        this.invitationcode = invitationcode;
    }

    public void setCoins(String jinbi) {
        this.jinbi = jinbi;
    }

    public void setLoginName(String loginname) {
        this.loginname = loginname;
    }

    public void setMessageAlert(String messagealert) {
        this.messagealert = messagealert;
    }

    public void setNearFunction(String nearfunction) {
        this.nearfunction = nearfunction;
    }

    public void setOnlineStatus(String onlinestatus) {
        this.onlinestatus = onlinestatus;
    }

    public void setVideoState(String shipinstate) {
        this.shipinstate = shipinstate;
    }

    public void setVideoZb(String shipinzb) {
        this.shipinzb = shipinzb;
    }

    public void setTeenager(String teenagers) {
        this.teenagers = teenagers;
    }

    public void setUserCode(String usercode) {
        this.usercode = usercode;
    }

    public void setAudioZb(String yinpinzb) {
        this.yinpinzb = yinpinzb;
    }

    public void setPersona(String xingxiang) {
        this.xingxiang = xingxiang;
    }

    public void setSignature(String mysign) {
        this.mysign = mysign;
    }

    public void setNickname(String nick) {
        this.nick = nick;
    }

    public void setUserId(int id) {
        this.id = id;
    }

    public void setTencentCode(int tengxuncode) {
        this.tengxuncode = tengxuncode;
    }

    public void setFansCount(int fansnum) {
        this.fansnum = fansnum;
    }

    public void setLatitude(String lat) {
        this.lat = lat;
    }

    public void setLongitude(String lon) {
        this.lon = lon;
    }

    public void setTagName(String biaoqianname) {
        this.biaoqianname = biaoqianname;
    }

    public void setAnnualIncome(String nianshouru) {
        this.nianshouru = nianshouru;
    }

    public void setHeight(String shengao) {
        this.shengao = shengao;
    }

    public void setJobName(String zhiyename) {
        this.zhiyename = zhiyename;
    }

    public void setWeight(String tizhong) {
        this.tizhong = tizhong;
    }

    public void setIsNoble(int isguizu) {
        this.isguizu = isguizu;
    }

    public void setNobleTime(String guizutime) {
        this.guizutime = guizutime;
    }

    public void setNobleId(int nobleid) {
        this.nobleid = nobleid;
    }

    public void setRoomCollectNum(int roomcollectnum) {
        this.roomcollectnum = roomcollectnum;
    }

    public void setInfoComplete(int iswanshan) {
        this.iswanshan = iswanshan;
    }

    public void setCanSendImage(int issendimg) {
        this.issendimg = issendimg;
    }

    public void setMinImageMoney(String minimgmoney) {
        this.minimgmoney = minimgmoney;
    }

    public void setVoteSvga(String toushiSvga) {
        this.toushiSvga = toushiSvga;
    }

    public void setGoodUserCode(String goodusercode) {
        this.goodusercode = goodusercode;
    }

    /** Real-person verification route: "1" the man's flow (RealPersonManActivity). Not a column. */
    @Transient
    private String realAuthType;

    public String getRealAuthType() {
        return realAuthType;
    }

    public void setRealAuthType(String realAuthType) {
        this.realAuthType = realAuthType;
    }
}
