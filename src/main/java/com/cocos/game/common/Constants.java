/*
 * Holds fixed settings as interface constants in two groups, ConfigValue and IpConfigValue, which
 * reuse many of the same names with different values, so a caller picks a group by qualifying the
 * name. No code runs here; the only logic is IpConfigValue's chained initializers, where each flag
 * copies an earlier one. The int and String fields are compile-time constants that callers inline,
 * so changing them needs those callers recompiled, while the Boolean ones are read at run time.
 */
package com.cocos.game.common;

public final class Constants {

    /**
     * Every field is implicitly public, static and final, and the Boolean fields are boxed
     * objects, not primitive booleans.
     */
    public interface ConfigValue {
        String Channel = "huawei";
        int packageStatus = 2;
        String MAIL = "";
        String MedialID = "";
        Boolean MoreGames = false;
        Boolean ShowMAIL = false;
        Boolean YszcBtn = true;
        Boolean ShowAdIcon = false;
        Boolean ShowLogout = false;
        Boolean ShowExit = true;
        Boolean TEST_LOG = false;
        Boolean JumpLogin = false;
        Boolean NATIVE_MASK = true; // 广告遮罩
        /**
         * The ten numbered AD flags are all true here, unlike IpConfigValue, where only AD_103 and
         * AD_104 are true.
         */
        Boolean AD_101 = true;
        Boolean AD_102 = true;
        Boolean AD_103 = true;
        Boolean AD_104 = true;
        Boolean AD_105 = true;
        Boolean AD_106 = true;
        Boolean AD_107 = true;
        Boolean AD_108 = true;
        Boolean AD_109 = true;
        Boolean AD_110 = true;

        Boolean NATIVE_CLOSE_BG = false;
        Boolean NATIVE_CLOSE_SET = false;
        Boolean NATIVE_CLOSE_TEST = false; // 测试 关闭按钮显示
        Boolean BANNER_ALPHA = false;
        Boolean AD_REWARD_ERR_TOAST = true;
        Boolean Pbstrategy = false;
        Boolean AD_ICON_OPEN = true;
        int NATIVE_CLOSE_BG_SIZE = 15;
        int NATIVE_CLOSE_NUM = 0;
        int NATIVE_CLOSE_POSTION = 0;
        int ADINFO = 1;
        int AD_GROUP_NUM = 3; // 广告轮训次数
        int AD_ERROR_NUM = 3;
        int AD_102_Time = 0;
        int BANNER_TIME = 20; // banner 展示时间间隔
        int BANNER_TIME_DELAY = 20; // banner 首次展示时间间隔
        int BANNER_SCALE = 100; // banner 屏幕占比
        int BANNER_ALPHA_NUM = 0; // banner 开启 渐变透明度时间
        String BANNER_ID = "YOUR_BANNER_ID";
        String REWARD_ID = "YOUR_REWARD_ID";
        String REWARD_ID_A = "";
        String SPLASH_ID = "YOUR_SPLASH_ID";
        String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_ID";
        String HW_NATIVE_ICON_ID = "YOUR_HW_NATIVE_ICON_ID"; // 华为ID
        String HW_NATIVE_ID = "YOUR_HW_NATIVE_ID";
        String NATIVE_ID = "";
        String NATIVE_ICON_ID = "";
        String APP_NAME = "狗狗突击逃生";
        String APP_ID = "";
        String APP_KEY = "";
        String AppSecret = "";
        int NATIVE_ICON_SIZE = 70;
        int AGE = 2;
        int NATIVE_ICON_TIME = 30;
        int NATIVE_ICON_DELAY = 10;
        int NATIVE_ICON_TYPE = 2;
        int NATIVE_ICON_H_Px = 0; // 水平方向的间距 水平左右移动
        int NATIVE_ICON_V_Px = 0; // 垂直方向的间距 垂直上下移动
        int NATIVE_CLOSE_DELAY = 0;
        int NATIVE_TIME = 20;
        int NATIVE_CLOSE_SIZE = 15;
        int NATIVE_Priority = 0;
        String NATIVE_ICON_Horizontal = "left";
        String NATIVE_ICON_Vertical = "top";
        /**
         * Joins two flag names with a plus sign, the same separator that ipShield uses for its
         * city list.
         */
        String ADVIDEOS = "AD_103+AD_104";
        String ADVIDEOSTEXT = "";
        String BannerPosition = "bottom"; // 广告位置
        String UM_ID = "YOUR_UMENG_APP_KEY";
        /**
         * Escaped JSON whose tag array has four entries indexed 1 to 4, each with two type entries
         * carrying id, next, odds, open and showType; only two of them are open, both with odds 30
         * and showType 2.
         */
        String operate_DATA = "{\"tag\": [{\"name\": \"刚进入游戏主界面时\", \"type\": [{\"id\": 1, \"name\": \"红包雨\", \"next\": 2, \"odds\": 100, \"open\": false, \"showType\": 1}, {\"id\": 2, \"name\": \"随机道具\", \"next\": 2, \"odds\": 100, \"open\": false, \"showType\": 1}], \"index\": 1}, {\"name\": \"刚进入游戏场景时\", \"type\": [{\"id\": 1, \"name\": \"红包雨\", \"next\": 2, \"odds\": 100, \"open\": false, \"showType\": 1}, {\"id\": 2, \"name\": \"随机道具\", \"next\": 1, \"odds\": 30, \"open\": true, \"showType\": 2}], \"index\": 2}, {\"name\": \"游戏胜利\", \"type\": [{\"id\": 1, \"name\": \"红包雨\", \"next\": 1, \"odds\": 30, \"open\": true, \"showType\": 2}, {\"id\": 2, \"name\": \"随机道具\", \"next\": 2, \"odds\": 100, \"open\": false, \"showType\": 1}], \"index\": 3}, {\"name\": \"游戏失败\", \"type\": [{\"id\": 1, \"name\": \"红包雨\", \"next\": 2, \"odds\": 100, \"open\": false, \"showType\": 1}, {\"id\": 2, \"name\": \"随机道具\", \"next\": 2, \"odds\": 100, \"open\": false, \"showType\": 1}], \"index\": 4}], \"tagVal\": \"\"}";
        int jumpTime = 0; // 跳过开屏广告的时间
        int oddsNum = 0;
    }

    /**
     * Alternate values under the same names as ConfigValue, for example BANNER_TIME is 60 here
     * against 20 there.
     */
    public interface IpConfigValue {
        Boolean AD_101 = false;
        /**
         * Starts a chain from AD_101, so AD_102, AD_105 through AD_110, BANNER_ALPHA, Pbstrategy
         * and NATIVE_CLOSE_SET all resolve to false, and setting AD_101 true flips every one of
         * them.
         */
        Boolean AD_102 = AD_101;
        Boolean AD_103 = true;
        /**
         * Second chain from AD_103, so AD_104, NATIVE_MASK, ShowAdIcon, AD_REWARD_ERR_TOAST and
         * AD_ICON_OPEN all end up true.
         */
        Boolean AD_104 = AD_103;
        Boolean AD_105 = AD_102;
        Boolean AD_106 = AD_105;
        Boolean AD_107 = AD_106;
        Boolean AD_108 = AD_107;
        Boolean AD_109 = AD_108;
        Boolean AD_110 = AD_109;

        Boolean NATIVE_MASK = AD_104; // 广告遮罩
        Boolean ShowAdIcon = NATIVE_MASK; // 展示广告开关
        Boolean AD_REWARD_ERR_TOAST = ShowAdIcon;
        Boolean BANNER_ALPHA = AD_110;
        Boolean Pbstrategy = BANNER_ALPHA;
        Boolean AD_ICON_OPEN = AD_REWARD_ERR_TOAST;
        Boolean NATIVE_CLOSE_SET = Pbstrategy;

        String ipType = "city";
        /**
         * Twelve city names separated by plus signs.
         */
        String ipShield = "北京市+上海市+广州市+深圳市+珠海市+东莞市+成都市+南京市+杭州市+武汉市+长沙市+西安市"; // 城市屏蔽列表
        String selectDates = ""; // 指定日期
        String removeDates = ""; // 指定日期移除
        String ipUrl = "https://whois.pconline.com.cn/ipJson.jsp?json=true";
        int AD_102_Time = 1;
        int BANNER_TIME = 60; // banner 展示时间间隔
        int BANNER_TIME_DELAY = 60; // banner 首次展示时间间隔
        int NATIVE_ICON_TIME = 60; // icon 展示时间间隔
        int NATIVE_ICON_DELAY = 60; // icon 首次展示时间间隔
        int NATIVE_TIME = 60; // 全屏 展示时间间隔
        int NATIVE_CLOSE_DELAY = -1;
        int weekend = 0;
    }

}
