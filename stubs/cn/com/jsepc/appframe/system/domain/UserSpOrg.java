// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system.domain;

/**
 * 用户所在的业务组织
 */
public class UserSpOrg {

	private Long spCorpId;

	public UserSpOrg(Long spCorpId) {
		this.spCorpId = spCorpId;
	}

	public Long getSpCorpId() {
		return spCorpId;
	}
}
