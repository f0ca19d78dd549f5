/*
 * Static helpers: one reports whether the device has a connected active network, and the others
 * open an address by handing an ACTION_VIEW intent to the given context, built from a constant or
 * from a constant prefix followed by a package name.
 */
package com.caldarix.tomatovampire.support;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * Network check and the links that the dialogs open, each as an ACTION_VIEW intent.
 */
public final class Utils {

	public static boolean checkNetworkStatus(Context context) {
		
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, which reads as offline here.
		return info != null && info.isConnected();
	}
	
	public static void startCaldaRixWebsite(Context context) {
		
		startSocialPageWebsite(context, DataForCaldaRixSupport.CALDARIX_WEBSITE);
	}
	
	/**
	 * The store's listing of the studio's apps.
	 */
	public static void startMarketSearchCaldaRix(Context context) {
		
		startSocialPageWebsite(context, DataForCaldaRixSupport.PLAYSTORE_MARKET);
	}
	
	public static void startSocialPageWebsite(Context context, String url) {
		
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
	
	public static void startMarketAppWebsite(Context context, String pkg) {
		
		// The package name is appended as is to the prefix.
		startSocialPageWebsite(context, DataForCaldaRixSupport.PLAYSTORE_APP_PAGE + pkg);
	}
	
	/**
	 * Only static members, so no instances.
	 */
	private Utils() {
		
	}
}
