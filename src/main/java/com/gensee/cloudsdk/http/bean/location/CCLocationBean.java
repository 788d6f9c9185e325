package com.gensee.cloudsdk.http.bean.location;

import java.util.List;

/**
 * Answer of the location lookup: the address of each server, by type.
 */
public class CCLocationBean {
    /**
     * Null when absent. Entries are told apart by ServerAddress.getType, not by their position.
     */
    private List<ServerAddress> serverAddress;

    public List<ServerAddress> getServerAddress() {
        return serverAddress;
    }
}
