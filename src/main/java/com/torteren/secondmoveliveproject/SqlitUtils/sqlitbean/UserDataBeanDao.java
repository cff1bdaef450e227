/*
 * Maps UserDataBean objects to rows of the USER_DATA_BEAN SQLite table and back, as a greenDAO
 * AbstractDao whose key is a Long. The Properties list gives each field an ordinal. That ordinal
 * is the column's position in createTable and the cursor offset read by both readEntity methods.
 * It is also one less than the parameter index written by both bindValues methods. greenDAO's base
 * class fills its prepared insert and update statements through bindValues, stores the new row id
 * through updateKeyAfterInsert, and loads rows through readKey and readEntity. Any added, removed
 * or reordered field must therefore change in the same position in all six places together.
 */
package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_DATA_BEAN", in the form greenDAO's generator gives it.
 */
public class UserDataBeanDao extends AbstractDao<UserDataBean, Long> {

    /**
     * createTable and dropTable write this same table name out again as literals, so renaming the
     * table means changing all three strings together.
     */
    public static final String TABLENAME = "USER_DATA_BEAN";

    /**
     * Properties of entity UserDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, Java type, field name, a primary-key flag and the
         * column name. Only Key sets the flag, and its column is _id rather than KEY.
         */
        public final static Property Key = new Property(0, Long.class, "key", true, "_id");
        /**
         * Fields with a primitive int type map to INTEGER NOT NULL columns, while every String
         * field maps to a nullable TEXT column. States is the first of the int ones.
         */
        public final static Property States = new Property(1, int.class, "states", false, "STATES");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        /**
         * Id is an ordinary int column named ID. It is separate from the Key property, whose
         * column is _id, and nothing here ties the two together.
         */
        public final static Property Id = new Property(3, int.class, "id", false, "ID");
        public final static Property Charmvalue = new Property(4, String.class, "charmvalue", false, "CHARMVALUE");
        public final static Property Code = new Property(5, String.class, "code", false, "CODE");
        public final static Property Createtime = new Property(6, String.class, "createtime", false, "CREATETIME");
        public final static Property Diamonds = new Property(7, String.class, "diamonds", false, "DIAMONDS");
        public final static Property Dongtai = new Property(8, String.class, "dongtai", false, "DONGTAI");
        public final static Property Dongtaiall = new Property(9, String.class, "dongtaiall", false, "DONGTAIALL");
        public final static Property Endonlinetime = new Property(10, String.class, "endonlinetime", false, "ENDONLINETIME");
        public final static Property Fansnumall = new Property(11, String.class, "fansnumall", false, "FANSNUMALL");
        public final static Property Friendmessage = new Property(12, String.class, "friendmessage", false, "FRIENDMESSAGE");
        public final static Property Giftfunction = new Property(13, String.class, "giftfunction", false, "GIFTFUNCTION");
        public final static Property Guanzhu = new Property(14, String.class, "guanzhu", false, "GUANZHU");
        public final static Property Invitationcode = new Property(15, String.class, "invitationcode", false, "INVITATIONCODE");
        public final static Property Jinbi = new Property(16, String.class, "jinbi", false, "JINBI");
        public final static Property Loginname = new Property(17, String.class, "loginname", false, "LOGINNAME");
        public final static Property Messagealert = new Property(18, String.class, "messagealert", false, "MESSAGEALERT");
        public final static Property Mi = new Property(19, String.class, "mi", false, "MI");
        public final static Property Nearfunction = new Property(20, String.class, "nearfunction", false, "NEARFUNCTION");
        public final static Property Onlinestatus = new Property(21, String.class, "onlinestatus", false, "ONLINESTATUS");
        public final static Property Pic = new Property(22, String.class, "pic", false, "PIC");
        public final static Property Sex = new Property(23, String.class, "sex", false, "SEX");
        public final static Property Shipinstate = new Property(24, String.class, "shipinstate", false, "SHIPINSTATE");
        public final static Property Shipinzb = new Property(25, String.class, "shipinzb", false, "SHIPINZB");
        public final static Property Teenagers = new Property(26, String.class, "teenagers", false, "TEENAGERS");
        public final static Property Usercode = new Property(27, String.class, "usercode", false, "USERCODE");
        public final static Property Yinpinzb = new Property(28, String.class, "yinpinzb", false, "YINPINZB");
        /**
         * Worked case of the ordinal rule: ordinal 29 puts this value in the thirtieth column. It
         * is read from cursor offset + 29 and bound to statement parameter 30.
         */
        public final static Property Tengxuncode = new Property(29, int.class, "tengxuncode", false, "TENGXUNCODE");
        public final static Property Fansnum = new Property(30, int.class, "fansnum", false, "FANSNUM");
        public final static Property Lat = new Property(31, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(32, String.class, "lon", false, "LON");
        public final static Property Iswanshan = new Property(33, int.class, "iswanshan", false, "ISWANSHAN");
        public final static Property Status = new Property(34, int.class, "status", false, "STATUS");
        public final static Property Address = new Property(35, String.class, "address", false, "ADDRESS");
        public final static Property Xingxiang = new Property(36, String.class, "xingxiang", false, "XINGXIANG");
        public final static Property Birthday = new Property(37, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Mysign = new Property(38, String.class, "mysign", false, "MYSIGN");
        /**
         * Another example: nick has ordinal 39, so with offset 0 it is read from cursor column 39
         * and bound at parameter 40.
         */
        public final static Property Nick = new Property(39, String.class, "nick", false, "NICK");
        public final static Property Biaoqianname = new Property(40, String.class, "biaoqianname", false, "BIAOQIANNAME");
        public final static Property Nianshouru = new Property(41, String.class, "nianshouru", false, "NIANSHOURU");
        public final static Property Shengao = new Property(42, String.class, "shengao", false, "SHENGAO");
        public final static Property Zhiyename = new Property(43, String.class, "zhiyename", false, "ZHIYENAME");
        public final static Property Tizhong = new Property(44, String.class, "tizhong", false, "TIZHONG");
        public final static Property Isguizu = new Property(45, int.class, "isguizu", false, "ISGUIZU");
        public final static Property Medal = new Property(46, String.class, "medal", false, "MEDAL");
        public final static Property Guizutime = new Property(47, String.class, "guizutime", false, "GUIZUTIME");
        public final static Property Nobleid = new Property(48, int.class, "nobleid", false, "NOBLEID");
        /**
         * A camel-case field name becomes an upper-case column with an underscore at each word
         * break, so headWear is stored as HEAD_WEAR. ToushiSvga and IsReal follow the same rule.
         */
        public final static Property HeadWear = new Property(49, String.class, "headWear", false, "HEAD_WEAR");
        public final static Property Roomcollectnum = new Property(50, int.class, "roomcollectnum", false, "ROOMCOLLECTNUM");
        public final static Property Issendimg = new Property(51, int.class, "issendimg", false, "ISSENDIMG");
        public final static Property Minimgmoney = new Property(52, String.class, "minimgmoney", false, "MINIMGMONEY");
        public final static Property Vip = new Property(53, String.class, "vip", false, "VIP");
        public final static Property ToushiSvga = new Property(54, String.class, "toushiSvga", false, "TOUSHI_SVGA");
        public final static Property Goodusercode = new Property(55, String.class, "goodusercode", false, "GOODUSERCODE");
        /**
         * Ordinal 56 is the last, so the table has 57 columns and the bind parameters run from 1
         * to 57.
         */
        public final static Property IsReal = new Property(56, int.class, "isReal", false, "IS_REAL");
    }

    /**
     * Builds the DAO from a DaoConfig alone, without a session. The config carries the database
     * and table details the base class works with.
     */
    public UserDataBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes a DaoSession to the base class, tying this DAO to that session.
     */
    public UserDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing. With false, the same call fails
        // because the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in Property-ordinal order, with NOT NULL on the int fields only. _id
        // is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands out increasing row ids and does
        // not reuse ids freed by deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"STATES\" INTEGER NOT NULL," + // 1: states
                "\"TOKEN\" TEXT," + // 2: token
                "\"ID\" INTEGER NOT NULL," + // 3: id
                "\"CHARMVALUE\" TEXT," + // 4: charmvalue
                "\"CODE\" TEXT," + // 5: code
                "\"CREATETIME\" TEXT," + // 6: createtime
                "\"DIAMONDS\" TEXT," + // 7: diamonds
                "\"DONGTAI\" TEXT," + // 8: dongtai
                "\"DONGTAIALL\" TEXT," + // 9: dongtaiall
                "\"ENDONLINETIME\" TEXT," + // 10: endonlinetime
                "\"FANSNUMALL\" TEXT," + // 11: fansnumall
                "\"FRIENDMESSAGE\" TEXT," + // 12: friendmessage
                "\"GIFTFUNCTION\" TEXT," + // 13: giftfunction
                "\"GUANZHU\" TEXT," + // 14: guanzhu
                "\"INVITATIONCODE\" TEXT," + // 15: invitationcode
                "\"JINBI\" TEXT," + // 16: jinbi
                "\"LOGINNAME\" TEXT," + // 17: loginname
                "\"MESSAGEALERT\" TEXT," + // 18: messagealert
                "\"MI\" TEXT," + // 19: mi
                "\"NEARFUNCTION\" TEXT," + // 20: nearfunction
                "\"ONLINESTATUS\" TEXT," + // 21: onlinestatus
                "\"PIC\" TEXT," + // 22: pic
                "\"SEX\" TEXT," + // 23: sex
                "\"SHIPINSTATE\" TEXT," + // 24: shipinstate
                "\"SHIPINZB\" TEXT," + // 25: shipinzb
                "\"TEENAGERS\" TEXT," + // 26: teenagers
                "\"USERCODE\" TEXT," + // 27: usercode
                "\"YINPINZB\" TEXT," + // 28: yinpinzb
                "\"TENGXUNCODE\" INTEGER NOT NULL," + // 29: tengxuncode
                "\"FANSNUM\" INTEGER NOT NULL," + // 30: fansnum
                "\"LAT\" TEXT," + // 31: lat
                "\"LON\" TEXT," + // 32: lon
                "\"ISWANSHAN\" INTEGER NOT NULL," + // 33: iswanshan
                "\"STATUS\" INTEGER NOT NULL," + // 34: status
                "\"ADDRESS\" TEXT," + // 35: address
                "\"XINGXIANG\" TEXT," + // 36: xingxiang
                "\"BIRTHDAY\" TEXT," + // 37: birthday
                "\"MYSIGN\" TEXT," + // 38: mysign
                "\"NICK\" TEXT," + // 39: nick
                "\"BIAOQIANNAME\" TEXT," + // 40: biaoqianname
                "\"NIANSHOURU\" TEXT," + // 41: nianshouru
                "\"SHENGAO\" TEXT," + // 42: shengao
                "\"ZHIYENAME\" TEXT," + // 43: zhiyename
                "\"TIZHONG\" TEXT," + // 44: tizhong
                "\"ISGUIZU\" INTEGER NOT NULL," + // 45: isguizu
                "\"MEDAL\" TEXT," + // 46: medal
                "\"GUIZUTIME\" TEXT," + // 47: guizutime
                "\"NOBLEID\" INTEGER NOT NULL," + // 48: nobleid
                "\"HEAD_WEAR\" TEXT," + // 49: headWear
                "\"ROOMCOLLECTNUM\" INTEGER NOT NULL," + // 50: roomcollectnum
                "\"ISSENDIMG\" INTEGER NOT NULL," + // 51: issendimg
                "\"MINIMGMONEY\" TEXT," + // 52: minimgmoney
                "\"VIP\" TEXT," + // 53: vip
                "\"TOUSHI_SVGA\" TEXT," + // 54: toushiSvga
                "\"GOODUSERCODE\" TEXT," + // 55: goodusercode
                "\"IS_REAL\" INTEGER NOT NULL);"); // 56: isReal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there succeeds quietly; without
        // it that call fails. Every stored row goes with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from one entity, at bind index = Property
     * ordinal + 1 because SQL parameters count from 1. This overload takes greenDAO's
     * DatabaseStatement wrapper; the SQLiteStatement overload below must bind exactly the same
     * indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDataBean entity) {
        // The prepared statement is reused from entity to entity, and a null String is simply not
        // bound. Clearing first makes each skipped parameter NULL rather than keeping the previous
        // entity's value.
        stmt.clearBindings();

        // A null key leaves parameter 1 NULL, which lets SQLite choose the next _id on insert. A
        // set key is written as given, so inserting an entity whose key already exists conflicts
        // with that row's primary key.
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        // Primitive int fields are bound without a null check because they can't hold null. This
        // matches their NOT NULL columns.
        stmt.bindLong(2, entity.getStates());

        // Every String field follows this pattern: bind only when non-null, otherwise the cleared
        // parameter stays NULL and the column stores NULL.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        // id goes to parameter 4 and is distinct from the _id key at parameter 1.
        stmt.bindLong(4, entity.getId());

        String charmvalue = entity.getCharmvalue();
        if (charmvalue != null) {
            stmt.bindString(5, charmvalue);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(6, code);
        }

        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(7, createtime);
        }

        String diamonds = entity.getDiamonds();
        if (diamonds != null) {
            stmt.bindString(8, diamonds);
        }

        String dongtai = entity.getDongtai();
        if (dongtai != null) {
            stmt.bindString(9, dongtai);
        }

        String dongtaiall = entity.getDongtaiall();
        if (dongtaiall != null) {
            stmt.bindString(10, dongtaiall);
        }

        String endonlinetime = entity.getEndonlinetime();
        if (endonlinetime != null) {
            stmt.bindString(11, endonlinetime);
        }

        String fansnumall = entity.getFansnumall();
        if (fansnumall != null) {
            stmt.bindString(12, fansnumall);
        }

        String friendmessage = entity.getFriendmessage();
        if (friendmessage != null) {
            stmt.bindString(13, friendmessage);
        }

        String giftfunction = entity.getGiftfunction();
        if (giftfunction != null) {
            stmt.bindString(14, giftfunction);
        }

        String guanzhu = entity.getGuanzhu();
        if (guanzhu != null) {
            stmt.bindString(15, guanzhu);
        }

        String invitationcode = entity.getInvitationcode();
        if (invitationcode != null) {
            stmt.bindString(16, invitationcode);
        }

        String jinbi = entity.getJinbi();
        if (jinbi != null) {
            stmt.bindString(17, jinbi);
        }

        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(18, loginname);
        }

        String messagealert = entity.getMessagealert();
        if (messagealert != null) {
            stmt.bindString(19, messagealert);
        }

        String mi = entity.getMi();
        if (mi != null) {
            stmt.bindString(20, mi);
        }

        String nearfunction = entity.getNearfunction();
        if (nearfunction != null) {
            stmt.bindString(21, nearfunction);
        }

        String onlinestatus = entity.getOnlinestatus();
        if (onlinestatus != null) {
            stmt.bindString(22, onlinestatus);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(23, pic);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(24, sex);
        }

        String shipinstate = entity.getShipinstate();
        if (shipinstate != null) {
            stmt.bindString(25, shipinstate);
        }

        String shipinzb = entity.getShipinzb();
        if (shipinzb != null) {
            stmt.bindString(26, shipinzb);
        }

        String teenagers = entity.getTeenagers();
        if (teenagers != null) {
            stmt.bindString(27, teenagers);
        }

        String usercode = entity.getUsercode();
        if (usercode != null) {
            stmt.bindString(28, usercode);
        }

        String yinpinzb = entity.getYinpinzb();
        if (yinpinzb != null) {
            stmt.bindString(29, yinpinzb);
        }
        // tengxuncode and fansnum, ordinals 29 and 30, are the next int fields, so they go to
        // parameters 30 and 31 unconditionally.
        stmt.bindLong(30, entity.getTengxuncode());
        stmt.bindLong(31, entity.getFansnum());

        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(32, lat);
        }

        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(33, lon);
        }
        // iswanshan and status, ordinals 33 and 34, are bound at 34 and 35, always present like
        // the other int fields.
        stmt.bindLong(34, entity.getIswanshan());
        stmt.bindLong(35, entity.getStatus());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(36, address);
        }

        String xingxiang = entity.getXingxiang();
        if (xingxiang != null) {
            stmt.bindString(37, xingxiang);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(38, birthday);
        }

        String mysign = entity.getMysign();
        if (mysign != null) {
            stmt.bindString(39, mysign);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(40, nick);
        }

        String biaoqianname = entity.getBiaoqianname();
        if (biaoqianname != null) {
            stmt.bindString(41, biaoqianname);
        }

        String nianshouru = entity.getNianshouru();
        if (nianshouru != null) {
            stmt.bindString(42, nianshouru);
        }

        String shengao = entity.getShengao();
        if (shengao != null) {
            stmt.bindString(43, shengao);
        }

        String zhiyename = entity.getZhiyename();
        if (zhiyename != null) {
            stmt.bindString(44, zhiyename);
        }

        String tizhong = entity.getTizhong();
        if (tizhong != null) {
            stmt.bindString(45, tizhong);
        }
        // isguizu, ordinal 45, lands on parameter 46 between the tizhong and medal strings, so its
        // index can't be shifted without moving both neighbours.
        stmt.bindLong(46, entity.getIsguizu());

        String medal = entity.getMedal();
        if (medal != null) {
            stmt.bindString(47, medal);
        }

        String guizutime = entity.getGuizutime();
        if (guizutime != null) {
            stmt.bindString(48, guizutime);
        }
        // nobleid is an int, ordinal 48, bound at 49 with no null check.
        stmt.bindLong(49, entity.getNobleid());

        String headWear = entity.getHeadWear();
        if (headWear != null) {
            stmt.bindString(50, headWear);
        }
        // roomcollectnum and issendimg are consecutive int fields at ordinals 50 and 51, hence
        // parameters 51 and 52.
        stmt.bindLong(51, entity.getRoomcollectnum());
        stmt.bindLong(52, entity.getIssendimg());

        String minimgmoney = entity.getMinimgmoney();
        if (minimgmoney != null) {
            stmt.bindString(53, minimgmoney);
        }

        String vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(54, vip);
        }

        String toushiSvga = entity.getToushiSvga();
        if (toushiSvga != null) {
            stmt.bindString(55, toushiSvga);
        }

        String goodusercode = entity.getGoodusercode();
        if (goodusercode != null) {
            stmt.bindString(56, goodusercode);
        }
        // Parameter 57 is the last one, matching the 57 Properties. The statement greenDAO
        // prepares must have exactly that many placeholders for these indexes to line up.
        stmt.bindLong(57, entity.getIsReal());
    }

    /**
     * Same mapping as the overload above, but taking Android's SQLiteStatement directly. The two
     * bodies are alike line for line, so a change to one has to be copied to the other, or the two
     * paths will store different data.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDataBean entity) {
        // Clearing is needed here for the same reason: any nullable parameter left unbound must
        // read as NULL, not as the value from the last entity bound to this reused statement.
        stmt.clearBindings();

        // As above, a null key lets SQLite assign the _id, and a non-null key is written
        // unchanged.
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getStates());

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        stmt.bindLong(4, entity.getId());

        String charmvalue = entity.getCharmvalue();
        if (charmvalue != null) {
            stmt.bindString(5, charmvalue);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(6, code);
        }

        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(7, createtime);
        }

        String diamonds = entity.getDiamonds();
        if (diamonds != null) {
            stmt.bindString(8, diamonds);
        }

        String dongtai = entity.getDongtai();
        if (dongtai != null) {
            stmt.bindString(9, dongtai);
        }

        String dongtaiall = entity.getDongtaiall();
        if (dongtaiall != null) {
            stmt.bindString(10, dongtaiall);
        }

        String endonlinetime = entity.getEndonlinetime();
        if (endonlinetime != null) {
            stmt.bindString(11, endonlinetime);
        }

        String fansnumall = entity.getFansnumall();
        if (fansnumall != null) {
            stmt.bindString(12, fansnumall);
        }

        String friendmessage = entity.getFriendmessage();
        if (friendmessage != null) {
            stmt.bindString(13, friendmessage);
        }

        String giftfunction = entity.getGiftfunction();
        if (giftfunction != null) {
            stmt.bindString(14, giftfunction);
        }

        String guanzhu = entity.getGuanzhu();
        if (guanzhu != null) {
            stmt.bindString(15, guanzhu);
        }

        String invitationcode = entity.getInvitationcode();
        if (invitationcode != null) {
            stmt.bindString(16, invitationcode);
        }

        String jinbi = entity.getJinbi();
        if (jinbi != null) {
            stmt.bindString(17, jinbi);
        }

        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(18, loginname);
        }

        String messagealert = entity.getMessagealert();
        if (messagealert != null) {
            stmt.bindString(19, messagealert);
        }

        String mi = entity.getMi();
        if (mi != null) {
            stmt.bindString(20, mi);
        }

        String nearfunction = entity.getNearfunction();
        if (nearfunction != null) {
            stmt.bindString(21, nearfunction);
        }

        String onlinestatus = entity.getOnlinestatus();
        if (onlinestatus != null) {
            stmt.bindString(22, onlinestatus);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(23, pic);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(24, sex);
        }

        String shipinstate = entity.getShipinstate();
        if (shipinstate != null) {
            stmt.bindString(25, shipinstate);
        }

        String shipinzb = entity.getShipinzb();
        if (shipinzb != null) {
            stmt.bindString(26, shipinzb);
        }

        String teenagers = entity.getTeenagers();
        if (teenagers != null) {
            stmt.bindString(27, teenagers);
        }

        String usercode = entity.getUsercode();
        if (usercode != null) {
            stmt.bindString(28, usercode);
        }

        String yinpinzb = entity.getYinpinzb();
        if (yinpinzb != null) {
            stmt.bindString(29, yinpinzb);
        }
        // The int fields here use the same parameter numbers as in the DatabaseStatement overload,
        // 30 and 31.
        stmt.bindLong(30, entity.getTengxuncode());
        stmt.bindLong(31, entity.getFansnum());

        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(32, lat);
        }

        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(33, lon);
        }
        stmt.bindLong(34, entity.getIswanshan());
        stmt.bindLong(35, entity.getStatus());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(36, address);
        }

        String xingxiang = entity.getXingxiang();
        if (xingxiang != null) {
            stmt.bindString(37, xingxiang);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(38, birthday);
        }

        String mysign = entity.getMysign();
        if (mysign != null) {
            stmt.bindString(39, mysign);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(40, nick);
        }

        String biaoqianname = entity.getBiaoqianname();
        if (biaoqianname != null) {
            stmt.bindString(41, biaoqianname);
        }

        String nianshouru = entity.getNianshouru();
        if (nianshouru != null) {
            stmt.bindString(42, nianshouru);
        }

        String shengao = entity.getShengao();
        if (shengao != null) {
            stmt.bindString(43, shengao);
        }

        String zhiyename = entity.getZhiyename();
        if (zhiyename != null) {
            stmt.bindString(44, zhiyename);
        }

        String tizhong = entity.getTizhong();
        if (tizhong != null) {
            stmt.bindString(45, tizhong);
        }
        stmt.bindLong(46, entity.getIsguizu());

        String medal = entity.getMedal();
        if (medal != null) {
            stmt.bindString(47, medal);
        }

        String guizutime = entity.getGuizutime();
        if (guizutime != null) {
            stmt.bindString(48, guizutime);
        }
        stmt.bindLong(49, entity.getNobleid());

        String headWear = entity.getHeadWear();
        if (headWear != null) {
            stmt.bindString(50, headWear);
        }
        stmt.bindLong(51, entity.getRoomcollectnum());
        stmt.bindLong(52, entity.getIssendimg());

        String minimgmoney = entity.getMinimgmoney();
        if (minimgmoney != null) {
            stmt.bindString(53, minimgmoney);
        }

        String vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(54, vip);
        }

        String toushiSvga = entity.getToushiSvga();
        if (toushiSvga != null) {
            stmt.bindString(55, toushiSvga);
        }

        String goodusercode = entity.getGoodusercode();
        if (goodusercode != null) {
            stmt.bindString(56, goodusercode);
        }
        // The final bind at 57 must stay in step with the other overload and with the IS_REAL
        // column at ordinal 56.
        stmt.bindLong(57, entity.getIsReal());
    }

    /**
     * Reads only the key column, at offset + 0. A NULL there comes back as a null Long instead of
     * 0, which getLong alone would not distinguish.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserDataBean readEntity(Cursor cursor, int offset) {
        // Each argument reads the column at offset plus its Property ordinal and is passed in
        // ordinal order, so this list has to match the UserDataBean constructor's parameter order.
        // The key and TEXT columns are checked with isNull so that SQL NULL becomes Java null. The
        // int columns are read with getInt alone, relying on their NOT NULL constraint. Example
        // with offset 3: nick, ordinal 39, comes from cursor column 42.
        UserDataBean entity = new UserDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
            cursor.getInt(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getInt(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24),
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25),
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26),
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27),
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28),
            cursor.getInt(offset + 29),
            cursor.getInt(offset + 30),
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31),
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32),
            cursor.getInt(offset + 33),
            cursor.getInt(offset + 34),
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35),
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36),
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37),
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38),
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39),
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40),
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41),
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42),
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43),
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44),
            cursor.getInt(offset + 45),
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46),
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47),
            cursor.getInt(offset + 48),
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49),
            cursor.getInt(offset + 50),
            cursor.getInt(offset + 51),
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52),
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53),
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54),
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55),
            cursor.getInt(offset + 56)
        );
        // A fresh object for each row; the other readEntity overload refills an existing object
        // instead.
        return entity;
    }

    /**
     * Refills an existing entity from the current cursor row, overwriting all 57 fields, with the
     * same offsets as the constructor call above. A NULL TEXT column sets that field to null, so
     * no value from before the call survives.
     */
    @Override
    public void readEntity(Cursor cursor, UserDataBean entity, int offset) {
        // The key is overwritten too, so the entity takes on the identity of whichever row the
        // cursor is positioned on.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // int setters receive getInt directly with no null check, as in the constructor call.
        entity.setStates(cursor.getInt(offset + 1));
        // String setters get null for a NULL column rather than whatever getString would return
        // for it.
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.getInt(offset + 3));
        entity.setCharmvalue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreatetime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDiamonds(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDongtai(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDongtaiall(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEndonlinetime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFansnumall(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFriendmessage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGiftfunction(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGuanzhu(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setInvitationcode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setJinbi(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLoginname(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMessagealert(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMi(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNearfunction(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOnlinestatus(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPic(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSex(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setShipinstate(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setShipinzb(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTeenagers(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUsercode(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setYinpinzb(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // tengxuncode and fansnum are read at offsets 29 and 30, the same ordinals used for
        // binding.
        entity.setTengxuncode(cursor.getInt(offset + 29));
        entity.setFansnum(cursor.getInt(offset + 30));
        entity.setLat(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setLon(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIswanshan(cursor.getInt(offset + 33));
        entity.setStatus(cursor.getInt(offset + 34));
        entity.setAddress(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setXingxiang(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setBirthday(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setMysign(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setNick(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setBiaoqianname(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setNianshouru(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setShengao(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setZhiyename(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setTizhong(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setIsguizu(cursor.getInt(offset + 45));
        entity.setMedal(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setGuizutime(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setNobleid(cursor.getInt(offset + 48));
        entity.setHeadWear(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setRoomcollectnum(cursor.getInt(offset + 50));
        entity.setIssendimg(cursor.getInt(offset + 51));
        entity.setMinimgmoney(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setVip(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setToushiSvga(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setGoodusercode(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        // Last of the 57 reads. The cursor row must hold at least offset + 57 columns for every
        // read here to find its column.
        entity.setIsReal(cursor.getInt(offset + 56));
    }

    /**
     * Called after an insert with the row id SQLite assigned. Because _id is an INTEGER PRIMARY
     * KEY, that row id is the key itself. Example: an entity inserted with a null key, where the
     * largest _id ever used is 9, comes back with key 10.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserDataBean entity, long rowId) {
        // Writing the id back is what lets hasKey return true for the entity once it has been
        // inserted.
        entity.setKey(rowId);
        return rowId;
    }

    /**
     * Safe on null: a null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(UserDataBean entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls entity.getKey() directly, so the entity must not be null. True
     * means a key value is set, not that a matching row exists in the table.
     */
    @Override
    public boolean hasKey(UserDataBean entity) {
        return entity.getKey() != null;
    }

    /**
     * Returning true marks UserDataBean as an entity whose fields may change after loading. This
     * fits the setter-based readEntity overload above.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
