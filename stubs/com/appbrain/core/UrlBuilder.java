// Stand-in for the ad SDK's click url parameters (not in the tree).
package com.appbrain.core;

final class UrlBuilder {
    private final ParamBuilder params = new ParamBuilder();
    private final StringBuilder url = new StringBuilder();

    void setCode(int code) {
        this.url.append("&code=").append(code);
    }

    void setInfo(String info) {
        this.url.append("&info=").append(info);
    }

    void setData(String data) {
        this.url.append("&data=").append(data);
    }

    @Override
    public String toString() {
        return this.url.toString();
    }
}
