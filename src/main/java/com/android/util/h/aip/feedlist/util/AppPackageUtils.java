/*
 * Static helpers over PackageManager and the file system. They read this app's label, package
 * name, version and icon, check whether other packages exist, read the label, icon and package
 * info of an APK file on disk, and list the files under a directory tree in FileComparator order.
 * The package lookups catch NameNotFoundException and fall back to null or false, except
 * getVersionCode, which falls back to a fixed string.
 */
package com.android.util.h.aip.feedlist.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppPackageUtils {

	public static String getAppName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
			// loadLabel returns a CharSequence, so toString() is needed for the String result.
			return info.applicationInfo.loadLabel(packageManager).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Adds every regular file below path, at any depth, to collectFiles and returns that same
	 * list; directories themselves are never added. It returns null when path does not exist, and
	 * returns the list unchanged when path is a plain file or cannot be listed.
	 */
	public static List<File> collectFiles(final String path, final List<File> collectFiles) {
		if (!fileExists(path)) {
			return null;
		}

		final File directory = new File(path);
		if (directory.isDirectory()) {
			final File[] files = directory.listFiles();
			if (files == null) {
				return collectFiles;
			}
			for (File file : files) {
				if (file.isDirectory()) {
					// The recursive return value is dropped because results go straight into the
					// shared list.
					collectFiles(file.getAbsolutePath(), collectFiles);
				} else {
					collectFiles.add(file);
				}
			}
		}
		return collectFiles;
	}

	/**
	 * 判断是否安装App
	 */
	public static boolean isPackageInstalled(final Context context, final String packageName) {
		// A null context or an empty name gives false without querying PackageManager.
		if (null == context || TextUtils.isEmpty(packageName)) {
			return false;
		}
		try {
			// GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled but kept their
			// data directory, and those count as installed here.
			context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return false;
	}


	/**
	 * 判断某个文件是否为系统App
	 */
	public static boolean isSystemApp(ApplicationInfo info) {
		String filePath = info.sourceDir;
		if (filePath == null) {
			return false;
		}
		// This is a plain substring test on the source path: "/system/app/X/X.apk" gives true, and
		// a path under /data/app gives false.
		if (filePath.contains("/system/")) {
			return true;
		}
		return false;
	}

	public static boolean fileExists(String filepath) {
		File file = new File(filepath);
		return file.exists();
	}

	/**
	 * Returns null when the file is missing or PackageManager cannot parse it as a package.
	 */
	public static Bitmap getArchiveIcon(final Context context, final String apkPath) {
		if (fileExists(apkPath)) {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageArchiveInfo(apkPath,
					PackageManager.GET_ACTIVITIES);
			ApplicationInfo appInfo = null;
			if (info != null) {
				appInfo = info.applicationInfo;
			}
			if (appInfo != null) {
				// Pointing both source dirs at the archive lets PackageManager load the icon from
				// the APK file itself.
				appInfo.sourceDir = apkPath;
				appInfo.publicSourceDir = apkPath;
				Drawable icon = manager.getApplicationIcon(appInfo);
				return toBitmap(icon);
			}
		}
		return null;
	}


	public static String getPackageName(Context context) {

		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
			return info.applicationInfo.packageName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Returns null for a missing path; the sort runs only when at least one file was collected.
	 */
	public static List<File> listFilesSorted(final String realTmpPath) {
		if (!fileExists(realTmpPath)) {
			return null;
		}
		List<File> files = AppPackageUtils.collectFiles(realTmpPath, new ArrayList<File>());
		if (null != files && files.size() > 0) {
			Collections.sort(files, new FileComparator());
		}
		return files;
	}


	/**
	 * Static synchronized, so icon loads from different threads run one at a time on the class
	 * lock.
	 */
	public static synchronized Bitmap getAppIcon(final Context context) {

		PackageManager packageManager = context.getApplicationContext().getPackageManager();
		try {
			ApplicationInfo appInfo = packageManager.getApplicationInfo(
					context.getPackageName(), 0);
			Drawable drawable = packageManager.getApplicationIcon(appInfo);
			return toBitmap(drawable);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A bitmap icon as it is; any other drawable (adaptive, vector) drawn at its own size.
	 */
	private static Bitmap toBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Math.max(1, ...) is needed because drawables without an intrinsic size report -1, and
		// createBitmap rejects sizes below 1; such a drawable becomes a 1 by 1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
				Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}


	public static String getArchiveLabel(final Context context, String filePath) {
		String label = null;
		if (fileExists(filePath)) {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageArchiveInfo(filePath,
					PackageManager.GET_ACTIVITIES);
			ApplicationInfo appInfo = null;
			if (info != null) {
				appInfo = info.applicationInfo;
			}
			if (appInfo != null) {
				// Same archive-path setup as getArchiveIcon, so the label comes from the APK's
				// resources.
				appInfo.sourceDir = filePath;
				appInfo.publicSourceDir = filePath;
				label = (String) appInfo.loadLabel(manager);
			}
		}
		return label;
	}

	public static Intent getLaunchIntent(final Context context, final String appPackageName) {
		return context.getPackageManager().getLaunchIntentForPackage(appPackageName);
	}


	public static String getVersionCode(Context context) {
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
			// Returns the integer version code as text; when the lookup fails, the fallback is
			// "1.0.0".
			return String.valueOf(info.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return "1.0.0";
	}

	public static PackageInfo getArchiveInfo(final Context context, final String filePath) {
		// Any exception is caught here, not just NameNotFoundException, and leads to null.
		try{
			if (fileExists(filePath)) {
				PackageManager manager = context.getPackageManager();
				PackageInfo info = manager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
				if(info != null){
					return info;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}

		return null;
	}

	public static String getVersionName(Context context){
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
			return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean isPackageMatching(final Context context,final String packageName){
		if (null == context || TextUtils.isEmpty(packageName)) {
			return false;
		}
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo info = packageManager.getPackageInfo(packageName, 0);
			// The name in the returned info is compared exactly with the requested one.
			if(packageName.equals(info.packageName)){
				return true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean hasPackageInfo(Context context, String packageName) {
		PackageManager packageManager = context.getPackageManager();
		try {
			// Only a non-null result matters; an unknown package gives false.
			return packageManager.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES) != null;
		} catch (PackageManager.NameNotFoundException ex) {
			return false;
		}
	}


}
