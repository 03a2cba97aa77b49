/*
 * Describes one placement: the code id and size are fixed at construction, while the floor stays
 * mutable.
 */
package com.android.util.h.aip.core.model;

import com.android.util.h.api.feedlist.AdSize;

/**
 * One ad slot: the network's code id (placement id), the ad size, and the ECPM floor an ad must
 * reach to be handed on (0, the default, takes every ad).
 */
public class AdSlot {

	private final String codeId;
	private final AdSize adSize;
	/**
	 * Stays at Java's default 0 until setEcpmFloor is called. AdHandler compares a parsed ECPM
	 * against it with >=, so a level of "0" still passes a floor of 0.
	 */
	private int ecpmFloor;

	public AdSlot(String codeId, AdSize adSize) {
		this.codeId = codeId;
		this.adSize = adSize;
	}

	public String getCodeId() {
		return codeId;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public int getEcpmFloor() {
		return ecpmFloor;
	}

	public void setEcpmFloor(int ecpmFloor) {
		this.ecpmFloor = ecpmFloor;
	}
}
