package com.bp.sdk.ndk;

public final class Constants {
    // 聚合平台/广告平台
    public static final String platform = "gromore";
    // 聚合的appId
    public static final String APP_ID = "YOUR_APP_ID"; //添加申请的AppID
    //应用信息
    public static final String APP_TITLE = "帮我起飞";//添加应用的名称
    public static final String APP_DESC = "";//添加应用信息描述
    // 聚合的appKey
    public static final String appSecret = "";
    // 开屏广告
    public static final String SPLASH_POS_ID = "102166189";//替换开屏代码位ID
    // 全屏视频
    public static final String FULLINTERSTITIAL_POS_ID = "102166486"; //替换全屏视频代码位ID
    // 激励视频
    public static final String REWARD_VIDEO_POS_ID = "102164967";//替换激励视频代码位ID
    // 插屏
    public static final String INTERSTITIAL_POS_ID = "102166193";//替换插屏代码位ID
    // 条幅
    public static final String BANNER_POS_ID = "102166282";//替换条幅代码位ID
    //是否为横版
    public static final boolean isHorizontal = false;
    //开启日志
    public static final boolean isDebug = false;
}
