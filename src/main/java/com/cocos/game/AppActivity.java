/*
 * Hosts the Cocos game screen and connects it to ad objects, analytics, login and the script
 * bridge, mostly through static fields that every method reads. onCreate sets ACT first, then
 * chooses the ad switches and intervals with setInfoData, builds channelInfo, creates the ad
 * objects and starts the bridge. Later, onReady on the main thread sends channelInfo to the script
 * side, loads the ads and sets gameOpen. Until then, the video, native, lifecycle and privacy
 * paths skip their work. Calls coming from the script side are moved onto the UI thread through
 * ACT, so the static state and the operate tables are changed on that thread.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.cocos.game.AdView.BannerActivity;
import com.cocos.game.AdView.CustomActivity;
import com.cocos.game.AdView.IconActivity;
import com.cocos.game.AdView.IntersActivity;
import com.cocos.game.AdView.NativeActivity;
import com.cocos.game.AdView.RewardActivity;
import com.cocos.game.common.Constants;
import com.cocos.game.common.Fun;
import com.cocos.game.common.InfoData;
import com.cocos.game.common.NotchUtil;
import com.cocos.game.common.operate;
import com.cocos.game.common.webViewActivity;
import com.cocos.game.login.gameLogin;
import com.cocos.game.protocol.SPUtil;
import com.cocos.lib.CocosActivity;
import com.cocos.service.SDKWrapper;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields below are static, so their values hold across instances of the activity. The ones
 * that are not given an initial value stay null or zero until onCreate and setInfoData run.
 */
public class AppActivity extends CocosActivity {
//    渠道相关
    public static Boolean AD_101;//进入主界面是黑块
    public static Boolean AD_102;//进入主界面是icon
    public static int AD_102_Time;//进入主界面是icon
    public static Boolean AD_103;//进入游戏是黑块（新原声）
    public static Boolean AD_104;//进入游戏是ICON（大图）
    /**
     * Read in seconds by showAD, which multiplies it by 1000. For example, 20 means that native
     * shows are at least 20000 ms apart.
     */
    public static int NATIVE_TIME;//新原声间隔

    public static Boolean AD_105;//主动点击是弹大图
    public static Boolean AD_106;//主动点击是弹新原声
    public static Boolean AD_107;//赢弹大图
    public static Boolean AD_108;//赢弹新原声
    public static Boolean AD_109;//输弹大图
    public static Boolean AD_110;//输弹新原声

    public static int BANNER_TIME_DELAY;//banner 延迟弹
    public static int BANNER_TIME;//banner 间隔
    public static int NATIVE_ICON_TIME;//原声icon间隔

    public static Boolean AD_REWARD_ERR_TOAST;//错误提示
    public static int NATIVE_ICON_DELAY;//主界面icon 延迟弹

    /**
     * Set by setInfoData. setChannelInfo(true) copies it into channelInfo, so the script side sees
     * the value chosen by the IP strategy.
     */
    public static Boolean ShowAdIcon;

    public static Boolean videoReplace;//黑块换视频
    public static Boolean Pbstrategy;

    public static Boolean AD_ICON_OPEN;//返回主界面开启icon间隔
    public static int NATIVE_CLOSE_DELAY;//原声关闭间隔时间
    public static Boolean BANNER_ALPHA;//隐藏banner
    public static Boolean NATIVE_CLOSE_SET;//关闭时间临时设置

//    渠道相关

    public static Boolean gameOpen = false;//游戏是否启动

    /**
     * Started at the end of onCreate. Its callBack sends results to the script side, both channel
     * info and operate event types.
     */
    public static JsbBridgeTest jsbBridgeTest = new JsbBridgeTest();
    /**
     * Used to log channelInfo as JSON and to parse operate_DATA into operate.Data in initOperate.
     */
    public Gson gson = new Gson();

    /**
     * Assigned in onCreate before anything that uses it. Every runOnUiThread hop in this class
     * goes through it, so these methods need onCreate to have run first.
     */
    public static CocosActivity ACT;

    /**
     * onCreate creates the banner, interstitial, reward and custom objects. AdIconAd and AdNative
     * are not created here, so the lifecycle code checks them for null before use.
     */
    public static BannerActivity AdBanner;
    public static IntersActivity AdInters;
    public static RewardActivity AdReward;
    public static CustomActivity AdCustom;
    public static IconActivity AdIconAd;
    public static NativeActivity AdNative;
    public static int dpi = 0;
    /**
     * Set once in onCreate from Fun.IsPortrait.
     */
    public static boolean IsP = false;//是否坚屏

    /**
     * Set once in onCreate from DisplayMetrics pixels. Nothing in this class updates it on a
     * configuration change.
     */
    public static int FullWidth = 0;//实时宽度
    public static int FullHeight = 0;//实时高度


    /**
     * Inner class, not static, so each instance is tied to an AppActivity. Gson writes it to the
     * log, and onAChannelInfo passes it to the bridge.
     */
    public class ChannelInfo {
        public String channelName;
        public String mail;
        public Boolean moreGames;
        public Boolean ysclBtn;
        public Boolean showMail;
        public Boolean showLogout;
        public Boolean showExit;
        public Boolean isDebug;
        public Boolean showAdIcon;
        /**
         * Holds the notch height read by NotchUtil when setChannelInfo ran.
         */
        public int safeSize;
        /**
         * The parameter order differs from the field order: showAdIcon is the sixth argument and
         * comes before showLogout. Callers must follow the parameter order.
         */
        public ChannelInfo(String channelName,String mail,Boolean moreGames,Boolean ysclBtn,Boolean showMail,Boolean showAdIcon,Boolean showLogout,Boolean showExit,Boolean isDebug,int safeSize){
            this.channelName = channelName;
            this.mail = mail;
            this.moreGames = moreGames;
            this.ysclBtn = ysclBtn;
            this.showMail = showMail;
            this.showLogout = showLogout;
            this.showExit = showExit;
            this.isDebug = isDebug;
            this.showAdIcon = showAdIcon;
            this.safeSize = safeSize;
        }
    }

    /**
     * Replaced on every setChannelInfo call. It is null until onCreate calls setChannelInfo.
     */
    public static ChannelInfo channelInfo;

    /**
     * The two branches differ only in where showAdIcon comes from. true uses the runtime
     * ShowAdIcon, which setInfoData must already have set. false uses the fixed ConfigValue value.
     */
    public void setChannelInfo(Boolean isChannel){
        // Reads the decor view at call time, so a window that is not yet laid out may report a
        // different notch height.
        int notchHeight =  NotchUtil.getNotchHeight(this.getWindow().getDecorView());
        if(isChannel){
            channelInfo = new ChannelInfo(Constants.ConfigValue.Channel,Constants.ConfigValue.MAIL,Constants.ConfigValue.MoreGames,Constants.ConfigValue.YszcBtn,Constants.ConfigValue.ShowMAIL, ShowAdIcon,Constants.ConfigValue.ShowLogout,Constants.ConfigValue.ShowExit,Constants.ConfigValue.TEST_LOG,notchHeight);
        }else{
            channelInfo = new ChannelInfo(Constants.ConfigValue.Channel,Constants.ConfigValue.MAIL,Constants.ConfigValue.MoreGames,Constants.ConfigValue.YszcBtn,Constants.ConfigValue.ShowMAIL, Constants.ConfigValue.ShowAdIcon,Constants.ConfigValue.ShowLogout,Constants.ConfigValue.ShowExit,Constants.ConfigValue.TEST_LOG,notchHeight);
        }
    }

    /**
     * Picks every channel ad switch and interval from one flag. When InfoData.isIpShielded is true,
     * values come from Constants.IpConfigValue and the intervals are 60 seconds. Otherwise values
     * come from Constants.ConfigValue, with shorter intervals (20, 30 or 10 seconds) and the
     * operate table loaded. The AD_1xx Booleans are unboxed in ADShowNative, so this must run
     * before any native request.
     */
    public void setInfoData(){

        // Needs ACT to be set; onCreate assigns it before calling this method.
        Boolean ipStrategy = InfoData.isIpShielded(AppActivity.ACT);
        Fun.showLog("策略："+ipStrategy);
        AD_101 = ipStrategy ? Constants.IpConfigValue.AD_101: Constants.ConfigValue.AD_101 ;
        AD_102 = ipStrategy ? Constants.IpConfigValue.AD_102: Constants.ConfigValue.AD_102 ;
        AD_103 = ipStrategy ? Constants.IpConfigValue.AD_103: Constants.ConfigValue.AD_103 ;
        AD_104 = ipStrategy ? Constants.IpConfigValue.AD_104: Constants.ConfigValue.AD_104 ;
        AD_105 = ipStrategy ? Constants.IpConfigValue.AD_105: Constants.ConfigValue.AD_105 ;
        AD_106 = ipStrategy ? Constants.IpConfigValue.AD_106: Constants.ConfigValue.AD_106 ;
        AD_107 = ipStrategy ? Constants.IpConfigValue.AD_107: Constants.ConfigValue.AD_107 ;
        AD_108 = ipStrategy ? Constants.IpConfigValue.AD_108: Constants.ConfigValue.AD_108 ;
        AD_109 = ipStrategy ? Constants.IpConfigValue.AD_109: Constants.ConfigValue.AD_109 ;
        AD_110 = ipStrategy ? Constants.IpConfigValue.AD_110: Constants.ConfigValue.AD_110 ;

        AD_102_Time = ipStrategy ? Constants.IpConfigValue.AD_102_Time: Constants.ConfigValue.AD_102_Time  ;
        // NATIVE_MASK is declared further down but is set here with the other switches.
        NATIVE_MASK = ipStrategy ? Constants.IpConfigValue.NATIVE_MASK: Constants.ConfigValue.NATIVE_MASK  ;
        ShowAdIcon = ipStrategy ? Constants.IpConfigValue.ShowAdIcon: Constants.ConfigValue.ShowAdIcon  ;
        NATIVE_TIME = ipStrategy ? Constants.IpConfigValue.NATIVE_TIME: Constants.ConfigValue.NATIVE_TIME  ;
        BANNER_TIME_DELAY = ipStrategy ? Constants.IpConfigValue.BANNER_TIME_DELAY: Constants.ConfigValue.BANNER_TIME_DELAY  ;
        BANNER_TIME = ipStrategy ? Constants.IpConfigValue.BANNER_TIME: Constants.ConfigValue.BANNER_TIME  ;
        NATIVE_ICON_TIME = ipStrategy ? Constants.IpConfigValue.NATIVE_ICON_TIME: Constants.ConfigValue.NATIVE_ICON_TIME  ;
        NATIVE_ICON_DELAY = ipStrategy ? Constants.IpConfigValue.NATIVE_ICON_DELAY: Constants.ConfigValue.NATIVE_ICON_DELAY  ;
        AD_REWARD_ERR_TOAST = ipStrategy ? Constants.IpConfigValue.AD_REWARD_ERR_TOAST: Constants.ConfigValue.AD_REWARD_ERR_TOAST  ;
        // When the flag is false, native requests named in the ADVIDEOS test are turned
        // into reward video requests.
        videoReplace = !ipStrategy;

        Pbstrategy = ipStrategy ? Constants.IpConfigValue.Pbstrategy: Constants.ConfigValue.Pbstrategy  ;


        AD_ICON_OPEN = ipStrategy ? Constants.IpConfigValue.AD_ICON_OPEN: Constants.ConfigValue.AD_ICON_OPEN  ;
        NATIVE_CLOSE_DELAY = ipStrategy ? Constants.IpConfigValue.NATIVE_CLOSE_DELAY: Constants.ConfigValue.NATIVE_CLOSE_DELAY ;
        BANNER_ALPHA = ipStrategy ? Constants.IpConfigValue.BANNER_ALPHA: Constants.ConfigValue.BANNER_ALPHA  ;
        NATIVE_CLOSE_SET = ipStrategy ? Constants.IpConfigValue.NATIVE_CLOSE_SET: Constants.ConfigValue.NATIVE_CLOSE_SET  ;

        // In the shielded case the operate tables are not built, so OperateJo keeps whatever lists
        // it had when it was created.
        if(!ipStrategy) initOperate();

    }

    /**
     * Posts to the main looper, so the steps run in this order: channel info is sent to the script
     * side, the reward and custom ads load, the banner initializes, and gameOpen is set last.
     */
    public void onReady(String _channelName,String data){
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // onAChannelInfo calls runOnUiThread. Because this code already runs on the main
                // thread, the callback runs at once, before the ads start loading.
                onAChannelInfo(_channelName,data);
                Fun.showLog("========= 游戏初始化成功 ==================");
                // AdReward and AdBanner are not checked for null. This relies on onCreate having
                // built them before the script side calls onReady.
                AdReward.load();
                AdBanner.init();
                if(AdCustom!=null){
                    AdCustom.load();
                }
                gameOpen = true;

            }
        });
    }

    public static void openBanner(boolean isOpen){
    }


    public void ADShowInterst(String _channelName) {
        AppActivity.ACT.runOnUiThread(new Runnable(){
            @Override
            public void run() {
            }
        });
    }

    /**
     * Moves to the UI thread and shows a reward video only once gameOpen is true. ADShowNative
     * also calls it, with "Web_Requset_Native" as the third argument, when a native request is
     * turned into a video.
     */
    public void ADShowVideo(String _id,String _data,String _data2) {
        AppActivity.ACT.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if(gameOpen){
                    AdReward.show(_id,_data,_data2);
                }
            }
        });
    }

    /**
     * Holds the time in milliseconds of the last native show started by showAD. Its start value of
     * 0 lets the first call through.
     */
    public static long dlastClickTime = 0;//icon 点击时间

    public static long lastClickTime = 0;//banner icon 点击时间

    /**
     * Set in setInfoData, like the other switches.
     */
    public static Boolean NATIVE_MASK;

    /**
     * Passes one visibility flag to both the banner and the custom icon. Each is skipped if it has
     * not been created.
     */
    public void alphaView(Boolean alpha) {
        AppActivity.ACT.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if(AdBanner!=null){
                    AdBanner.alpha(alpha);
                }
                if(AdCustom!=null){
                    AdCustom.setIconAlpha(alpha);
                }
            }
        });
    }


    /**
     * The path a request takes: it is dropped before gameOpen, it may be turned into a video, it
     * is checked against its AD_1xx switch, and then it goes to the throttled showAD. For example,
     * "107" returns early when AD_107 is false and otherwise reaches showAD.
     */
    public void ADShowNative(String data) {
        AppActivity.ACT.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if(!gameOpen) return;
                if(videoReplace){
                    Fun.showLog(Constants.ConfigValue.ADVIDEOS);
                    Fun.showLog(data);
                    // This is a substring test against ADVIDEOS, so data such as "103" or "104"
                    // matches and is sent to the reward video path instead.
                    if(Constants.ConfigValue.ADVIDEOS.indexOf(data)>-1){
                        ADShowVideo("","","Web_Requset_Native");
                        return;
                    }
                }
                // data must not be null, because a switch on a null String throws
                // NullPointerException.
                switch (data){
                    case "101":{
                        if(!AD_101){
                            return;
                        }
                        break;
                    }
                    case "102":{
                        if(!AD_102){
                            return;
                        }
                        break;
                    }
                    case "103":{
                        if(!AD_103){
                            return;
                        }
                        break;
                    }
                    case "104":{
                        if(!AD_104){
                            return;
                        }
                        break;
                    }
                    case "105":{
                        if(!AD_105){
                            return;
                        }
                        break;
                    }
                    case "106":{
                        if(!AD_106){
                            return;
                        }
                        break;
                    }
                    case "107":{
                        if(!AD_107){
                            return;
                        }
                        break;
                    }
                    case "108":{
                        if(!AD_108){
                            return;
                        }
                        break;
                    }
                    case "109":{
                        if(!AD_109){
                            return;
                        }
                        break;
                    }
                    case "110":{
                        if(!AD_110){
                            return;
                        }
                        break;
                    }
                    // "144" closes rather than shows. If AD_102_Time is 0 the native view hides at
                    // once; otherwise autoADclose handles it. Either way it returns before showAD.
                    case "144":{

                        if(AdCustom!=null){
                            if(AD_102_Time==0){
                                AdCustom.hideNative();
                            }else{
                                AdCustom.autoADclose();
                            }
                        }
                        return;
                    }
                }
                // Codes not listed above, such as "111", reach showAD with no switch check.
                showAD();
            }
        });
    }

    /**
     * Accepts "w_h_x_y" or "x_y". For example, "right_bottom_12.5_30" gives right, bottom, 12, 30,
     * and "40.7_80" gives left, top, 40, 80. Any other number of parts keeps left, top, 0, 0.
     */
    public void ADShowIcon(String data) {
        AppActivity.ACT.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                String _w = "left";
                String _h = "top";
                String[] arr = data.split("_");
                int _px = 0;
                int _py = 0;
                if(arr.length==4){
                    // The cast truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3. Text
                    // that is not a number throws NumberFormatException inside the runnable.
                    _px = (int) Float.parseFloat(arr[2]);
                    _py = (int) Float.parseFloat(arr[3]);
                    _w = arr[0];
                    _h = arr[1];
                }else if(arr.length==2){
                    _px = (int) Float.parseFloat(arr[0]);
                    _py = (int) Float.parseFloat(arr[1]);
                }
                Fun.showLog("icon:"+_w+"_"+_h+"_"+_px+"_"+_py);
                if(AdCustom!=null){
                    AdCustom.setIconPostion(_w,_h,_px,_py);
                }

            }
        });
    }


    /**
     * Posts an interstitial load with no gameOpen check and no null check. AdInters must already
     * exist from onCreate.
     */
    public void showFillAD(){
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AdInters.load();
            }
        });
    }

    /**
     * Throttles native shows. With NATIVE_TIME 20, a call 15 s after the last show is ignored, and
     * one 25 s after goes ahead.
     */
    public void showAD(){
        Fun.showLog("准备开始显示==============="+(System.currentTimeMillis() - dlastClickTime > NATIVE_TIME * 1000));
        if(System.currentTimeMillis() - dlastClickTime > NATIVE_TIME * 1000){
            // The time is recorded before posting, so a show still counts against the interval
            // when AdCustom is null.
            dlastClickTime = System.currentTimeMillis();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(AdCustom!=null){
                        Fun.showLog("准备开始显示新原生===============");
                        AdCustom.showNative();
                    }
                }
            });
        }
    }

//    JAVA => Js
//     Bridge receiver
    public void onAChannelInfo(String _channelName,String data) {
        AppActivity.ACT.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                jsbBridgeTest.callBack(_channelName,data,channelInfo);
            }
        });
    }

    /**
     * Copied from IpConfigValue when the class loads. Later changes to those constants are not
     * picked up.
     */
    public static String ipType = Constants.IpConfigValue.ipType;
    public static String ipShield = Constants.IpConfigValue.ipShield;
    public static String ipUrl = Constants.IpConfigValue.ipUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.shared().init(this);
        ACT = this;
        gameLogin.BuoyClient(this);

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        FullWidth = dm.widthPixels;
        FullHeight = dm.heightPixels;
        IsP = Fun.IsPortrait(this);

        // Starts the analytics SDK with the configured channel as its channel name.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", Constants.ConfigValue.Channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);

        setInfoData();

        setChannelInfo(true);
        Fun.showLog(gson.toJson(channelInfo)+"------------");

       AdBanner = new BannerActivity();
        AdInters = new IntersActivity();
        AdReward = new RewardActivity();
        AdCustom = new CustomActivity();
        jsbBridgeTest.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
        MobclickAgent.onResume(this);
        if(gameOpen){
            if(AdIconAd!=null)AdIconAd.cycleIconNative();
            if(AdBanner!=null)AdBanner.reset();
            if(AdCustom!=null){
                AdCustom.setResume();
            }
        }
        gameLogin.setBuoyClient(ACT,true);

    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
        MobclickAgent.onPause(this);

        if(gameOpen){
            if(AdIconAd!=null) AdIconAd.setPause();
            if(AdBanner!=null) AdBanner.setPause();
            if(AdCustom!=null) AdCustom.setPause();
        }
        gameLogin.setBuoyClient(ACT,false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.shared().onDestroy();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back key goes through the exit dialog
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onQuitGame();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
    }





    /**
     * Shared per-scene event tables. initOperate fills them and reqOperate uses them up.
     */
    public static operate.JOperate OperateJo = new operate.JOperate();

    /**
     * Builds per-scene event tables from Constants.ConfigValue.operate_DATA, one TypeArr per tag,
     * in tag order. Only entries with open true are kept. showType 1 goes to the one-time list and
     * other values go to the odds list. With this JSON, only tags 2 and 3 get an entry, each in the
     * odds list with odds 30.
     */
    public void initOperate() {
        ArrayList<operate.TypeArr> arrs = new ArrayList<>();

        operate.Data data = gson.fromJson(Constants.ConfigValue.operate_DATA, operate.Data.class);
        Fun.showLog(gson.toJson(data,operate.Data.class));
        for (int i = 0; i < data.getTag().size(); i++) {
            List<operate.SubType> sub = data.getTag().get(i).getSubTypes();
            operate.TypeArr entity = new operate.TypeArr();
            for (int k = 0; k < sub.size(); k++) {
                operate.SubType current = sub.get(k);
                if(current.isOpen()) {
                    operate.JSubType jsTag = new operate.JSubType();
                    jsTag.setType(OperateJo.getType(current.getId()));
                    jsTag.setOdds(current.getOdds());
                    jsTag.setNext(current.getNext());
                    jsTag.setOnly(current.getShowType() == 1);

                    if(current.getShowType() ==1) {
//                       一次
                        entity.addOnly(jsTag);
                    }else{
//                        概率
                        entity.addOdds(jsTag);
                    }
                }
            }
            arrs.add(entity);
        }

        OperateJo.setArrs(arrs);

    }

    /**
     * Rolls a number in [0, 100) and walks the running total of odds. For example, with odds 30
     * and 50, a roll of 45 picks the second item. A roll of 85, or any empty list, returns null.
     */
    public operate.JSubType OpRandomEvents(List<operate.JSubType> event) {
        operate.JSubType result = null;
        double roll = Math.random() * 100;
        double cumulativeOdds = 0;
        for (operate.JSubType item : event) {
            cumulativeOdds += item.getOdds();
            if (roll <= cumulativeOdds) {
                result = item;
                break;
            }
        }
        return result;
    }

    /**
     * _index is 1-based: "2" picks the table at position 1. Text that is not a number throws
     * NumberFormatException, and an index past the table count throws IndexOutOfBoundsException.
     */
    public void reqOperate(String channelName,String data,String _index){
        int index = Integer.parseInt(_index)-1;
        if (OperateJo.getArrs().size() == 0) return;// 全次数消费完

        operate.TypeArr item = OperateJo.getArrs().get(index);
        // Entries in the one-time list are used before the odds list, one per call, and
        // item.shift() then runs on the entry just used. Entries in the odds list are never
        // removed here, so they can come up again.
        if (item.getOnly().size() > 0) {
//                  先次数
            openBanner(false);
            jsbBridgeTest.callBack(channelName,data,item.getOnly().get(0).getType());
            OperateJo.setNext(item.getOnly().get(0).getNext());
            item.shift();
        } else if (item.getOdds().size() > 0) {
//                    概率
            openBanner(false);
            operate.JSubType res = OpRandomEvents(item.getOdds());
            if(res!=null){
                jsbBridgeTest.callBack(channelName,data,res.getType());
                OperateJo.setNext(res.getNext());
            }
        }
        // The table is written back even when the odds roll picked nothing.
        OperateJo.setArr(index, item);
    }


    /**
     * Shows the login SDK's exit flow on the UI thread. The exit callback only writes a log line.
     */
    public void onQuitGame() {
        AppActivity.ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gameLogin.gameExit(AppActivity.ACT, new Fun.ExitCallback() {
                    @Override
                    public void onExit() {
                        Fun.showLog("退出游戏");

                    }
                });
            }
        });
    }

    public void onToast(String error) {
        Fun.showToast(AppActivity.ACT,error);
    }

    public void onShowAlert(String data) {
        Fun.ADShowAlert(AppActivity.ACT,data);
    }

    //     JS => JAVA
//     Bridge Listener
    public void onReqOperate(String channelName,String data,String _index) {
        AppActivity.ACT.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                reqOperate(channelName,data,_index);
            }
        });
    }

    /**
     * Runs the same exit flow as onQuitGame, but clears the values stored through SPUtil when the
     * exit callback fires.
     */
    public void onLogout() {
        AppActivity.ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                gameLogin.gameExit(AppActivity.ACT, new Fun.ExitCallback() {
                    @Override
                    public void onExit() {
                        SPUtil.clear(AppActivity.ACT);
                    }
                });
            }
        });
    }

    public void onMoreExciting() {
        AppActivity.ACT.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                gameLogin.MoreExciting();

            }
        });
    }

    /**
     * Opens the privacy web page with a fade animation, but only once gameOpen is true.
     */
    public void YinSiZhengCe() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(gameOpen){
                    Intent it = new Intent(AppActivity.ACT, webViewActivity.class);

                    AppActivity.ACT.startActivity(it);
                    AppActivity.ACT.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        });
    }

    /**
     * Posts to the main looper and then calls ADShowNative, which moves to the UI thread again, so
     * the request passes through two queued steps.
     */
    public void TestADShowNative(String type) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ADShowNative(type);
            }
        });

    }
    /**
     * Does the same as ADShowVideo: a reward video is shown only after gameOpen is set.
     */
    public void TestADShowVideo(String type,String data,String data1) {
        AppActivity.ACT.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if(gameOpen){
                    AdReward.show(type,data,data1);
                }
            }
        });
    }

    public void TestADShowInterst(String type) {
        AppActivity.ACT.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if(gameOpen){
                }
            }
        });
    }


}
