/*
 * Describes an available app version: the version string, info text, a link, extra info, a second
 * link and a force-update flag, each read and written through plain accessors. The six-argument
 * constructor takes the values in field order, and toString prints all six.
 */
package com.zalralio.main.bean;

public class VersionBean {

    private String ver;
    private String info;
    private String link;
    private String exinfo;
    private String plink;
    /**
     * Primitive, so it is false after the no-argument constructor, unlike the string fields, which
     * start as null.
     */
    private boolean force_update;

    /**
     * Arguments follow the field declaration order exactly, ending with force_update.
     */
    public VersionBean(String ver, String info, String link, String exinfo, String plink, boolean force_update) {
        this.ver = ver;
        this.info = info;
        this.link = link;
        this.exinfo = exinfo;
        this.plink = plink;
        this.force_update = force_update;
    }

    public VersionBean() {
    }

    public String getExinfo() {
        return exinfo;
    }

    public String getInfo() {
        return info;
    }

    public String getLink() {
        return link;
    }

    public String getPlink() {
        return plink;
    }

    public String getVer() {
        return ver;
    }

    /**
     * The getter uses the boolean "is" prefix on the underscored field name, so serializers that
     * map by getter name see it as force_update.
     */
    public boolean isForce_update() {
        return force_update;
    }

    public void setExinfo(String exinfo) {
        this.exinfo = exinfo;
    }

    public void setForce_update(boolean force_update) {
        this.force_update = force_update;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPlink(String plink) {
        this.plink = plink;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    @Override
    public String toString() {
        return "VersionBean{" +
                "ver='" + ver + '\'' +
                ", info='" + info + '\'' +
                ", link='" + link + '\'' +
                ", exinfo='" + exinfo + '\'' +
                ", plink='" + plink + '\'' +
                ", force_update=" + force_update +
                '}';
    }
}
