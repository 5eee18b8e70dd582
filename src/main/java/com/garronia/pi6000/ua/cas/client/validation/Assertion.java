package com.garronia.pi6000.ua.cas.client.validation;

import com.garronia.pi6000.ua.cas.client.authentication.AttributePrincipal;

import java.io.Serializable;

/**
 * CAS票据校验成功后得到的凭证，保存在会话属性_const_cas_assertion_中。
 */
public interface Assertion extends Serializable {

    /**
     * 认证用户
     */
    AttributePrincipal getPrincipal();
}
