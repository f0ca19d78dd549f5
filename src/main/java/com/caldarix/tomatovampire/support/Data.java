package com.caldarix.tomatovampire.support;

public final class Data {

	
	public final static int MIN_SDK_INT = 9;
	
	
	//trophie system
	public final static String medaille_save = "tmt_medaille_save";
	public final static String medaille_key = "tmt_medaille_key";
	
	//Volume
	public static float volume = Data.DEFAULT_VOLUME;
	/**
	 * This is a compile-time constant, so volume above can use it even though it is declared
	 * later.
	 */
	public final static float DEFAULT_VOLUME = 0.3f;
	
	private Data(){
		//private cosnstruction in order to not be instantiated
	}
	
}
