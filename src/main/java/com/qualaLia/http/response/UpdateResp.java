/*
 * Response type for an update reply. Its nested data object holds the strings version, downloadUrl
 * and upgradeDesc and an int type, each with a getter and a setter.
 */
package com.qualaLia.http.response;

import com.google.gson.annotations.Expose;
import com.qualaLia.http.CommonResponse;

import java.io.Serializable;

public class UpdateResp extends CommonResponse {
    @Expose
    public DataBean data;

    /**
     * Serializable, so the update details can be put in an Intent extra. The primitive type stays
     * 0 when the reply omits it.
     */
    public static class DataBean implements Serializable {
        private String version;
        private String downloadUrl;
        private String upgradeDesc;
        private int type;

        public String getVersion() { return version; }
        public void setVersion(String version) { this.version = version; }
        public String getDownloadUrl() { return downloadUrl; }
        public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
        public String getUpgradeDesc() { return upgradeDesc; }
        public void setUpgradeDesc(String upgradeDesc) { this.upgradeDesc = upgradeDesc; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
    }
}
