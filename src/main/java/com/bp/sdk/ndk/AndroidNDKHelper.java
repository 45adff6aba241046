/*
 * Bridges the Cocos script side to the ad wrappers. ReceiveCppMessage parses a JSON message and
 * reflectively calls the named public static method of this class with one int argument.
 * SendMessageGetAdFlag does the same with 0 and returns the boolean result. initAd stores the
 * context, and createAd builds the interstitial, full-screen, reward and banner wrappers, each of
 * which starts a load in its constructor. The show, hide and flag methods forward to those static
 * instances, so initAd must run before them.
 */
package com.bp.sdk.ndk;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidNDKHelper {
    /**
     * Set after createAd builds the wrappers, so later initAd calls keep the first instances and
     * only replace context.
     */
    private static boolean isInit = false;
    public static Context context;
    static RewardVideoActivity rewardVideoActivity;
    static IntersActivity intersActivity;
    static FullIntersActivity videoIntersActivity;
    static BannerActivity bannerActivity;
    static SplashActivity splashActivity;

    private static void LogInfo(String str) {
        System.out.println("ADSDK  " + str);
    }

    /**
     * 接收Cocos传入的信息。参数jsonString为JSON字符串，按其中的方法名和参数反射调用本类的方法.
     * @param jsonString
     */
    public static void ReceiveCppMessage(String jsonString)
    {
        LogInfo("ReceiveCppMessage:" + jsonString);
        try {
            // Example: {"calling_method_name":"showInters","calling_method_params":2} calls
            // showInters(2), which shows the full-screen ad. getMethod only finds public methods
            // taking one int, so initAd and getPlatform cannot be reached this way.
            JSONObject jsonObject = new JSONObject(jsonString);
            String calling_method_name = jsonObject.getString("calling_method_name");
            int calling_method_params = jsonObject.getInt("calling_method_params");
            LogInfo(calling_method_name + "params: " + calling_method_params);
            Class<?> clazz = Class.forName("com.bp.sdk.ndk.AndroidNDKHelper");
            Method method = clazz.getMethod(calling_method_name,int.class);
            method.invoke(null,calling_method_params);
            LogInfo(calling_method_name + "params: " + calling_method_params);
        }
        catch (JSONException | ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Missing keys, unknown names, and exceptions thrown by the called method (which
            // arrive wrapped in InvocationTargetException) are logged and dropped.
            e.printStackTrace();
            LogInfo("ReceiveCppMessage err" + e.toString());
        }
    }

    public static boolean SendMessageGetAdFlag(String calling_method_name){
        LogInfo("SendMessageGetAdFlag:" + calling_method_name);
        try {
            Class<?> clazz = Class.forName("com.bp.sdk.ndk.AndroidNDKHelper");
            Method method = clazz.getMethod(calling_method_name,int.class);
            // Meant for boolean methods such as getVideoFlag; the type argument is always 0 here,
            // and the boxed result is unboxed.
            return (Boolean)method.invoke(null,0);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            LogInfo("ReceiveCppMessage err" + e.toString());
        }
        return false;

    }

    public static String getPlatform() {
        return Constants.platform;
    }

    public static void jumpToMoreGame() {

    }

    public static void initAd(Context context) {
        AndroidNDKHelper.context = context;
        createAd();
    }

    public static boolean getVideoFlag(int type) {
        return rewardVideoActivity.isReadyAD();
    }

    public static void showVideo(int type) {
        rewardVideoActivity.showAD();
    }

    public static void showBanner(int type) {
        bannerActivity.showAD();
    }

    public static void hideBanner(int type) {
        bannerActivity.hideAD();
    }

    public static void showInters(int type) {
        // Type 2 picks the full-screen wrapper; any other value, such as 0 or 1, picks the plain
        // interstitial.
        if (type == 2) {
            videoIntersActivity.showAD();
        } else {
            intersActivity.showAD();
        }
    }

    public static void createAd() {
        if (isInit)
            return;
        // The cast requires the context passed to initAd to be an AppActivity.
        AppActivity appActivity = (AppActivity) context;
        intersActivity = new IntersActivity(appActivity);
        videoIntersActivity = new FullIntersActivity(appActivity);
        rewardVideoActivity = new RewardVideoActivity(appActivity);
        bannerActivity = new BannerActivity(appActivity);
        isInit = true;
    }
}
