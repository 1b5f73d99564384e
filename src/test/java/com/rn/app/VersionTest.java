/*
 * Tests the upgrade flow. The main and upgrade screens compare the installed package with the
 * backend's newest version and offer an upgrade dialog. They then download the APK, check its
 * signer against the installed app's, and hand it to the system installer before ending the
 * process. Robolectric cannot read an archive, so the shadow package manager is given the
 * installed info (version 1, RELEASE signer) and the archive's info under the download path.
 * Dialogs are picked out of ShadowDialog's shown list by their content. installer() turns the
 * process exit into an exception so the test outlives it.
 */
package com.rn.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.os.Environment;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rn.app.config.ConfigInfo;
import com.rn.app.home.activity.MainActivity;
import com.rn.app.me.activity.VersionUpgradeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VersionTest extends AppTest {

    /**
     * Only equality of these bytes matters: the installed app and a good archive carry this
     * signature, and anything else counts as another key.
     */
    private static final Signature RELEASE = new Signature(new byte[]{1, 2, 3});
    /**
     * packageArchive registers info under this file's absolute path, so both refer to the same
     * download target.
     */
    private final File apk = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");

    @Before
    public void device() throws Exception {
        StartTest.newProcess();
        // A mounted card whose root is the one ConfigInfo took when it was first loaded in this JVM.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The storage root becomes DOWNLOAD_PATH's grandparent; for a DOWNLOAD_PATH of R/a/b the
        // root is R.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(ConfigInfo.DOWNLOAD_PATH).getParent().getParent());
        // Granted for every test; the refused-permission test revokes it afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Installed version code 1 is below the archive's 2, so an upgrade is on offer until a
        // test installs 2.
        installed(1, "1.0.0");
        // Location off: the home page loads at once for its default place.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    @Test
    public void mainOffersTheNewerVersionAndHandsTheDownloadedApkToTheInstaller() throws Exception {
        // A one-byte file sits where the download goes. Its absence before the tap shows the old
        // file was removed, and the length check in assertInstalls tells the new download from it.
        packageArchive(RELEASE);
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{0});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page's answer asks for the version check.
        Dialog upgrade = awaitUpgradeDialog();
        assertEquals("发现新版本 V1.1.0", text(upgrade, R.id.tv_version_of));
        assertFalse("the old package is deleted first", apk.exists());

        // Tapping 更新 starts the download, which ends in an install start and a process exit.
        Intent install = installer(main, upgrade);
        // Read after the exit, the progress shows the download ran to 100.
        assertEquals(100, downloadDialog().getCurrentProgress());
        assertInstalls(install);
    }

    @Test
    public void aPackageSignedByAnotherKeyIsDeletedAndNotInstalled() {
        // Same package and version, but another signer: the screen must delete the file and report
        // failure.
        packageArchive(new Signature(new byte[]{9}));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitUpgradeDialog().findViewById(R.id.bt_upgrade).performClick();
        // Lets the download and its signature check finish before the file and dialog are looked
        // at.
        awaitAnswers();
        assertFalse(apk.exists());
        assertEquals("下载失败...", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void refusedStoragePermissionLeavesNoProgressDialogUp() {
        packageArchive(RELEASE);
        // Revoked after device() granted it, so the upgrade tap meets a refused storage
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitUpgradeDialog().findViewById(R.id.bt_upgrade).performClick();
        // downloadDialog throws when no progress dialog was ever shown, so this proves one opened
        // and was closed again.
        assertFalse(downloadDialog().isShowing());
        assertEquals("下载失败,请授予读写权限", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void upgradeScreenFindsTheNewVersionThenNothingNewOnceInstalled() throws Exception {
        packageArchive(RELEASE);
        VersionUpgradeActivity screen = Robolectric.buildActivity(VersionUpgradeActivity.class).setup().get();
        awaitAnswers();
        // The installed 1.0.0 shows, and tv_off reads 开启 while a newer version waits.
        assertEquals("Android 1.0.0", text(screen, R.id.tv_number));
        assertEquals("开启", text(screen, R.id.tv_off));
        assertEquals("有新的版本了 。", text(screen, R.id.tv_narrate));
        screen.findViewById(R.id.tv_off).performClick();
        // Here tv_off opens the same upgrade dialog, and the exit-catching tap yields the install
        // intent.
        assertInstalls(installer(screen, awaitUpgradeDialog()));

        // The installed version now matches the newest one offered, so the second screen finds
        // nothing newer.
        installed(2, "1.1.0");
        // Clears the shown-dialog record, so upgradeDialog cannot find the first screen's dialog.
        ShadowDialog.reset();
        VersionUpgradeActivity same = Robolectric.buildActivity(VersionUpgradeActivity.class).setup().get();
        awaitAnswers();
        assertEquals("关闭", text(same, R.id.tv_off));
        assertEquals("您的软件是最新版本 。", text(same, R.id.tv_narrate));
        same.findViewById(R.id.tv_off).performClick();
        awaitAnswers();
        // With nothing newer, tapping tv_off opens no upgrade dialog.
        assertNull(upgradeDialog());
    }

    /**
     * Edits the shadow's own PackageInfo for this app in place, so later reads of the installed
     * version see these values.
     */
    private static void installed(int versionCode, String versionName) {
        PackageInfo app = pm().getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        app.versionCode = versionCode;
        app.versionName = versionName;
        app.signatures = new Signature[]{RELEASE};
    }

    /**
     * What the package parser reads from the downloaded file: Robolectric cannot read an archive's signatures.
     */
    private void packageArchive(Signature signer) {
        // Package name and version code 2 are the same in every test; only the signer changes.
        PackageInfo archive = new PackageInfo();
        archive.packageName = RuntimeEnvironment.getApplication().getPackageName();
        archive.versionCode = 2;
        archive.signatures = new Signature[]{signer};
        pm().setPackageArchiveInfo(apk.getAbsolutePath(), archive);
    }

    private static ShadowPackageManager pm() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    private static Dialog awaitUpgradeDialog() {
        await(() -> upgradeDialog() != null);
        return upgradeDialog();
    }

    private static Dialog upgradeDialog() {
        // The upgrade dialog is the showing one that contains bt_upgrade; null when none is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.bt_upgrade) != null) return d;
        }
        return null;
    }

    private static MaterialDialog downloadDialog() {
        // The download dialog is the MaterialDialog with a progress bar, returned even after it
        // closes so callers can check isShowing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog && ((MaterialDialog) d).getProgressBar() != null) return (MaterialDialog) d;
        }
        throw new AssertionError("no download dialog");
    }

    /** Taps 更新 and returns what the screen started before it ended the process. */
    private static Intent installer(Activity screen, Dialog upgrade) {
        // Saved so the finally block restores it; a manager left throwing on exit would also block
        // the runner's own exits.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other check passes, so only the exit is intercepted.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // System.exit in the upgrade code becomes this exception, which unwinds to the
                // catch below while the JVM keeps running.
                throw new SecurityException("exit");
            }
        });
        try {
            upgrade.findViewById(R.id.bt_upgrade).performClick();
            // A condition that is never true: the wait is meant to be cut off by the exit's
            // SecurityException.
            await(() -> false);
        } catch (SecurityException e) {
            // The screen was already finishing when the exit was called.
            assertTrue(screen.isFinishing());
        } finally {
            System.setSecurityManager(before);
        }
        // The start recorded before the exit is the install intent.
        return shadowOf(screen).getNextStartedActivity();
    }

    private void assertInstalls(Intent install) throws Exception {
        // The installer is given a content URI from the com.rn.app.fileProvider authority with
        // read permission granted, since it reads the file from another app.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.rn.app.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The URI path is /external/ plus the APK's path under the storage root; for root R and
        // R/a/b/app.apk it is /external/a/b/app.apk.
        assertEquals("/external/" + Paths.get(Environment.getExternalStorageDirectory().getPath()).relativize(apk.toPath()),
                install.getData().getPath());
        // Longer than the one byte planted earlier, so the download replaced it.
        assertTrue(apk.length() > 1);
    }

    private static String text(Object in, int id) {
        // Looks the view up in a Dialog, or else in an Activity; any other argument fails the
        // cast.
        return ((TextView) (in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((Activity) in).findViewById(id))).getText().toString();
    }
}
