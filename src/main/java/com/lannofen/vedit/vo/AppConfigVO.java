/*
 * Holds four on/off switches and six text settings behind plain getters and setters, with no
 * checks. Underscored field names carry into the accessor names, for example getGuider_url(), so
 * renaming a field means renaming its accessors too.
 */
package com.lannofen.vedit.vo;

/**
 * The app's settings, as read from assets/app_config.json by AppConfig.
 */
public class AppConfigVO {

    /**
     * A switch that is never set reads as false, and an unset text setting reads as null. Callers
     * must handle a null string.
     */
    private boolean weixinSwitch;
    private boolean douyinSwitch;
    private boolean paySwitch;
    private boolean adSwitch;
    /**
     * The underscored names differ in style from the camelCase ones. Keep each name exactly as it
     * is unless everything that fills this object changes with it.
     */
    private String guider_url;
    private String qq;
    private String vip_ziliao_url;
    private String weixin;
    private String soundServer;
    private String douyinDir;

    public boolean isWeixinSwitch() {
        return weixinSwitch;
    }

    public void setWeixinSwitch(boolean weixinSwitch) {
        this.weixinSwitch = weixinSwitch;
    }

    public boolean isDouyinSwitch() {
        return douyinSwitch;
    }

    public void setDouyinSwitch(boolean douyinSwitch) {
        this.douyinSwitch = douyinSwitch;
    }

    public boolean isPaySwitch() {
        return paySwitch;
    }

    public void setPaySwitch(boolean paySwitch) {
        this.paySwitch = paySwitch;
    }

    public boolean isAdSwitch() {
        return adSwitch;
    }

    public void setAdSwitch(boolean adSwitch) {
        this.adSwitch = adSwitch;
    }

    public String getGuider_url() {
        return guider_url;
    }

    public void setGuider_url(String guider_url) {
        this.guider_url = guider_url;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getVip_ziliao_url() {
        return vip_ziliao_url;
    }

    public void setVip_ziliao_url(String vip_ziliao_url) {
        this.vip_ziliao_url = vip_ziliao_url;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getSoundServer() {
        return soundServer;
    }

    public void setSoundServer(String soundServer) {
        this.soundServer = soundServer;
    }

    public String getDouyinDir() {
        return douyinDir;
    }

    public void setDouyinDir(String douyinDir) {
        this.douyinDir = douyinDir;
    }
}
