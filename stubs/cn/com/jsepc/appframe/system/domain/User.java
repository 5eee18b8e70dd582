// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system.domain;

/**
 * 用户；state 1 正常、-1 停用；起止日期为 yyyy-MM-dd；sysCode 为所属系统编码；spRoles 为所任岗位 id
 */
public class User {

	private Long id;
	private Long baseorg_id;
	private String name;
	private String namecode;
	private String password;
	private String email;
	private String tel;
	private String sfzh;
	private String code;
	private String userType;
	private int state;
	private String startUsefulLife;
	private String endUsefulLife;
	private String sysCode;
	private java.util.List<Long> spRoles;

	public Long getId() {
		return id;
	}

	public Long getBaseorg_id() {
		return baseorg_id;
	}

	public String getName() {
		return name;
	}

	public String getNamecode() {
		return namecode;
	}

	public String getPassword() {
		return password;
	}

	public String getEmail() {
		return email;
	}

	public String getTel() {
		return tel;
	}

	public String getSfzh() {
		return sfzh;
	}

	public String getCode() {
		return code;
	}

	public String getUserType() {
		return userType;
	}

	public int getState() {
		return state;
	}

	public String getStartUsefulLife() {
		return startUsefulLife;
	}

	public String getEndUsefulLife() {
		return endUsefulLife;
	}

	public String getSysCode() {
		return sysCode;
	}

	public java.util.List<Long> getSpRoles() {
		return spRoles;
	}
}
