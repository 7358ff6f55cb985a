/*
 * Describes an app version record returned by ApiService.getGrayAppVersion for a given platform:
 * version text, download url, md5, description, force and disable flags, dates and
 * lastForceVersion. It is a passive holder: nothing here compares versions or parses the date
 * strings, so any such logic lives with the callers.
 */
package com.bradetro.toothbrush.bean;

public class VersionBean {
    private String id;
    private String platform;
    /**
     * Held as text, so ordering versions needs the caller to split and compare the parts; a plain
     * string compare ranks "1.10" below "1.9".
     */
    private String version;
    private String desc;
    /**
     * Explicitly set to false, which is also Java's default, so an unset value reads as not
     * forced. Because the accessors are isForce and setForce, the bean property is named force,
     * not isForce.
     */
    private boolean isForce = false;
    private String url;
    private String effective_time;
    /**
     * Read through isIs_disable, so its bean property name is is_disable.
     */
    private boolean is_disable;
    private String created_date;
    private String updated_date;
    private String md5;
    /**
     * Stored as a String; no comparison against version happens in this class.
     */
    private String lastForceVersion;

    public String getCreated_date() {
        return created_date;
    }

    public String getDesc() {
        return desc;
    }

    public String getEffective_time() {
        return effective_time;
    }

    public String getId() {
        return id;
    }

    public String getLastForceVersion() {
        return lastForceVersion;
    }

    public String getMd5() {
        return md5;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForce() {
        return isForce;
    }

    public boolean isIs_disable() {
        return is_disable;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_disable(boolean is_disable) {
        this.is_disable = is_disable;
    }

    public void setLastForceVersion(String lastForceVersion) {
        this.lastForceVersion = lastForceVersion;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints ten of the twelve fields; md5 and lastForceVersion do not appear in the text.
        return "VersionBean{" +
                "id='" + id + '\'' +
                ", platform='" + platform + '\'' +
                ", version='" + version + '\'' +
                ", desc='" + desc + '\'' +
                ", isForce=" + isForce +
                ", url='" + url + '\'' +
                ", effective_time='" + effective_time + '\'' +
                ", is_disable=" + is_disable +
                ", created_date='" + created_date + '\'' +
                ", updated_date='" + updated_date + '\'' +
                '}';
    }
}
