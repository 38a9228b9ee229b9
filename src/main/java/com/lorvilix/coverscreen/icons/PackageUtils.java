package com.lorvilix.coverscreen.icons;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Util for package operation
 */
public final class PackageUtils {
	private static PackageUtils instance;

	private PackageUtils() {
	}

	public static PackageUtils getInstance() {
		if (instance == null) {
			instance = new PackageUtils();
		}
		return instance;
	}

	/**
	 * return all user packages, excluding system packages
	 * 
	 * @param ctx
	 *            Context
	 * @param sign
	 *            not used
	 * @return comma separated user package names
	 */
	public static String getInstalledUserPackages(final Context ctx,
			final boolean sign) {
		// Each name is prefixed with a comma, and the first comma is cut at the end. Example:
		// ",a,b" becomes "a,b".
		StringBuffer result = new StringBuffer();
		PackageManager pm = ctx.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {// user packages
				result.append(",");
				result.append(packageInfo.packageName);
			}
		}
		// With no user packages the buffer is empty and substring(1) throws
		// StringIndexOutOfBoundsException.
		return result.toString().substring(1);
	}

	public static boolean isPackageInstalled(Context ctx, final String pkgName) {
		if (StringUtils.isEmpty(pkgName))
			return false;

		boolean found = true;
		try {
			// Returns true as soon as the lookup succeeds. GET_ACTIVITIES adds activity info, which
			// is not used here.
			ctx.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			found = false;
		}
		return found;
	}
}
