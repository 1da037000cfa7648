/*
 * Holds one app's name, package name and install time as public Strings; unlike the other beans,
 * it is not Serializable.
 */
package com.pelrimex.zhijwxs.bean;

public class LocalAppBean {
    public String appName;//应用名称
    public String packageName;//包名
    public String InstallTime;//安装时间

    public LocalAppBean(String appName, String packageName, String installTime) {
        this.appName = appName;
        this.packageName = packageName;
        this.InstallTime = installTime;
    }
}
