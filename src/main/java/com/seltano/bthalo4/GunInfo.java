/*
 * Holds one gun's fields as strings. They are filled by chained with* setters that each return the
 * same object, as GunApplication does when it parses resources.
 */
package com.seltano.bthalo4;

public class GunInfo {
	private String category;
	private String name;
	private String fire;
	private String reload;
	private String empty;
	private String bullets;
	private String burstTime;
	
	//image
	private String image;
	
	
	public String getCategory() {
		return category;
	}
	public GunInfo withCategory(String category) {
		this.category = category;
		return this;
	}
	public String getName() {
		return name;
	}
	public GunInfo withName(String name) {
		this.name = name;
		return this;
	}
	public String getFire() {
		return fire;
	}
	public GunInfo withFire(String fire) {
		this.fire = fire;
		return this;
	}
	public String getReload() {
		return reload;
	}
	public GunInfo withReload(String reload) {
		this.reload = reload;
		return this;
	}
	public String getEmpty() {
		return empty;
	}
	public GunInfo withEmpty(String empty) {
		this.empty = empty;
		return this;
	}
	public String getImage() {
		return image;
	}
	public GunInfo withImage(String image) {
		this.image = image;
		return this;
	}
	/**
	 * Parses on every call, so an unset or non-numeric value throws NumberFormatException here
	 * rather than when it was stored. A negative value is kept, and GunViewActivity reads it as
	 * bullets spent per shot.
	 */
	public int getBurstTime() {
		return Integer.parseInt(burstTime);
	}
	public GunInfo withBurstTime(String burstTime) {
		this.burstTime = burstTime;
		return this;
	}
	public int getBullets() {
		return Integer.parseInt(bullets);
	}
	public GunInfo withBullets(String bullets) {
		this.bullets = bullets;
		return this;
	}
}
