package com.ixsalin.iptv.android.database;

import static org.junit.Assert.assertEquals;

import com.ixsalin.iptv.android.AppTestCase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import org.junit.Test;

public class AppDatabaseTest extends AppTestCase {

    @Test
    public void getConnectionIdFindsTheRowInsertConnectionWrote() {
        ConnectionInfoModel first = savedConnection("Home", "http://a");
        ConnectionInfoModel second = savedConnection("Home", "http://b");
        assertEquals(first.getId(), db().getConnectionId("Home", "http://a"));
        assertEquals(second.getId(), db().getConnectionId("Home", "http://b"));
        assertEquals(-1, db().getConnectionId("Away", "http://a"));
    }
}
