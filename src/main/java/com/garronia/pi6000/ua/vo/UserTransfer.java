/*
 * Converts between the User persistence object and UserVO. Both directions map the VO's pid to and
 * from the user's base org unit id and copy id, name, email, status, password, unlock time, birth
 * date, password-change time and IP.
 */
package com.garronia.pi6000.ua.vo;

import com.garronia.pi6000.ua.po.User;

/**
 * User vo 与 po 互转
 */
public class UserTransfer {

  public static User toPO(UserVO userVO) {
    User user = new User();
    user.setId(userVO.getId());
    user.setName(userVO.getName());
    user.setBaseOrgUnitId(userVO.getPid());
    user.setEmail(userVO.getEmail());
    user.setStatus(userVO.getStatus());
    user.setUnlockTime(userVO.getUnlockTime());
    user.setBirth(userVO.getBirth());
    user.setPwd(userVO.getPwd());
    // Only toPO copies userVO.properties() into the user, and toVO sets no counterpart. Neither
    // direction copies account, sex, stime or etime.
    user.setProperties(userVO.properties());
    user.setPmtime(userVO.getPmtime());
    user.setIp(userVO.getIp());

    return user;
  }

    public static UserVO toVO(User user ){

        UserVO userVO = new UserVO();

        userVO.setId(user.getId());
        userVO.setName(user.getName());
        userVO.setPid(user.getBaseOrgUnitId());
        userVO.setEmail(user.getEmail());
        userVO.setStatus(user.getStatus());
        userVO.setPwd(user.getPwd());
        userVO.setUnlockTime(user.getUnlockTime());
        userVO.setBirth(user.getBirth());
        userVO.setPmtime(user.getPmtime());
        userVO.setIp(user.getIp());

        return userVO;

    }


}
