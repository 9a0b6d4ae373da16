package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Stand-in for firebase-common's FirebaseCommonRegistrar (not on the class path): its four
 * library-version extractors under their R8 names. a the target SDK, b the minimum SDK, c the
 * device kind ("tv", "watch", "auto", "embedded" or ""), d the installer package.
 */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {}

    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    public static String b(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(info.minSdkVersion) : "";
    }

    public static String c(Context context) {
        PackageManager pm = context.getPackageManager();
        if (pm.hasSystemFeature("android.hardware.type.television")) return "tv";
        if (pm.hasSystemFeature("android.hardware.type.watch")) return "watch";
        if (pm.hasSystemFeature("android.hardware.type.automotive")) return "auto";
        if (Build.VERSION.SDK_INT >= 26 && pm.hasSystemFeature("android.hardware.type.embedded")) return "embedded";
        return "";
    }

    @SuppressWarnings("deprecation")
    public static String d(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? installer.replace(' ', '_').replace('/', '_') : "";
    }
}
