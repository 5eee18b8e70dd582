/*
 * View object for a user whose fields are all strings, converted to and from the persisted user by
 * three static transferUser overloads. Both single-object overloads swap naming: the persisted
 * name pairs with userName and fullName with name. Extension values come from the ExtProperty
 * parent, and conversion carries only the "ext" key. Several fields map one way only, so a round
 * trip through both overloads does not reproduce every value.
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garronia.pi6000.framework.util.DateUtil;
import com.garronia.pi6000.framework.util.StringUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Jackson skips incoming JSON properties that have no matching field instead of failing
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User extends ExtProperty {

	/**
	 * Fixed serialization version id; changing it makes forms serialized before the change
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	private String id;

	private String baseOrgId;

	private String name;

	private String userName;

	/**
	 * Written back as status 1 only when exactly "1"; null or any other text, such as "2", becomes
	 * 0.
	 */
	private String state;

	private String unicode;

	/**
	 * Filled from the persisted phone, and it is the only one of mobile and telephoneNumber
	 * written back to phone.
	 */
	private String mobile;

	private String email;

	private String isCached;

	private String dispOrder;

	private String config;

	private String dataId;

	private String sysMark;

	/**
	 * Must be a zero-padded date such as "2024-05-01", because conversion appends a midnight time
	 * and parses it with Timestamp.valueOf, which throws IllegalArgumentException on other shapes.
	 */
	private String startUsefulLife;

	private String endUsefulLife;

	private String spell;

	private String isSyncToSap;

	/**
	 * Copied to the persisted number, and its blankness also chooses the persisted type (blank
	 * gives 1, otherwise 0).
	 */
	private String sapHrCode;

	private String employFormId;

	private String employNatureId;

	private String employCategoryId;

	private String title;

	private String maritalStatusId;

	/**
	 * Set only from the persisted birth, formatted by DateUtil.formatShortTime; it is never
	 * written back.
	 */
	private String birthDate;

	private String birthPlace;

	/**
	 * Only "1" becomes persisted sex 1; any other non-empty text becomes 0, and null or empty
	 * leaves sex unset.
	 */
	private String sexCode;

	private String givenName;

	private String formerName;

	private String homePostalAddress;

	private String homePostalCode;

	private String homePhone;

	private String postalAddress;

	private String postalCode;

	private String fax;

	private String telephoneNumber;

	/**
	 * Written to the persisted card field, but not filled when converting from the persisted user.
	 */
	private String privateIdentityId;

	private String nationCode;

	private String remark;

	private String nativePlace;

	private String orgAnisationName;

	private String photo;

	/**
	 * Copied unchanged to and from the persisted pwd field.
	 */
	private String password;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBaseOrgId() {
		return baseOrgId;
	}

	public void setBaseOrgId(String baseOrgId) {
		this.baseOrgId = baseOrgId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getUnicode() {
		return unicode;
	}

	public void setUnicode(String unicode) {
		this.unicode = unicode;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIsCached() {
		return isCached;
	}

	public void setIsCached(String isCached) {
		this.isCached = isCached;
	}

	public String getDispOrder() {
		return dispOrder;
	}

	public void setDispOrder(String dispOrder) {
		this.dispOrder = dispOrder;
	}

	public String getConfig() {
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public String getSysMark() {
		return sysMark;
	}

	public void setSysMark(String sysMark) {
		this.sysMark = sysMark;
	}

	public String getStartUsefulLife() {
		return startUsefulLife;
	}

	public void setStartUsefulLife(String startUsefulLife) {
		this.startUsefulLife = startUsefulLife;
	}

	public String getEndUsefulLife() {
		return endUsefulLife;
	}

	public void setEndUsefulLife(String endUsefulLife) {
		this.endUsefulLife = endUsefulLife;
	}

	public String getSpell() {
		return spell;
	}

	public void setSpell(String spell) {
		this.spell = spell;
	}

	public String getIsSyncToSap() {
		return isSyncToSap;
	}

	public void setIsSyncToSap(String isSyncToSap) {
		this.isSyncToSap = isSyncToSap;
	}

	public String getSapHrCode() {
		return sapHrCode;
	}

	public void setSapHrCode(String sapHrCode) {
		this.sapHrCode = sapHrCode;
	}

	public String getEmployFormId() {
		return employFormId;
	}

	public void setEmployFormId(String employFormId) {
		this.employFormId = employFormId;
	}

	public String getEmployNatureId() {
		return employNatureId;
	}

	public void setEmployNatureId(String employNatureId) {
		this.employNatureId = employNatureId;
	}

	public String getEmployCategoryId() {
		return employCategoryId;
	}

	public void setEmployCategoryId(String employCategoryId) {
		this.employCategoryId = employCategoryId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMaritalStatusId() {
		return maritalStatusId;
	}

	public void setMaritalStatusId(String maritalStatusId) {
		this.maritalStatusId = maritalStatusId;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public void setBirthPlace(String birthPlace) {
		this.birthPlace = birthPlace;
	}

	public String getSexCode() {
		return sexCode;
	}

	public void setSexCode(String sexCode) {
		this.sexCode = sexCode;
	}

	public String getGivenName() {
		return givenName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public String getFormerName() {
		return formerName;
	}

	public void setFormerName(String formerName) {
		this.formerName = formerName;
	}

	public String getHomePostalAddress() {
		return homePostalAddress;
	}

	public void setHomePostalAddress(String homePostalAddress) {
		this.homePostalAddress = homePostalAddress;
	}

	public String getHomePostalCode() {
		return homePostalCode;
	}

	public void setHomePostalCode(String homePostalCode) {
		this.homePostalCode = homePostalCode;
	}

	public String getHomePhone() {
		return homePhone;
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public String getPostalAddress() {
		return postalAddress;
	}

	public void setPostalAddress(String postalAddress) {
		this.postalAddress = postalAddress;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getTelephoneNumber() {
		return telephoneNumber;
	}

	public void setTelephoneNumber(String telephoneNumber) {
		this.telephoneNumber = telephoneNumber;
	}

	public String getPrivateIdentityId() {
		return privateIdentityId;
	}

	public void setPrivateIdentityId(String privateIdentityId) {
		this.privateIdentityId = privateIdentityId;
	}

	public String getNationCode() {
		return nationCode;
	}

	public void setNationCode(String nationCode) {
		this.nationCode = nationCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getNativePlace() {
		return nativePlace;
	}

	public void setNativePlace(String nativePlace) {
		this.nativePlace = nativePlace;
	}

	public String getOrgAnisationName() {
		return orgAnisationName;
	}

	public void setOrgAnisationName(String orgAnisationName) {
		this.orgAnisationName = orgAnisationName;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Maps a persisted user to this view object. A null input gives null. The persisted name (login
	 * name) goes to userName, and the persisted fullName goes to name. Only the listed fields are copied.
	 */
	public static User transferUser(com.garronia.pi6000.ua.po.User user) {
		if (user == null)
			return null;
		User vo = new User();
		vo.setId(user.getId());
		vo.setBaseOrgId(user.getBaseOrgUnitId());
		// Without a birth value, birthDate stays null rather than formatting a null date.
		if (user.getBirth() != null) {
			vo.setBirthDate(DateUtil.formatShortTime(user.getBirth()));
		}
		vo.setEmail(user.getEmail());
		vo.setUserName(user.getName());
		vo.setName(user.getFullName());
		vo.setPassword(user.getPwd());
		// The single persisted phone fills both telephoneNumber and mobile.
		vo.setTelephoneNumber(user.getPhone());
		vo.setMobile(user.getPhone());
		// String.valueOf yields text such as "1", which is the form the reverse conversion
		// compares against.
		vo.setSexCode(String.valueOf(user.getSex()));
		vo.setState(String.valueOf(user.getStatus()));
		// Only the "ext" property is carried over into the extension values.
		vo.setExtValue("ext", user.getProperty("ext"));
		return vo;
	}

	/**
	 * Maps this view object back to a persisted user. A null input gives null. As in the other
	 * overload, name goes to fullName and userName goes to name; mobile (not telephoneNumber) goes
	 * to phone.
	 */
	public static com.garronia.pi6000.ua.po.User transferUser(User user) {
		if (user == null)
			return null;
		com.garronia.pi6000.ua.po.User poUser = new com.garronia.pi6000.ua.po.User();
		poUser.setId(user.getId());
		poUser.setBaseOrgUnitId(user.getBaseOrgId());
		poUser.setEmail(user.getEmail());
		poUser.setFullName(user.getName());
		poUser.setName(user.getUserName());
		poUser.setPwd(user.getPassword());
		poUser.setPhone(user.getMobile());
		poUser.setCard(user.getPrivateIdentityId());
		poUser.setNumber(user.getSapHrCode());

		// Blank includes whitespace, so "" or "  " gives type 1, while a code such as "E100" gives
		// type 0.
		if (StringUtil.isBlank(user.getSapHrCode())) {
			poUser.setType(1);
		} else {
			poUser.setType(0);
		}

		// With null or empty sexCode the sex setter is not called, so the new object's default
		// remains.
		if (StringUtil.isNotEmpty(user.getSexCode())) {
			if (user.getSexCode().equals("1")) {
				poUser.setSex(1);
			} else {
				poUser.setSex(0);
			}
		}

		// The null check comes first so that equals is not called on a null state.
		if (user.getState() == null) {
			poUser.setStatus(0);
		} else {
			if (user.getState().equals("1")) {
				poUser.setStatus(1);
			} else {
				poUser.setStatus(0);
			}
		}

		// dates later than 2037-12-31 are capped to that day
		if (StringUtil.isNotBlank(user.getStartUsefulLife())) {
			// compareTo works on the text, so the cap holds only for zero-padded yyyy-MM-dd; for
			// example "2040-01-01" sorts after "2037-12-31" and is replaced by it.
			String dateString = user.getStartUsefulLife().compareTo("2037-12-31") > 0 ? "2037-12-31" : user.getStartUsefulLife();
			poUser.setStime(Timestamp.valueOf(dateString.concat(" 00:00:00")));
		} else {
			// A blank start clears stime to null explicitly.
			poUser.setStime(null);
		}
		if (StringUtil.isNotBlank(user.getEndUsefulLife())) {
			// Same capping and parsing as the start date, applied to the end date.
			String dateString = user.getEndUsefulLife().compareTo("2037-12-31") > 0 ? "2037-12-31" : user.getEndUsefulLife();
			poUser.setEtime(Timestamp.valueOf(dateString.concat(" 00:00:00")));
		} else {
			poUser.setEtime(null);
		}

		return poUser;
	}

	/**
	 * Keeps the input order, and a null element yields a null entry; an empty list gives an empty
	 * list, and a null list throws NullPointerException in the loop.
	 */
	public static List<User> transferUser(List<com.garronia.pi6000.ua.po.User> list) {
		List<User> list1 = new ArrayList<>();
		for (com.garronia.pi6000.ua.po.User user : list) {
			list1.add(transferUser(user));
		}
		return list1;
	}

}
