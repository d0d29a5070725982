/*
 * Holds fixed strings for contact, store and policy links, SDK keys and purchase SKUs; the private
 * constructor keeps it from being instantiated.
 */
package com.vellaria.speed.booster;

public class AppConfig {

    public static final String FEEDBACK_EMAIL = "feedback@mail.example";
    /**
     * Both operands are constants, so the concatenation is itself a compile-time constant.
     */
    public static final String MARKET_URL = "market://details?id=" + AppBuildConfig.APPLICATION_ID;
    public static final String PRIVACY_POLICY_URL = "https://policy.example/privacypolicy.html";

    public static final  String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    public static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";

    public static final String SKU_VIP_YEARLY = "vip_yearly";
    public static final String SKU_VIP_LIFETIME = "vip_lifetime";
    //广告
    public static final String SKU_REMOVE_AD = "remove_ad";

    public static final String WEATHER_APP_PACKAGE = "com.weather.ZWeather";

    private AppConfig(){}
}
