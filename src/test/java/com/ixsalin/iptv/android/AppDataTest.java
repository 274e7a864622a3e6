/*
 * Exercises app data helpers in isolation: the remote config as it is stored as Gson JSON in
 * preferences and read back, `UtilMethods` date and URL normalizing, and the `Parcelable` round
 * trip of two models inside an `Intent`. Each test calls the static entry points directly, with no
 * activity, and relies on the `AppTestCase` teardown to clear the database singleton between
 * tests. The date test changes the JVM default zone and puts it back itself.
 */
package com.ixsalin.iptv.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.DnsModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

public class AppDataTest extends AppTestCase {

    /** getRemoteConfig reads the saved config, or the shipped default when none is saved. */
    @Test
    public void savedConfigWithDnsListReadsBackThroughGetRemoteConfig() {
        // With nothing saved yet, these assertions pin the current default values, a local config
        // URL and an empty DNS list, so editing the default config changes what this test expects.
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        assertEquals("http://127.0.0.1:8080/config", config.getMain_config_url());
        assertTrue(config.getDnsArray().isEmpty());

        config.setDnsArray(new ArrayList<>(Collections.singletonList(
                new DnsModel.Builder().withDnsTitle("Main").withUrl("http://dns.example").build())));
        // The JSON written here is what the next `getRemoteConfig` call parses, so the DNS entry
        // must survive Gson serialization; the about_name check shows that fields not edited come
        // through too.
        MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(config));

        RemoteConfigModel saved = MyApplication.getRemoteConfig();
        assertEquals(1, saved.getDnsArray().size());
        assertEquals("Main", saved.getDnsArray().get(0).getDns_title());
        assertEquals("http://dns.example", saved.getDnsArray().get(0).getUrl());
        assertEquals("IPTV", saved.getAbout_name());
    }

    /** The portal's exp date is read in UTC whatever the device zone; other text gives 0. */
    @Test
    public void parseDateToMillisReadsThePortalExpiryInUtc() {
        TimeZone zone = TimeZone.getDefault();
        // Kolkata sits at UTC+5:30, a non-zero, non-whole-hour offset, so a parse done in the
        // device zone would land 5.5 hours away from the `Instant.parse` value.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // `Z` and `.000000` are quoted literals in this pattern, so the pattern itself carries
            // no zone; reading in UTC has to come from `parseDateToMillis`.
            String pattern = "yyyy-MM-dd'T'HH:mm:ss.000000'Z'";
            assertEquals(Instant.parse("2030-01-02T03:04:05Z").toEpochMilli(),
                    UtilMethods.parseDateToMillis("2030-01-02T03:04:05.000000Z", pattern));
            // Text that does not fit the pattern yields 0 instead of an exception.
            assertEquals(0, UtilMethods.parseDateToMillis("02/01/2030", pattern));
        } finally {
            // Restored in finally so that a failed assertion cannot leave the Kolkata zone set for
            // later tests in the same JVM.
            TimeZone.setDefault(zone);
        }
    }

    /** normalizeUrl trims the URL and drops all trailing slashes. */
    @Test
    public void normalizeUrlTrimsAndDropsTrailingSlashes() {
        // The slashes only reach the end after the trailing space and newline are trimmed, so this
        // expected value needs trimming to happen before the slashes are stripped.
        assertEquals("http://host:80/c", UtilMethods.normalizeUrl("  http://host:80/c// \n"));
    }

    /** normalizeDate gives the pattern the list sorts parse back; other text stays as it is. */
    @Test
    public void normalizeDateRoundTripsWithTheSortPattern() throws Exception {
        // Surrounding spaces are dropped and the digits are read as epoch seconds, so 1700000005 s
        // must parse back to 1700000005000 ms. The parse uses the default zone and locale, so the
        // millis match only if `normalizeDate` formats with the same ones.
        String date = UtilMethods.normalizeDate(" 1700000005 ");
        assertEquals(1700000005000L,
                new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault()).parse(date).getTime());
        // Text that is not a bare number comes back unchanged, spacing included.
        assertEquals("2024-01-01 10:00", UtilMethods.normalizeDate("2024-01-01 10:00"));
    }

    /** A playlist and a reminder keep every field when carried in an Intent. */
    @Test
    public void modelsSurviveTheParcelOfAnIntent() {
        // Most fields get a non-default value, so a field lost in `writeToParcel` or
        // `createFromParcel` shows up as a JSON difference below.
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setId(11);
        connection.setFriendly_name("Home");
        connection.setType("onestream");
        connection.setDomain_url("http://a");
        connection.setUsername("user");
        connection.setPassword("pass");
        connection.setEpg_mode("mode");
        connection.setEpg_offset("+1");
        connection.setGroup_channel_numbering("grouped");
        connection.setOnline(true);
        connection.setExpire_date(1900000000L);
        connection.setOneStream(false);
        connection.setOneStreamToken("token");
        connection.setIs_default_login_profile(true);
        LiveChannelModelforsc reminder = new LiveChannelModelforsc();
        reminder.setUid(3);
        reminder.setConnection_id(11);
        reminder.setName("News");
        reminder.setStream_id("42");
        reminder.setProgramme_title("Evening");
        reminder.setStart_time(1000L);
        reminder.setEnd_time(2000L);

        Parcel parcel = Parcel.obtain();
        // Writing the whole `Intent` into a `Parcel` and reading a new one back pushes both extras
        // through their `Parcelable` code, which a plain `Bundle` put and get would not do.
        new Intent().putExtra("connection", connection).putExtra("reminder", reminder).writeToParcel(parcel, 0);
        // The read must start at the beginning of the data just written.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without the test class loader the unparcelled extras cannot find the app's model
        // classes.
        received.setExtrasClassLoader(getClass().getClassLoader());

        Gson gson = new Gson();
        // Comparing Gson JSON checks every serialized field at once, without relying on `equals`
        // in the models.
        assertEquals(gson.toJson(connection),
                gson.toJson(received.getParcelableExtra("connection", ConnectionInfoModel.class)));
        assertEquals(gson.toJson(reminder),
                gson.toJson(received.getParcelableExtra("reminder", LiveChannelModelforsc.class)));
    }
}
