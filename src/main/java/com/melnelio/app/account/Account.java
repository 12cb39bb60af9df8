/*
 * Plain holder for a user's profile strings. Only the id has a getter, so the other private fields
 * are written through setters and read from outside only by field reflection, such as Gson
 * serialization.
 */
package com.melnelio.app.account;

public class Account {

	private String id;
	private String carType;
	private String sigNature;
	private String name;
	private String gender;
	private String mobileIdentifier;
	private String province;
	private String city;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public void setSigNature(String sigNature) {
		this.sigNature = sigNature;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setMobileIdentifier(String mobileIdentifier) {
		this.mobileIdentifier = mobileIdentifier;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
