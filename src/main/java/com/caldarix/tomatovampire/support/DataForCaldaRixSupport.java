/*
 * Holds the fixed strings the support dialogs read: package names of related apps, an action name,
 * web and social page URLs, store listing URLs and a language code. Every field is public static
 * final and set to a literal. That makes each a compile-time constant, which callers get as a copy
 * of the value at build time. Changing one therefore needs the callers rebuilt.
 */
package com.caldarix.tomatovampire.support;

public final class DataForCaldaRixSupport {

	
	//APPLICATION PACKAGES
	
	public final static String MYPRAYERS_PKG = "com.caldarix.prayer";
	/**
	 * Package names are kept as full literals. BURNINGBRAINGAMES_PKG starts with a different
	 * top-level prefix from the others, so they cannot be built from one shared prefix.
	 */
	public final static String MANOMTRSOCIAL_PKG = "com.caldarix.manomtrsocial";
	public final static String LIGHTMYHEART_PKG = "com.caldarix.lightmyheart";
	public final static String STYLEESILHOUETTES_PKG = "com.caldarix.styleesilhouettes";
	public final static String CAVELITTERAM_PKG = "com.caldarix.cavelitteramadv";
	public final static String NEONBLOX_PKG = "com.caldarix.neonblox";
	public final static String CARZZLE_PKG = "com.caldarix.carzzle";
	public final static String BURNINGBRAINGAMES_PKG = "it.caldarix.burningbraingames";
	
	public final static String ADV_ACTION = "ADV_ACTION";
	
	//WEB PAGE
	public final static String CALDARIX_WEBSITE = "https://social.example/website";
	/**
	 * Read by the three CaldaRixSupport dialogs that offer the studio social page:
	 * startCaldaRixDialog, startCaldaRixMultipleChoices and startMenuDialog, the last one on two
	 * rows.
	 */
	public final static String MASSIVE_SOCIAL_PAGE = "https://www.facebook.com/SampleStudio";
	public final static String MYPRAYERS_SOCIAL_PAGE = "https://www.facebook.com/SamplePrayersApp";
	public final static String LIGHTMYHEART_SOCIAL_PAGE = "https://www.facebook.com/SampleHeartsApp";
	public final static String STYLEESILHOUETTES_SOCIAL_PAGE = "https://www.facebook.com/SampleSilhouettesApp";
	public final static String CAVELITTERAM_SOCIAL_PAGE = "https://www.facebook.com/SampleCaveApp";
	public final static String NEONBLOX_SOCIAL_PAGE = "https://www.facebook.com/SampleBloxApp";
	public final static String TOMATOVAMPIREGAME_SOCIAL_PAGE = "https://www.facebook.com/SampleVampireGame";
	public final static String MANOMTR_SOCIAL_PAGE = "https://www.facebook.com/SampleMeterApp";
	/**
	 * Mobile-site form of the page above, held as its own constant so either form can be chosen by
	 * name.
	 */
	public final static String MANOMTR_MOBILE_SOCIAL_PAGE = "https://m.facebook.com/SampleMeterApp";
	public final static String TWITTER_MOBILE_SOCIAL_PAGE = "https://twitter.com/sampledev/sampleapp";
	public final static String BURNINGBRAINGAMES_SOCIAL_PAGE = "https://www.facebook.com/SampleBrainGames";
	
	//MARKETS LINK
	
	public final static String PLAYSTORE_MARKET = "https://play.google.com/store/apps/developer?id=Sample+Studio";
	/**
	 * Passed as is to startSocialPageWebsite by startMarketsDialog for row 1. Its query string is
	 * already percent-encoded, so it must not be encoded again.
	 */
	public final static String AMAZON_MARKET = "http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Sample%20Studio&node=2350149011";
	/**
	 * The store page of one app: its package name follows.
	 */
	public final static String PLAYSTORE_APP_PAGE = "https://social.example/store/apps/details?id=";
	/**
	 * Used for row 2 of startMarketsDialog; like the other market links, it is a full URL opened
	 * through startSocialPageWebsite.
	 */
	public final static String SAMSUNG_MARKET = "http://apps.samsung.com/venus/topApps/getSellerList.as?sellerId=sampleseller";
	
	public final static String LANG_EN = "en";
	
	
	/**
	 * Private constructor, so this constant holder cannot be created as an object.
	 */
	private DataForCaldaRixSupport(){
		
	}
	
}
