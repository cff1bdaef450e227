// Stand-in for OpenInstall (com.fm.openinstall.model.AppData): the channel and the JSON
// parameters an install was attributed with.
package com.fm.openinstall.model;

public class AppData {

    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
