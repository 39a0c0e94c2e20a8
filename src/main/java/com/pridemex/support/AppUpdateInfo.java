package com.pridemex.support;

/**
 * The newest app version that the launch API reports: where to get it, what it brings and
 * whether this version must update.
 */
public class AppUpdateInfo {
    private String url;
    private String version;
    private String info;
    private boolean forceUpdate;

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final void setInfo(String info) {
        this.info = info;
    }

    public final void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
