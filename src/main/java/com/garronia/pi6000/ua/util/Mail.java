/*
 * Spring component holding SMTP settings injected from px.ua.mail.* properties, which default to
 * empty except port 25. It also carries a subject and a message that callers set for each mail,
 * and MailUtil.send reads all of it. Because it is a single shared bean, setting the subject,
 * message or receivers changes them for every caller using it at the same time.
 */
package com.garronia.pi6000.ua.util;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 告警邮件配置及内容
 */
@Component
public class Mail {

	/** 邮件服务器地址 */
	@Value("${px.ua.mail.host:}")
	private String host;

	/** 邮件服务器端口 */
	@Value("${px.ua.mail.port:25}")
	private int port;

	/** 发件账号，为空时不做认证 */
	@Value("${px.ua.mail.username:}")
	private String username;

	/** 发件账号密码 */
	@Value("${px.ua.mail.password:}")
	private String password;

	/** 发件人地址 */
	@Value("${px.ua.mail.from:}")
	private String from;

	/** 收件人，逗号分隔 */
	@Value("${px.ua.mail.receiver:}")
	private List<String> receiver;

	/** 主题 */
	private String subject;

	/** 正文 */
	private String message;

	/**
	 * Host, port, username, password and from have no setters, so after injection they are changed
	 * only through configuration.
	 */
	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getFrom() {
		return from;
	}

	/**
	 * Comes from the comma-separated property; MailUtil trims each entry before turning it into an
	 * address.
	 */
	public List<String> getReceiver() {
		return receiver;
	}

	public void setReceiver(List<String> receiver) {
		this.receiver = receiver;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
