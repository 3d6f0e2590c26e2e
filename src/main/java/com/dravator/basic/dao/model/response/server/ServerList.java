/*
 * Holds a single list of ServerItem entries under the field topList.
 */
package com.dravator.basic.dao.model.response.server;

import java.util.List;

public class ServerList {
    public List<ServerItem> topList;
}
