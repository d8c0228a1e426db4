// Stand-in for the Tencent IM UI kit SessionProvider: the loaded session list.
package com.tencent.qcloud.uikit.business.session.model;

import java.util.ArrayList;
import java.util.List;

public class SessionProvider {
    private final List<SessionInfo> dataSource = new ArrayList<>();

    public List<SessionInfo> getDataSource() {
        return dataSource;
    }
}
